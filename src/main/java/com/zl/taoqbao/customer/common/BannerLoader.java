/*
 * Builds a banner ImageView and starts loading the URL into it through Universal Image Loader.
 */
package com.zl.taoqbao.customer.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zl.taoqbao.customer.R;

public class BannerLoader {
    public static ImageView loadBanner(Context context, String url){
        ImageView mImageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_banner, null);
        // Loading runs asynchronously, so the view is returned before the picture shows.
        ImageLoader.getInstance().displayImage(url, mImageView);
        return mImageView;
    }
}

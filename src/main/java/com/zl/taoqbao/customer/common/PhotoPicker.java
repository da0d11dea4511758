/*
 * Runs a pick-then-crop flow for an activity, which starts the pick under pickRequest and forwards
 * every result to onActivityResult. A pick result launches the system crop intent for a size by
 * size square under cropRequest. The crop result's bitmap is kept for getBitmap.
 */
package com.zl.taoqbao.customer.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Takes a picked picture through a square crop of the given size and keeps the result.
 */
public class PhotoPicker {
    private final Activity activity;
    private final int pickRequest;
    private final int cropRequest;
    private final int size;
    private Bitmap bitmap;

    public PhotoPicker(Activity activity, int pickRequest, int cropRequest, int size) {
        this.activity = activity;
        this.pickRequest = pickRequest;
        this.cropRequest = cropRequest;
        this.size = size;
    }

    /**
     * A picked picture goes on to the crop; returns true once a cropped bitmap has arrived.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without an intent are ignored, and any earlier bitmap
        // stays in place.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return false;
        }
        if (requestCode == pickRequest && data.getData() != null) {
            Intent crop = new Intent("com.android.camera.action.CROP");
            crop.setDataAndType(data.getData(), "image/*");
            crop.putExtra("crop", "true");
            crop.putExtra("aspectX", 1);
            crop.putExtra("aspectY", 1);
            crop.putExtra("outputX", size);
            crop.putExtra("outputY", size);
            crop.putExtra("return-data", true);
            activity.startActivityForResult(crop, cropRequest);
        } else if (requestCode == cropRequest) {
            // A crop reply without a data bitmap clears the bitmap kept from before.
            bitmap = data.getParcelableExtra("data");
            return bitmap != null;
        }
        // Reached after launching the crop, for a pick with no data, or for any other request
        // code, so the caller has no new bitmap yet.
        return false;
    }

    /**
     * The cropped bitmap, scaled to size x size when scaled is true.
     */
    public Bitmap getBitmap(boolean scaled) {
        if (scaled && bitmap != null && (bitmap.getWidth() != size || bitmap.getHeight() != size)) {
            // This replaces the kept bitmap, so later calls return the scaled copy: with size 200,
            // a 160 by 160 crop becomes 200 by 200.
            bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
        }
        return bitmap;
    }
}

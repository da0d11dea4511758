/*
 * Static helpers for phone-related tasks: image loader display options, the device identifier from
 * TelephonyManager, a carrier label derived from a mobile number's prefix, and opening the dialer.
 * The methods share no state and can be called in any order.
 */
package com.zl.taoqbao.customer.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class PhoneUtils {
    // 获取默认的ImageLoader选项
    public static DisplayImageOptions createDisplayOptions(int defResId) {
        // The same resource is shown for an empty URI and on a load failure. Memory caching is off
        // and EXIF orientation is honored. RGB_565 stores two bytes per pixel, and IN_SAMPLE_INT
        // downsamples by an integer factor while decoding.
        return new DisplayImageOptions.Builder().showImageForEmptyUri(defResId)
                .showImageOnFail(defResId).cacheInMemory(false).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
    }


    public static String getDeviceId(Context context) {
        // Reading the device id needs the READ_PHONE_STATE permission on Android.
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    /**
     * 根据手机号码获得运营商名称
     * @return 运营商名称
     */
    public static String getCarrierName(String mobileNumber) {
        // An empty string is returned for null input or for input that is not exactly 11
        // characters after trimming. Any 11-character string passes this check, digits or not.
        String carrierName = "";
        if (mobileNumber == null || mobileNumber.trim().length() != 11) {
            return carrierName;
        }
        // Prefixes are compared on the trimmed number: three digits for most, four for the 170x
        // cases. For example, " 13912345678 " trims to 13912345678, whose prefix 139 matches this
        // first group.
        if (mobileNumber.trim().substring(0, 3).equals("134")
                || mobileNumber.trim().substring(0, 3).equals("135")
                || mobileNumber.trim().substring(0, 3).equals("136")
                || mobileNumber.trim().substring(0, 3).equals("137")
                || mobileNumber.trim().substring(0, 3).equals("138")
                || mobileNumber.trim().substring(0, 3).equals("139")
                || mobileNumber.trim().substring(0, 3).equals("150")
                || mobileNumber.trim().substring(0, 3).equals("151")
                || mobileNumber.trim().substring(0, 3).equals("152")
                || mobileNumber.trim().substring(0, 3).equals("157")
                || mobileNumber.trim().substring(0, 3).equals("158")
                || mobileNumber.trim().substring(0, 3).equals("159")
                || mobileNumber.trim().substring(0, 3).equals("178")
                || mobileNumber.trim().substring(0, 4).equals("1705")
                || mobileNumber.trim().substring(0, 3).equals("182")
                || mobileNumber.trim().substring(0, 3).equals("183")
                || mobileNumber.trim().substring(0, 3).equals("184")
            || mobileNumber.trim().substring(0, 3).equals("147")
                || mobileNumber.trim().substring(0, 3).equals("187")
                || mobileNumber.trim().substring(0, 3).equals("188")
                ) {
            // Within the first group, numbers starting 1349 get the satellite label instead of the
            // group's carrier label, for example 13491234567.
            if(mobileNumber.trim().substring(0, 4).equals("1349")){
                carrierName = "卫星通讯";
            }else {
                carrierName = "中国移动";
            }
        }
        // The three groups are checked with separate ifs rather than else-if; no prefix appears in
        // two groups, so at most one group assigns a label. For 18612345678, the prefix 186
        // selects this second label.
        if (mobileNumber.trim().substring(0, 3).equals("130")
                || mobileNumber.trim().substring(0, 3).equals("131")
                || mobileNumber.trim().substring(0, 3).equals("132")
                || mobileNumber.trim().substring(0, 3).equals("145")
                || mobileNumber.trim().substring(0, 3).equals("155")
                || mobileNumber.trim().substring(0, 3).equals("156")
                || mobileNumber.trim().substring(0, 3).equals("185")
                || mobileNumber.trim().substring(0, 3).equals("176")
                || mobileNumber.trim().substring(0, 4).equals("1709")
                ||mobileNumber.trim().substring(0, 3).equals("186")
                ) {
            carrierName = "中国联通";
        }
        if (mobileNumber.trim().substring(0, 3).equals("133")
                || mobileNumber.trim().substring(0, 3).equals("153")
                || mobileNumber.trim().substring(0, 3).equals("177")
                || mobileNumber.trim().substring(0, 3).equals("173")
                || mobileNumber.trim().substring(0, 3).equals("180")
                || mobileNumber.trim().substring(0, 3).equals("181")
                || mobileNumber.trim().substring(0, 4).equals("1700")
                || mobileNumber.trim().substring(0, 3).equals("189")) {
            carrierName = "中国电信";
        }
        // Here no group matched, for example with 19912345678 or a non-numeric 11-character
        // string, so the unknown-carrier label is returned rather than an empty string.
        if (carrierName.trim().equals("")) {
            carrierName = "未知运营商";
        }

        return carrierName;
    }

    public static void dial(Context context, String number) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no CALL_PHONE permission is needed.
        Uri uri = Uri.parse("tel:" + number);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        context.startActivity(intent);
    }
}

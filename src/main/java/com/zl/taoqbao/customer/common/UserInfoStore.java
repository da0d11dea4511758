/*
 * Wraps the user_info SharedPreferences file. Each method opens it anew, reads or writes one group
 * of keys, and writes with commit, which is synchronous. Stored are the login JSON, the user id,
 * the picture server prefix, the chosen address ids, an address flag, and waste big type ids keyed
 * by their names. Getters return an empty string, false or a new LoginInfo when nothing is stored.
 */
package com.zl.taoqbao.customer.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.zl.taoqbao.customer.bean.LoginInfo;
import com.zl.taoqbao.customer.bean.innerbean.BigTypeBean;

import java.util.List;

/**
 * 本地存储
 */

public class UserInfoStore {

    /**
     * Removes every key in the file, including login, address and waste type entries.
     */
    public static void clearAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * ResponseHandler calls this for each reply with a non-empty url_prefix, so the last value
     * wins.
     */
    public static void savePicServer(Context context, String picServer) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("picserver", picServer);
        editor.commit();
    }

    /**
     * Writes all five address keys in one commit; a null argument removes that key, so its getter
     * then returns the empty string.
     */
    public static void saveAddress(Context context, String areaId, String siteId, String buildId, String buildName, String addressId) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("areaId", areaId);
        editor.putString("siteId", siteId);
        editor.putString("buildId", buildId);
        editor.putString("buildName", buildName);
        editor.putString("addressId", addressId);
        editor.commit();
    }

    /**
     * Read back by getIsAddress, which gives false until this runs.
     */
    public static void saveIsAddress(Context context, boolean isAddress) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isAddress", isAddress);
        editor.commit();
    }

    /**
     * Stores the raw login JSON text; getLoginInfo parses it back.
     */
    public static void saveLoginInfo(String loginInfo, Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("login_user_info", loginInfo);
        editor.commit();
    }

    /**
     * Each name becomes a key with its id as value, e.g. a type named 纸类 with id 3 is read back by
     * getWasteTypeThree. A null list writes nothing, and a repeated name keeps its last id.
     */
    public static void saveWasteBigTypes(List<BigTypeBean> bigTypeBeanList, Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        if (bigTypeBeanList != null) {
            for (int i = 0; i < bigTypeBeanList.size(); i++) {
                editor.putString(bigTypeBeanList.get(i).wasteBigName, bigTypeBeanList.get(i).wasteBigId);
            }
            editor.commit();
        }
    }

    /**
     * An empty or unparseable stored string gives a fresh LoginInfo, so this never returns null.
     */
    public static LoginInfo getLoginInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        String json = sp.getString("login_user_info", "");
        LoginInfo bean = HttpUtil.fromJson(json, LoginInfo.class);
        if (bean == null) {
            return new LoginInfo();
        }
        return bean;
    }

    /**
     * getUserId returns the empty string until this runs.
     */
    public static void saveUserId(Context context, String userId) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("user_id", userId);
        editor.commit();
    }

    /**
     * These five getters look up fixed type names written by saveWasteBigTypes; each returns the
     * empty string if that name was never saved.
     */
    public static String getWasteTypeOne(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        return sp.getString("易拉罐", "");
    }

    public static String getWasteTypeTwo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        return sp.getString("塑料瓶", "");
    }

    public static String getWasteTypeThree(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        return sp.getString("纸类", "");
    }

    public static String getWasteTypeFour(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        return sp.getString("旧衣服", "");
    }

    public static String getWasteTypeFive(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        return sp.getString("家电类", "");
    }

    public static String getPicServer(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        return sp.getString("picserver", "");
    }

    /**
     * Unlike clearAll, this keeps all other keys and sets the five address keys to empty strings;
     * their getters give the same empty result as before any save.
     */
    public static void clearAddress(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("areaId", "");
        editor.putString("siteId", "");
        editor.putString("buildId", "");
        editor.putString("buildName", "");
        editor.putString("addressId", "");
        editor.commit();
    }

    public static boolean getIsAddress(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        return sp.getBoolean("isAddress", false);
    }

    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        return sp.getString("user_id", "");
    }

    /**
     * The address getters return what saveAddress last wrote, or the empty string when nothing is
     * stored.
     */
    public static String getAddressId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        return sp.getString("addressId", "");
    }

    public static String getAreaId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        return sp.getString("areaId", "");
    }

    public static String getSiteId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        return sp.getString("siteId", "");
    }

    public static String getBuildId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        return sp.getString("buildId", "");
    }

    public static String getBuildName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_info", Context.MODE_APPEND);
        return sp.getString("buildName", "");
    }

}

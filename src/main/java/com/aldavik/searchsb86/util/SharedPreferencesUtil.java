package com.aldavik.searchsb86.util;

import android.content.Context;
import android.text.TextUtils;

import com.aldavik.searchsb86.bean.LonginTokenResponse;
import com.google.gson.Gson;

/**
 * SharedPreferences 读写；手机号和 token 取自登录时保存的 searchSB86/loginIfo
 */
public class SharedPreferencesUtil {

    public static String getSharedPreferences(Context context, String file, String key) {
        return CommonUtil.getSharedPreferences(context, file, key);
    }

    public static void putSharedPreferences(Context context, String file, String key, String value) {
        CommonUtil.putSharedPreferences(context, file, key, value);
    }

    public static long getLongSharedPreferences(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getLong(key, 0L);
    }

    public static void putLongSharedPreferences(Context context, String file, String key, long value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    //登录用户的手机号，usermob 为空时用 username；未登录时为 ""
    public static String getMobilePhone(Context context) {
        LonginTokenResponse.Result result = getLoginResult(context);
        if (result == null) return "";
        return TextUtils.isEmpty(result.getUsermob()) ? nonNull(result.getUsername()) : result.getUsermob();
    }

    //登录用户的 token；未登录时为 ""
    public static String getToken(Context context) {
        LonginTokenResponse.Result result = getLoginResult(context);
        return result == null ? "" : nonNull(result.getToken());
    }

    private static LonginTokenResponse.Result getLoginResult(Context context) {
        String loginIfo = CommonUtil.getSharedPreferences(context, "searchSB86", "loginIfo");
        if (TextUtils.isEmpty(loginIfo)) return null;
        try {
            LonginTokenResponse response = new Gson().fromJson(loginIfo, LonginTokenResponse.class);
            return response == null ? null : response.getResult();
        } catch (Exception e) {
            return null;
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}

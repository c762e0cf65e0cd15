package com.aldavik.searchsb86.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * 通用工具: SharedPreferences 读写、尺寸换算、文本处理
 */
public class CommonUtil {

    /**
     * A missing key reads as "", never null, because Kotlin callers return it as a non-null String.
     */
    public static String getSharedPreferences(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putSharedPreferences(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void removeSharedPreferences(Context context, String file, String key) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    //只含数字
    public static boolean isNumber(String str) {
        return str != null && str.matches("\\d+");
    }

    public static int dpTpPx(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2dp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    //价格加上人民币符号，例如 "2000" 显示为 "¥2000"
    public static String getPrice(String price) {
        return "¥" + price.trim();
    }

    //去掉HTML标签
    public static String delHTMLTag(String html) {
        if (TextUtils.isEmpty(html)) return "";
        return html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ")
                .trim();
    }
}

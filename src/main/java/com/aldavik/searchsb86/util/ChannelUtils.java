/*
 * Maps a distribution channel name to two codes: a marketing platform id and a statistics channel
 * code. Both lookups fall back to a default for unknown names. The class also formats the current
 * time and builds an "Android_" label from the CHANNEL meta-data.
 */
package com.aldavik.searchsb86.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChannelUtils {

    /**
     * 渠道名-营销平台id转换
     *
     * @param channelName  渠道名
     * @return  营销平台id
     */
    public static String mapNameToId(String channelName) {
        String channelId = "";
        // Calling equals on the constant means a null channelName matches nothing and gets the
        // default "305". For example, "huawei" gives "308".
        if ("tengxun".equals(channelName)) {
            channelId = "315";
        } else if ("baidu".equals(channelName)) {
            channelId = "309";
        } else if ("pp".equals(channelName)) {
            channelId = "306";
        } else if ("huawei".equals(channelName)) {
            channelId = "308";
        } else if ("vivo".equals(channelName)) {
            channelId = "313";
        } else if ("oppo".equals(channelName)) {
            channelId = "312";
        } else if ("xiaomi".equals(channelName)) {
            channelId = "307";
        } else if ("meizu".equals(channelName)) {
            channelId = "320";
        } else if ("qh360".equals(channelName)) {
            channelId = "295";
        } else {
            channelId = "305";  //搜索宝八六下载
        }
        return channelId;
    }

    /**
     * 获取统计渠道标识
     *
     * @param channelName 渠道名
     * @return 渠道标识
     */
    public static String getChannalCode(String channelName) {
        // e.g. "xiaomi" gives "app_android_blue_xiaomi"; the default is
        // "app_android_blue_aldavik".
        String channelId = "";
        // Recognizes the same nine names as mapNameToId, so a new channel needs a branch in both
        // methods. A null name also gets the default.
        if ("tengxun".equals(channelName)) {
            channelId = "app_android_blue_tengxun";
        } else if ("baidu".equals(channelName)) {
            channelId = "app_android_blue_baidu";
        } else if ("huawei".equals(channelName)) {
            channelId = "app_android_blue_huawei";
        } else if ("vivo".equals(channelName)) {
            channelId = "app_android_blue_vivo";
        } else if ("oppo".equals(channelName)) {
            channelId = "app_android_blue_oppo";
        } else if ("xiaomi".equals(channelName)) {
            channelId = "app_android_blue_xiaomi";
        } else if ("meizu".equals(channelName)) {
            channelId = "app_android_blue_meizu";
        } else if ("qh360".equals(channelName)) {
            channelId = "app_android_blue_qh360";
        } else if ("pp".equals(channelName)) {
            channelId = "app_android_blue_pp";
        } else {
            channelId = "app_android_blue_aldavik";  //搜索宝八六下载
        }
        return channelId;
    }

    public static String getCurrentDateTime(){
        // A new formatter is made on each call, because SimpleDateFormat is not thread-safe. It
        // uses the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date());
    }

    /**
     * 获取统计渠道标识
     *
     * @param context
     * @return 渠道标识
     */
    public static String getChannalType(Context context) {
        // String concatenation turns a null meta-data value into "Android_null".
        String channelName = DeviceUtil.getAppMetaData(context, "CHANNEL");
        return "Android_" + channelName;
    }
}

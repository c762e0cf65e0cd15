package com.aldavik.searchsb86.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

/**
 * 设备和安装包信息
 */
public class DeviceUtil {

    //渠道名，来自清单的 CHANNEL meta-data，例如 "vivo"
    public static String getChannel(Context context) {
        return getAppMetaData(context, "CHANNEL");
    }

    /**
     * The channel name again: callers pass it to ChannelUtils.getChannalCode, which maps names.
     */
    public static String getChannelId(Context context) {
        return getChannel(context);
    }

    //读取 application 的 meta-data，没有时返回 ""
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    //版本名称，不带 "V" 前缀，例如 "2.1.0.42"
    public static String getVersionName(Context context) {
        return VersionUtilKt.getAppVersionName(context).replaceFirst("^V", "");
    }

    //安装包保存目录，以分隔符结尾
    public static String getApkPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getCacheDir();
        return dir.getAbsolutePath() + File.separator;
    }

    public static void closeKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

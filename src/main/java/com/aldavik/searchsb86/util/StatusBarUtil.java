package com.aldavik.searchsb86.util;

import android.app.Activity;

public class StatusBarUtil {

    //浅色状态栏模式：深色图标，保留已设置的其他系统栏标志
    public static void StatusBarLightMode(Activity activity) {
        StatusbarColorUtils.setStatusBarDarkIcon(activity, true);
    }
}

package com.aldavik.searchsb86.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class SystemBarUtils {

    //内容延伸到透明状态栏下面
    public static void translucentStatusBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    //屏幕宽度，单位 px
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

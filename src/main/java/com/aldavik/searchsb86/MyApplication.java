/*
 * Sets up process-wide state when the application starts. It keeps the application context in a
 * static field for getContextObject, applies default styling to the picker widget, and calls
 * UMengHelper.preInit. exit closes every activity held in the shared mList.
 */
package com.aldavik.searchsb86;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.aldavik.searchsb86.umeng.UMengHelper;
import com.aldavik.searchsb86.util.CommonUtil;

import java.util.LinkedList;
import java.util.List;

import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

public class MyApplication extends Application {

    /**
     * Assigned in onCreate, so getContextObject returns null before the application has been
     * created.
     */
    private static Context context;
    public static List<Activity> mList = new LinkedList<>();
    private static final String TAG = "MyApplication";



    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        context = getApplicationContext();
        initPickerView();
        UMengHelper.preInit(this);

    }

    private void initPickerView() {
        // These static defaults are read by pickers built later, so they must be set before any
        // PickerView is created.
        PickerView.sDefaultVisibleItemCount =3;
        PickerView.sDefaultItemSize = 50;
        PickerView.sDefaultIsCirculation = true;
        PickerView.sOutTextSize = 15;
        PickerView.sCenterTextSize  = 15;
        PickerView.sCenterColor = ContextCompat.getColor(this, R.color.deep_dark);
        PickerView.sOutColor = ContextCompat.getColor(this, R.color.light_gray);
        DefaultCenterDecoration.sDefaultLineColor = ContextCompat.getColor(this, R.color.divide_gray);
        DefaultCenterDecoration.sDefaultLineWidth = CommonUtil.px2dp(this,1);

    }


    public static Context getContextObject() {
        return context;
    }


    /**
     * Finishes each non-null activity in mList but leaves them in the list. Any exception stops
     * the loop, so activities after the failing one stay open.
     */
    public static void exit() {
        try {
            for (Activity activity : mList) {
                if (activity != null)
                    activity.finish();
            }
        } catch (Exception e) {
          e.printStackTrace();
        }
    }
}

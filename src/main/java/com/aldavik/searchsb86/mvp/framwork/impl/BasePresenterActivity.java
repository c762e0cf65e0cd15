/*
 * Base activity for the MVP screens. onCreate records the activity in the application's shared
 * list and builds its presenter through initPresenter, and onDestroy undoes both, detaching the
 * presenter and closing the loading dialog. As the BaseView it gives presenters a lazily created
 * loading dialog, toast messages, and an error handler that opens LoginActivity on login-related
 * failures. Each time the window is attached, it asks the presenter to log in again from the
 * stored phone and token once the login time saved by saveLoginInfo is at least 12 hours old.
 */
package com.aldavik.searchsb86.mvp.framwork.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.aldavik.searchsb86.MyApplication;
import com.aldavik.searchsb86.activity.LoginActivity;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;
import com.aldavik.searchsb86.network.custom.ResponseException;
import com.aldavik.searchsb86.network.custom.TokenResponseException;
import com.aldavik.searchsb86.util.CommonUtil;
import com.aldavik.searchsb86.util.ExceptionUtil;
import com.aldavik.searchsb86.util.SharedPreferencesUtil;
import com.aldavik.searchsb86.view.LoadingDialog;

import java.util.Date;

/**
 * Activity的基类
 */

public abstract class BasePresenterActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {


    /**
     * Set to this in onCreate and passed to the preference helpers and intents, so it is null
     * until onCreate has run.
     */
    public Context context;

    /**
     * Created by the first showLoadingDialog call and reused by every later call.
     */
    private LoadingDialog loadingDialog;

    protected P presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initPresenter, so any subclass code that initPresenter runs can already use
        // context.
        context = this;
        // The activity stays in this shared list from onCreate until onDestroy removes it.
        MyApplication.mList.add(this);
        presenter = initPresenter();
    }

    /*在子类中实现，用于初始化*/
    public abstract P initPresenter();

    @Override
    protected void onDestroy() {
        if (MyApplication.mList.contains(this)) {
            MyApplication.mList.remove(this);
        }
        // After detach the reference is dropped, so the presenter is null from here on.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        // The dialog is closed before super.onDestroy, so it is not left showing on a destroyed
        // activity.
        dismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {

            loadingDialog = LoadingDialog.createDialog(this);

        }

        loadingDialog.show();

    }

    @Override
    public void handleException(Throwable e) {
        // Two cases open the login page: a ResponseException whose message contains either login
        // wording or access_token, or any TokenResponseException. In both cases the error text is
        // still shown afterwards.
        if (e instanceof ResponseException &&
                !TextUtils.isEmpty(e.getMessage()) &&
                (e.getMessage().contains("登录") || e.getMessage().contains("登陆") || e.getMessage().contains("access_token"))) {

            //跳转到登录页
            startActivity(new Intent(context, LoginActivity.class));

        } else if (e instanceof TokenResponseException) {

            //跳转到登录页
            startActivity(new Intent(context, LoginActivity.class));

        }

        // Runs for every exception, including after a redirect to login. An empty message shows no
        // toast.
        showMsg(getErrorMsg(e));


    }

    protected void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    //获取错误信息
    protected String getErrorMsg(Throwable e) {

        return ExceptionUtil.getErrorMsg(e);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The soft keyboard is hidden on pause, so it does not stay open over the next screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

    }

    protected String getUnderstandableName() {
        return getClass().getSimpleName();
    }

    protected boolean isContainFragment() {

        return false;
    }

    protected int getStatusBarHeight() {
        int result = 0;

        // getIdentifier returns 0 when the resource is missing, so the height stays 0 in that
        // case.
        int resourceId =
                getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs on every window attach, not only on first creation.
        getLogin();
    }

    protected void getLogin() {

        String mobile = SharedPreferencesUtil.getMobilePhone(context);
        String token = SharedPreferencesUtil.getToken(context);

        // The time is in milliseconds, written by saveLoginInfo.
        long fileTime = SharedPreferencesUtil.getLongSharedPreferences(context, "loginInfo", "loginTime");
        //新时间
        long cutime = new Date().getTime();
        //新时间减去旧时间的差值 12小时更新一次用户信息
        long time = cutime - fileTime;

        // 43,200,000 ms is 12 × 60 × 60 × 1000. Example: a login saved 13 hours ago gives
        // 46,800,000, so login runs; one saved 2 hours ago gives 7,200,000, so only the log line
        // is written. An empty phone or token also skips the login.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(token) && time >= 43200000L) {

            presenter.login(mobile, token);
        } else {
            Log.e("token", "timeDifference:" + time);
        }

    }


    @Override
    public void saveLoginInfo(String token, String authKey) {

        // Stores the token (the first value, as BaseView declares it) under authToken, the same
        // key getToken reads, and the second value under authKey, which getAuthKey and the coupon,
        // welfare and web pages read, then records the current time for the 12-hour check in
        // getLogin.
        CommonUtil.putSharedPreferences(context, "searchSB86", "authToken", token);
        CommonUtil.putSharedPreferences(context, "searchSB86", "authKey", authKey);
        //存登录时间
        SharedPreferencesUtil.putLongSharedPreferences(context, "loginInfo", "loginTime", new Date().getTime());
    }


    @Override
    public String getAuthKey() {
        // This is the same preference file and key that saveLoginInfo writes.
        return CommonUtil.getSharedPreferences(context, "searchSB86", "authKey");
    }

    @Override
    public String getToken() {
        return CommonUtil.getSharedPreferences(context, "searchSB86", "authToken");

    }


}

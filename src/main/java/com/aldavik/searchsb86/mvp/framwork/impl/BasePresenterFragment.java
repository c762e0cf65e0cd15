/*
 * Base fragment for the MVP screens. It builds its presenter in onCreate and detaches it in
 * onDestroyView. It tracks whether the view exists and whether the user can see the fragment, and
 * calls firstLoad once, the first time it becomes visible through setUserVisibleHint or onResume.
 * onFragmentResume and onFragmentPause fire on resume and pause only while the fragment is not
 * hidden, and also when its hidden state changes. It gives presenters the same dialog, toast,
 * login-redirect and preference services as the activity base, with checks for a null context.
 */
package com.aldavik.searchsb86.mvp.framwork.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.aldavik.searchsb86.activity.LoginActivity;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;
import com.aldavik.searchsb86.network.custom.ResponseException;
import com.aldavik.searchsb86.util.CommonUtil;
import com.aldavik.searchsb86.util.ExceptionUtil;
import com.aldavik.searchsb86.util.SharedPreferencesUtil;
import com.aldavik.searchsb86.view.LoadingDialog;

import java.util.Date;

/**
 * Fragment的基类
 */

public abstract class BasePresenterFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Set in onAttach. It is null before then, which is why showLoadingDialog and showMsg check
     * it.
     */
    public Context context;
    private LoadingDialog loadingDialog;
    //view是否创建的标志
    private boolean isViewCreate = false;

    protected P presenter;

    //view对用户是否可见的标志
    private boolean isViewVisible = false;

    /**
     * Cleared once firstLoad has run and never set back to true, so firstLoad runs at most once
     * per fragment instance, even if the view is rebuilt.
     */
    private boolean isFirst = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Until this flag is true, setUserVisibleHint only records visibility; onResume then
        // delivers visibleToUser.
        isViewCreate = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * 随着界面的显示和隐藏被执行
     *
     * @param isVisibleToUser true：显示，false：隐藏
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isViewVisible = isVisibleToUser;
        // Example: a pager page marked visible before its view exists only stores isViewVisible =
        // true. firstLoad then waits for this call after onActivityCreated, or for onResume.
        if (isViewVisible && isViewCreate) {
            visibleToUser();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isHidded = isHidden();
        // Unlike setUserVisibleHint, this does not check isViewCreate.
        if (isViewVisible) {
            visibleToUser();
        }
        // A fragment hidden with hide() gets no resume callback here; onHiddenChanged delivers it
        // when the fragment is shown again.
        if (!isHidded) {
            onFragmentResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean isHidded = isHidden();
        if (!isHidded) {
            onFragmentPause();
        }
    }


    /**
     * 在子类中用于初始化
     */
    public abstract P initPresenter();


    /**
     * fragment对用户可见时会回调此方法
     */
    protected void visibleToUser() {


        if (isFirst) {

            //第一次加载
            firstLoad();

            isFirst = false;
        }


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This gives show/hide switches the same pause and resume hooks as the lifecycle
        // callbacks.
        if (hidden) {
            onFragmentPause();
        } else {
            onFragmentResume();
        }
    }

    protected String getUnderstandableName() {
        return getClass().getSimpleName();
    }

    protected void onFragmentResume() {
        Log.i(getClass().getSimpleName(), "onFragmentResume");
    }

    protected void onFragmentPause() {
        Log.i(getClass().getSimpleName(), "onFragmentPause");
    }

    /**
     * 第一次对用户可见时回调
     */
    protected void firstLoad() {

    }


    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detach();
        }
        dismissLoadingDialog();
        // Cleared so a visibility change after the view is gone does not call visibleToUser until
        // onActivityCreated runs again.
        isViewCreate = false;
        super.onDestroyView();

    }

    @Override
    public void dismissLoadingDialog() {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoadingDialog() {
        // While the fragment is detached, no dialog is created and show is skipped.
        if (loadingDialog == null) {
            if (context != null) {
                loadingDialog = LoadingDialog.createDialog(context);
            }
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void handleException(Throwable e) {
        // Only a ResponseException with login wording or access_token in its message opens the
        // login page here. The message is shown in every case.
        if (e instanceof ResponseException &&
                !TextUtils.isEmpty(e.getMessage()) &&
                (e.getMessage().contains("登录") || e.getMessage().contains("登陆") || e.getMessage().contains("access_token"))) {

            //跳转到登录页
            startActivity(new Intent(context, LoginActivity.class));

        }

        showMsg(getErrorMsg(e));
    }

    protected void showMsg(String msg) {
        // A detached fragment has no context, so the toast is skipped.
        if (!TextUtils.isEmpty(msg) && context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    //获取错误信息
    protected String getErrorMsg(Throwable e) {

        return ExceptionUtil.getErrorMsg(e);
    }

    protected int getStatusBarHeight() {
        int result = 0;

        // A missing resource gives an id of 0, which leaves the height at 0.
        int resourceId =
                getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    @Override
    public void saveLoginInfo(String token, String authKey) {

        // Writes only the auth key, under authKey, which getAuthKey returns; the token is not
        // stored here, while getToken reads authToken.
        CommonUtil.putSharedPreferences(context, "searchSB86", "authKey", authKey);

        //存登录时间
        SharedPreferencesUtil.putLongSharedPreferences(context, "loginInfo", "loginTime", new Date().getTime());
    }


    @Override
    public String getAuthKey() {
        return CommonUtil.getSharedPreferences(context, "searchSB86", "authKey");
    }

    @Override
    public String getToken() {
        // This reads the same file and key that the activity base's saveLoginInfo writes the token
        // to.
        return CommonUtil.getSharedPreferences(context, "searchSB86", "authToken");

    }


}

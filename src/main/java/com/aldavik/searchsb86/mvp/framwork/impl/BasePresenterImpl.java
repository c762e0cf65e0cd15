package com.aldavik.searchsb86.mvp.framwork.impl;

import android.util.Log;

import com.aldavik.searchsb86.MyApplication;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;
import com.aldavik.searchsb86.network.SbiprService;
import com.aldavik.searchsb86.util.LoginParameterUtilKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter的基类
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter {

    protected V view;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    /**
     * Releases the subscriptions but keeps the presenter usable, because a fragment reuses its
     * presenter for a recreated view.
     */
    @Override
    public void detach() {
        unDisposable();
    }

    @Override
    public void start() {
    }

    /**
     * 用保存的手机号和token重新登录，刷新authKey。失败只记日志，不打扰当前页面
     */
    @Override
    public void login(String phoneNum, String token) {
        addDisposable(SbiprService.Factory.createService()
                .login(phoneNum, "4", LoginParameterUtilKt.getChannelId(MyApplication.getContextObject()), token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getData() != null) {
                        view.saveLoginInfo(response.getData().getToken(), response.getData().getAuthKey());
                    }
                }, e -> Log.e("login", "刷新登录失败", e)));
    }

    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void unDisposable() {
        compositeDisposable.clear();
    }
}

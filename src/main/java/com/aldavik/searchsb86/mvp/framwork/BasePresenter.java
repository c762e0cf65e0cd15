/*
 * Presenter contract shared by the pages: RxJava subscriptions are gathered with addDisposable and
 * released through unDisposable.
 */
package com.aldavik.searchsb86.mvp.framwork;

import io.reactivex.disposables.Disposable;

public interface BasePresenter {
    
    void detach();

    void start();

    /*登录*/
    void login(String phoneNum, String token);

    void addDisposable(Disposable disposable);

    void unDisposable();
}

/*
 * Loads the content of one web page by uniqId and passes it to the view. map turns a reply with no
 * result or empty content into a ResponseException, so the view gets either setData with non-empty
 * text or handleException. The loading dialog opens on subscribe and closes on completion or
 * error.
 */
package com.aldavik.searchsb86.mvp.presenter;

import android.text.TextUtils;

import com.aldavik.searchsb86.mvp.AboutWebPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.network.ItalWebApi2Service;
import com.aldavik.searchsb86.network.custom.ResponseException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AboutWebPagePresenter extends BasePresenterImpl<AboutWebPage.View> implements AboutWebPage.Presenter {
    public AboutWebPagePresenter(AboutWebPage.View view) {
        super(view);
    }

    @Override
    public void getData(String uniqId) {
        // Each getData call creates a new service instance.
        ItalWebApi2Service.Factory
                .createService()
                .dbnews(uniqId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(italBaseResponse -> {
                    // This runs after observeOn, so on the main thread. Throwing here sends the
                    // failure to onError, so onNext never runs for it.
                    if (italBaseResponse.getResult() == null || TextUtils.isEmpty(italBaseResponse.getResult().getContent())) {
                        throw new ResponseException(-781197537, "返回内容为空");
                    }
                    return italBaseResponse.getResult().getContent();
                })
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored so the subscription can be cancelled when the
                        // presenter is detached.
                        view.showLoadingDialog();
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String t) {
                        view.setData(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed before the error is handled, so it is not left open
                        // if handleException navigates to the login page.
                        view.dismissLoadingDialog();
                        view.handleException(e);
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });

    }
}

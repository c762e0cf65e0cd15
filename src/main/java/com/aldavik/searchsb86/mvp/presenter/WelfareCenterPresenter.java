/*
 * Loads the welfare list for an auth key and hands it to the view. getWelfare runs on an IO
 * thread, and map unwraps the reply on the main thread. A null reply or an empty list becomes a
 * ResponseException, preferring the server's own message. On success or failure, both terminal
 * callbacks close the loading dialog and call setCompleted.
 */
package com.aldavik.searchsb86.mvp.presenter;

import android.text.TextUtils;

import com.aldavik.searchsb86.bean.KeyWActivityResponse;
import com.aldavik.searchsb86.mvp.WelfareCenter;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.network.SbiprService;
import com.aldavik.searchsb86.network.custom.ResponseException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for the welfare center list, loaded with one auth key.
 */
public class WelfareCenterPresenter extends BasePresenterImpl<WelfareCenter.View> implements WelfareCenter.Presenter {

    /**
     * Created on the first getData call and reused afterwards.
     */
    private SbiprService service;

    public WelfareCenterPresenter(WelfareCenter.View view) {
        super(view);
    }

    @Override
    public void getData(String authKey, final boolean show) {
        if (service == null)
            service = SbiprService.Factory.createService();
        // The second request argument is always passed as null.
        service.getWelfare(authKey, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<KeyWActivityResponse, List<KeyWActivityResponse.Data>>() {
                    @Override
                    public List<KeyWActivityResponse.Data> apply(KeyWActivityResponse keyWActivityResponse) throws Exception {
                        // Every failure raised here uses code -5, so the view cannot tell a null
                        // reply from an empty list by code.
                        if (keyWActivityResponse == null) {
                            throw new ResponseException(-5, "服务器返回空！");
                        }
                        if (keyWActivityResponse.getData() == null || keyWActivityResponse.getData().isEmpty()) {
                            // An empty list with a non-empty server message shows that message.
                            // Otherwise a fixed no-data message is used.
                            if (TextUtils.isEmpty(keyWActivityResponse.getMessage())) {
                                throw new ResponseException(-5, "暂无数据！");
                            } else {
                                throw new ResponseException(-5, keyWActivityResponse.getMessage());
                            }
                        }
                        return keyWActivityResponse.getData();
                    }
                })
                .subscribe(new Observer<List<KeyWActivityResponse.Data>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        // show only decides whether the dialog opens; onError and onComplete
                        // dismiss it regardless.
                        if (show)
                            view.showLoadingDialog();
                    }

                    @Override
                    public void onNext(List<KeyWActivityResponse.Data> value) {
                        view.setData(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is reported before the dialog is closed, and setCompleted runs
                        // on this path as well as on completion.
                        view.handleException(e);
                        view.dismissLoadingDialog();
                        view.setCompleted();
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                        view.setCompleted();
                    }
                });
    }
}

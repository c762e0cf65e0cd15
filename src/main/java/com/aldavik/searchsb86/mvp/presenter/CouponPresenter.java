/*
 * Fetches the user's coupons for an auth key and passes the list to the view. map turns a missing
 * or empty data list into a ResponseException, using the server's message if there is one, so
 * setData only ever gets a non-empty list. The loading dialog is optional per call, and
 * setCompleted is called whether the request fails or finishes.
 */
package com.aldavik.searchsb86.mvp.presenter;

import android.text.TextUtils;

import com.aldavik.searchsb86.bean.MyCouponResponse;
import com.aldavik.searchsb86.mvp.CouponPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.network.SbiprService;
import com.aldavik.searchsb86.network.custom.ResponseException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CouponPresenter extends BasePresenterImpl<CouponPage.View> implements CouponPage.Presenter{

    /**
     * Created on the first getData call and reused by later calls.
     */
    private SbiprService service;

    public CouponPresenter(CouponPage.View view) {
        super(view);
    }

    @Override
    public void getData(String authKey,boolean showDialog) {


        if (service==null)
            service = SbiprService.Factory.createService();

        service.getCoupon(authKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(data-> {
                    if(data==null){
                        throw new ResponseException(-5,"服务器返回空！");
                    }
                    // An empty list is treated as an error, not an empty result. Example: a reply
                    // with no data and no message fails with the fixed no-data text; with a
                    // message, that message becomes the error text that handleException shows.
                    if(data.getData()==null||data.getData().isEmpty()){
                        if(TextUtils.isEmpty(data.getMessage())) {
                            throw new ResponseException(-5, "暂无数据！");
                        }else{
                            throw new ResponseException(-5, data.getMessage());
                        }
                    }
                    return data.getData();
                })
                .subscribe(new Observer<List<MyCouponResponse.Data>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        // With showDialog false no dialog is opened, but onError and onComplete
                        // still call dismissLoadingDialog.
                        if(showDialog)
                            view.showLoadingDialog();
                    }

                    @Override
                    public void onNext(List<MyCouponResponse.Data> data) {
                        view.setData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.handleException(e);
                        view.dismissLoadingDialog();
                        // setCompleted is called on both the error path and the completion path,
                        // so the view is told the request has ended either way.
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

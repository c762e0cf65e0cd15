package com.aldavik.searchsb86.mvp.presenter;

import android.os.Build;
import android.text.TextUtils;

import com.aldavik.searchsb86.MyApplication;
import com.aldavik.searchsb86.bean.BrandDetail;
import com.aldavik.searchsb86.bean.ItalBaseResponse;
import com.aldavik.searchsb86.mvp.BrandDetailPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.network.CRMV2Service;
import com.aldavik.searchsb86.network.ItalWebApi2Service;
import com.aldavik.searchsb86.network.custom.ResponseException;
import com.aldavik.searchsb86.util.ChannelUtils;
import com.aldavik.searchsb86.util.DeviceUtil;
import com.aldavik.searchsb86.util.Encrypt;
import com.aldavik.searchsb86.util.LoginParameterUtilKt;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BrandDetailPresenter extends BasePresenterImpl<BrandDetailPage.View> implements BrandDetailPage.Presenter {
    private ItalWebApi2Service service;
    private CRMV2Service crmv2Service;

    public BrandDetailPresenter(BrandDetailPage.View view) {
        super(view);
    }

    @Override
    public void getDetail(String sbId, String sbBigClassId, String tmId) {
        if (service == null)
            service = ItalWebApi2Service.Factory.createService();

        Observable<BrandDetail.Brand> observable;
        // When tmId is given, the sbid and big class are looked up from it first and the IDs
        // passed in are ignored; otherwise sbId and sbBigClassId are used directly. map may not
        // return null, so a reply without a result fails there.
        if (!TextUtils.isEmpty(tmId))
            observable = service.getOneTM(tmId).flatMap(oneTMResponse ->
                    service.searchTMDetail(Encrypt.getFree(), oneTMResponse.getResult().getSbid(), String
                            .valueOf(oneTMResponse.getResult().getSbbigclassid()), "android", "1")
            ).map(brandDetail -> resultOf(brandDetail));
        else
            observable = service.searchTMDetail(Encrypt.getFree(), sbId, sbBigClassId, "android", "1").map
                    (brandDetail -> resultOf(brandDetail));

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BrandDetail.Brand>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        view.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BrandDetail.Brand data) {
                        // A reply without a result already failed in map (resultOf), with the same
                        // message as here.
                        if (data == null) {
                            view.handleException(new ResponseException(-10086, "获取详情失败"));
                        } else {
                            view.setDetail(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After handleException the dialog is dismissed; unlike onComplete,
                        // onError is the only call that ends the stream.
                        view.handleException(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });

    }

    @Override
    public void commitTel(String source, String sbname, String intCls, String tel, String action, String businessId, String accountPhone) {
        if (service == null)
            service = ItalWebApi2Service.Factory.createService();

        String channelId = DeviceUtil.getChannelId(MyApplication.getContextObject());

        // Sends device model, version name and channel identifiers with the request, along with
        // the business, the brand's name and class, the phone typed in and the account phone.
        service.addx(Build.MODEL
                , DeviceUtil.getVersionName(MyApplication.getContextObject())
                , channelId
                , businessId, sbname, intCls, tel, accountPhone
                , ChannelUtils.getChannalCode(channelId)
                , LoginParameterUtilKt.getHannelId(MyApplication.getContextObject()), LoginParameterUtilKt.getDevice())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ItalBaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        view.showLoadingDialog();
                    }

                    @Override
                    public void onNext(ItalBaseResponse data) {
                        // Status 0 counts as success; any other status is reported as a failed
                        // submission and does not reach commitSuccess.
                        if (data.getStatus() == 0) {
                            // action is passed back to the view but is not sent in the request;
                            // businessId is what the request uses.
                            view.commitSuccess(action, tel, sbname);
                        } else {
                            view.handleException(new ResponseException(-10086, "提交失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.handleException(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });

    }

    /** The detail of a reply; one without a result fails with the detail's message. */
    private static BrandDetail.Brand resultOf(BrandDetail brandDetail) {
        if (brandDetail.getResult() == null) {
            throw new ResponseException(-10086, "获取详情失败");
        }
        return brandDetail.getResult();
    }
}

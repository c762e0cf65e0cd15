/*
 * Backs the trademark application page. start loads a key-value map from the remarks of the first
 * ad entry, and commitTel posts the user's contact, brand and device details. Both requests run on
 * the io scheduler, report back on the main thread, show the loading dialog on subscribe and
 * register their disposables through addDisposable.
 */
package com.aldavik.searchsb86.mvp.presenter;

import android.os.Build;
import android.text.TextUtils;

import com.aldavik.searchsb86.MyApplication;
import com.aldavik.searchsb86.bean.ADResult;
import com.aldavik.searchsb86.bean.ItalBaseResponse;
import com.aldavik.searchsb86.mvp.TMApplyPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.network.CRMV2Service;
import com.aldavik.searchsb86.network.ItalWebApi2Service;
import com.aldavik.searchsb86.network.custom.ResponseException;
import com.aldavik.searchsb86.util.ChannelUtils;
import com.aldavik.searchsb86.util.DeviceUtil;
import com.aldavik.searchsb86.util.LoginParameterUtilKt;
import com.aldavik.searchsb86.util.UrlUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class TMApplyPresenter extends BasePresenterImpl<TMApplyPage.View> implements TMApplyPage.Presenter {
    /**
     * Created on the first commitTel and reused by later calls; getData does not use it.
     */
    private ItalWebApi2Service italWebApi2Service;
    private CRMV2Service CRMService;
    public TMApplyPresenter(TMApplyPage.View view) {
        super(view);
    }


    @Override
    public void start() {
        super.start();
        getData();
    }

    @Override
    public void getData() {
        // A new client is built on every call.
        final ItalWebApi2Service service = ItalWebApi2Service.Factory.createService();
        service.ADS(70,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ItalBaseResponse<ADResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showLoadingDialog();
                addDisposable(d);
            }

            @Override
            public void onNext(ItalBaseResponse<ADResult> adResultItalBaseResponse) {
                // Only the first ad entry is read. If the result, the data list, the remarks map
                // or the contents string is missing or empty, onNext does nothing, and the view
                // only loses the loading dialog in onComplete.
                if (adResultItalBaseResponse.getResult() != null
                        && adResultItalBaseResponse.getResult().getData() != null
                        && !adResultItalBaseResponse.getResult().getData().isEmpty()
                        && adResultItalBaseResponse.getResult().getData().get(0).getRemarks() != null
                        && adResultItalBaseResponse.getResult().getData().get(0).getRemarks().containsKey("contents")
                        && !TextUtils.isEmpty(adResultItalBaseResponse.getResult().getData().get(0).getRemarks().get("contents"))) {
                    // The contents string is parsed into a map, which passes through
                    // UrlUtil.handlePrice before the view gets it. A null or empty map is dropped.
                    final Map<String, String> stringMap = UrlUtil.handleRemark(adResultItalBaseResponse.getResult().getData().get(0).getRemarks().get("contents"));
                    if (stringMap != null && !stringMap.isEmpty()) {
                        UrlUtil.handlePrice(stringMap);
                        view.setData(stringMap);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoadingDialog();
                view.handleException(e);
            }

            @Override
            public void onComplete() {
                view.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void commitTel(String source, String brandName, String tel, String userId, String gender, String businessId, String tmType) {
        if(italWebApi2Service == null){
            italWebApi2Service =ItalWebApi2Service.Factory.createService();
        }
        // The channel id is sent as it is and is also turned into a channel code through
        // ChannelUtils.
        String channelId=DeviceUtil.getChannelId(MyApplication.getContextObject());
        // The user id and the gender are joined with a comma. For example, "Li" and "男" become
        // "Li,男".
        italWebApi2Service.addx(Build.MODEL,DeviceUtil.getVersionName(MyApplication.getContextObject()),channelId,businessId,brandName,tmType,tel,userId+","+gender,ChannelUtils.getChannalCode(channelId),LoginParameterUtilKt.getHannelId(MyApplication.getContextObject()),LoginParameterUtilKt.getDevice())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ItalBaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        view.showLoadingDialog();
                    }

                    @Override
                    public void onNext(ItalBaseResponse italBaseResponse) {
                     // Status 0 is the only success. Any other status reports 提交失败 with code
                     // -10086, and the dialog then closes in onComplete.
                     if(italBaseResponse.getStatus() == 0){
                         view.commitSuccess();
                     }else {
                         view.handleException(new ResponseException(-10086,"提交失败"));
                     }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request passes the original error to the view and then a
                        // second, generic 提交失败 exception, so the view handles two exceptions.
                        view.handleException(e);
                        view.dismissLoadingDialog();
                        view.handleException(new ResponseException(-10086,"提交失败"));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }
}

/*
 * Backs the trademark release form, with a lookup of a registered mark and submission of a release
 * that may carry an uploaded image. search fetches a mark's detail by registration number and
 * class and flattens it into the view's result fields. submit builds a parameter map and, when an
 * image path is given, first uploads the file to OSS storage. It then puts the stored file name
 * into the map before posting it. Both service and the OSS client are created lazily on first use
 * and kept for later calls.
 */
package com.aldavik.searchsb86.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.google.gson.Gson;
import com.aldavik.searchsb86.bean.BrandDetail;
import com.aldavik.searchsb86.bean.ItalBaseResponse;
import com.aldavik.searchsb86.mvp.TMReleasePage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.network.ItalWebApi2Service;
import com.aldavik.searchsb86.network.custom.ResponseException;
import com.aldavik.searchsb86.util.Base64;
import com.aldavik.searchsb86.util.Encrypt;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TMReleasePresenter extends BasePresenterImpl<TMReleasePage.View> implements TMReleasePage.Presenter {
    private ItalWebApi2Service service;
    /**
     * Built once, in the first uploadImg call, and reused for every later upload.
     */
    private OSSClient oss;
    /**
     * The default endpoint, used only when the system property "searchsb86.url.oss" is unset.
     */
    private static final String endpoint = "http://oss-cn-shanghai.aliyuncs.com";
    //阿里云API的secret
    private static final String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    //阿里云API的存储空间名字
    private static final String bucket = "mgrx";
    //阿里云API的密钥AccessKeyId
    private static final String accessKeyId = "YOUR_ACCESS_KEY_ID";

    public TMReleasePresenter(TMReleasePage.View view) {
        super(view);
    }

    @Override
    public void search(String regNo, String intClass) {
        if (service == null)
            service = ItalWebApi2Service.Factory.createService();
        // The last two arguments are always the fixed values "android" and "1".
        service.searchTMDetail(Encrypt.getFree(), regNo, intClass, "android", "1")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new Function<BrandDetail, BrandDetail.Brand>() {
                    @Override
                    public BrandDetail.Brand apply(BrandDetail brandDetail) throws Exception {
                        // map may not return null, so a reply without a result fails here with
                        // the message that onNext gives for one.
                        if (brandDetail.getResult() == null) {
                            throw new ResponseException(-10086, "获取详情失败");
                        }
                        return brandDetail.getResult();
                    }
                })
                .subscribe(new Observer<BrandDetail.Brand>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        // The dialog opens as soon as the request is subscribed, and onError or
                        // onComplete closes it.
                        view.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BrandDetail.Brand value) {
                        // A response without a result already failed in map, with the same message
                        // as here.
                        if (value == null) {
                            view.handleException(new ResponseException(-10086, "获取详情失败"));
                        } else {
                            // Goods names are joined with commas and no trailing separator, so
                            // names A, B, C give "A,B,C". No goods give an empty string.
                            StringBuilder sbGoodsString = new StringBuilder();
                            List<BrandDetail.Goods> list = value.getGoods();
                            if (list != null && !list.isEmpty()) {
                                for (int i = 0; i < list.size(); i++) {
                                    sbGoodsString.append(list.get(i).getGoodsName());
                                    if (i != list.size() - 1)
                                        sbGoodsString.append(",");
                                }
                            }
                            view.setSearchResult(value.getIntCls(),
                                    value.getRegNo(),
                                    value.getTmName(),
                                    value.getTmImg(),
                                    sbGoodsString.toString(),
                                    value.getApplicantCn(),
                                    value.getAppDate());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        view.handleException(e);
                        // searchFail takes the class first and the registration number second, the
                        // reverse of search's parameter order.
                        view.searchFail(intClass, regNo);
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void submit(String openID,
                       String token,
                       String mark,
                       String markName,
                       String intCls,
                       String markImgUrl,
                       String phone,
                       String fee,
                       String urgent,
                       String other,
                       String servicePrice,
                       String imgPath) {
        if (service == null)
            service = ItalWebApi2Service.Factory.createService();

        // Each form argument is stored under the server's field key. sbstatus is always "1", and
        // openID and token go as separate call arguments, not in the map.
        final Map<String, String> params = new HashMap<>();
        params.put("sbid", mark);
        params.put("sbname", markName);
        params.put("sbbigclassid", intCls);
        params.put("sbpic", markImgUrl);
        params.put("sbholders", phone);
        params.put("sbkey", fee);
        params.put("sbstatus", "1");
        params.put("sbbetween", urgent);
        params.put("remark", other);
        params.put("sblowprice", servicePrice);
        Log.e("params", params.toString());
        Observable<ItalBaseResponse<Object>> observable;
        // With an image path, the submit request only starts after the upload has emitted its file
        // name. Without one, the request is built right away.
        if (!TextUtils.isEmpty(imgPath)) {
            // upload the image first, then submit with its file name as sbpic2
            observable = uploadImg(openID, imgPath)
                    .flatMap(new Function<String, ObservableSource<ItalBaseResponse<Object>>>() {
                        @Override
                        public ObservableSource<ItalBaseResponse<Object>> apply(String value) throws Exception {
                            // The stored file name, not the local path, is added as sbpic2. This
                            // mutates the same params map that was filled above.
                            params.put("sbpic2", value);
                            List<Map<String, String>> list = new ArrayList<>();
                            list.add(params);
                            // The body is a JSON array holding this single map, turned into bytes
                            // and Base64-encoded. So one map becomes "[{...}]" before encoding.
                            return service.submitTM(openID, token, Base64.encode(new Gson().toJson(list).getBytes()));
                        }
                    });
        } else {
            List<Map<String, String>> list = new ArrayList<>();
            list.add(params);
            observable = service.submitTM(openID, token, Base64.encode(new Gson().toJson(list).getBytes()));
        }
        // subscribeOn applies to the whole chain, so the blocking OSS upload and the flatMap that
        // starts submitTM both run on an IO thread.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ItalBaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        view.showLoadingDialog();
                    }

                    @Override
                    public void onNext(ItalBaseResponse<Object> value) {
                        // A null reply or one with an empty message counts as success and shows
                        // markName. Any non-empty message is shown as the result with an empty
                        // name.
                        if (value == null) {
                            view.setSubmitResult("发布成功", markName);
                        } else if (TextUtils.isEmpty(value.getMsg())) {
                            view.setSubmitResult("发布成功", markName);
                        } else {
                            view.setSubmitResult(value.getMsg(), "");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ClientException and ServiceException come from the OSS SDK during the
                        // upload, so they are replaced with upload-specific messages. Any other
                        // error reaches the view unchanged.
                        if (e instanceof ClientException) {
                            view.handleException(new ResponseException(-200, "网络异常,上传失败"));
                        } else if (e instanceof ServiceException) {
                            view.handleException(new ResponseException(-200, "OSS服务异常,上传失败"));
                        } else {
                            view.handleException(e);
                        }
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });

    }

    private Observable<String> uploadImg(final String openID, final String imgPath) {
        // The client is configured with 15-second connect and socket timeouts, at most 5
        // concurrent requests and 2 retries. It casts view to Context, so the view passed to the
        // constructor must be a Context.
        if (oss == null) {
            OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            OSSLog.enableLog();
            //初始化OSSClient
            oss = new OSSClient((Context) view, System.getProperty("searchsb86.url.oss", endpoint), credentialProvider, conf);
        }
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // For openID "abc" the name is "mgrx_abc_" plus a random UUID plus ".jpg". It is
                // stored under "images/" in the bucket, but only the bare name is emitted.
                String fileName = "mgrx_" + openID + "_" + UUID.randomUUID().toString() + ".jpg";
                //初始化上传任务
                PutObjectRequest request = new PutObjectRequest(bucket, "images/" + fileName, imgPath);
                // putObject blocks until the upload finishes. A ClientException or
                // ServiceException thrown here leaves subscribe, and Observable.create routes it
                // to the subscriber's onError instead of emitting the file name.
                oss.putObject(request);
                e.onNext(fileName);
                Log.d("oss_da", "subscribe: " + fileName);
                e.onComplete();
            }
        });
    }
}

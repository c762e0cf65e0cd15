/*
 * Loads one page of trademark release items for the list screen and hands them to the view.
 * getData picks one of two list endpoints, runs the request on an IO thread and moves the reply to
 * the main thread. There it unwraps the item list, treating a missing or empty list as an error.
 * Page 1 replaces the view's data and later pages append to it. Both terminal paths close the
 * loading dialog and tell the view the update has finished.
 */
package com.aldavik.searchsb86.mvp.presenter;

import android.util.Log;

import com.aldavik.searchsb86.bean.CommonListInfo;
import com.aldavik.searchsb86.bean.ItalBaseResponse;
import com.aldavik.searchsb86.bean.TMReleaseItem;
import com.aldavik.searchsb86.mvp.TMReleaseListPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.network.ItalWebApi2Service;
import com.aldavik.searchsb86.network.custom.ResponseException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TMReleaseListPresenter extends BasePresenterImpl<TMReleaseListPage.View> implements TMReleaseListPage.Presenter {

    /**
     * Created on the first getData call and reused for every later page request.
     */
    private ItalWebApi2Service service;

    public TMReleaseListPresenter(TMReleaseListPage.View view) {
        super(view);
    }

    @Override
    public void getData(String userName, String token, int page, final boolean show, boolean shouldAudited) {
        if (service == null)
            service = ItalWebApi2Service.Factory.createService();
        // Only the showing of the dialog depends on show; onError and onComplete dismiss it either
        // way.
        if (show)
            view.showLoadingDialog();
        Observable<ItalBaseResponse<CommonListInfo<TMReleaseItem>>> observable;
        // shouldAudited selects the audited or the unaudited list endpoint, and the page number
        // goes over as text, so page 3 is sent as "3".
        if (shouldAudited)
            observable = service.tmReleaseListAud(userName, token, String.valueOf(page));
        else
            observable = service.tmReleaseListNoAud(userName, token, String.valueOf(page));
        Log.e("tmReleaseListAud", userName);
        // observeOn comes before map, so the unwrapping in map and all observer callbacks run on
        // the main thread, while only the request itself runs on IO.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ItalBaseResponse<CommonListInfo<TMReleaseItem>>, List<TMReleaseItem>>() {
                    @Override
                    public List<TMReleaseItem> apply(ItalBaseResponse<CommonListInfo<TMReleaseItem>> response) throws Exception {
                        // A missing result and an empty info list both become a ResponseException
                        // with code -1, so running past the last page ends in onError, not in an
                        // empty onNext.
                        if (response.getResult() == null) {
                            throw new ResponseException(-1, "暂无数据");
                        }
                        List<TMReleaseItem> list = response.getResult().getInfo();
                        if (list == null || list.isEmpty()) {
                            throw new ResponseException(-1, "暂无数据");
                        }

                        return list;
                    }
                })
                .subscribe(new Observer<List<TMReleaseItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<TMReleaseItem> value) {
                        // Page 1 replaces whatever the view holds, and any other page number
                        // appends to it.
                        if (page == 1) {
                            view.setData(value);
                        } else {
                            view.addData(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets the exception and still receives
                        // completeUpdate, so the list's refresh state ends on both paths.
                        view.dismissLoadingDialog();
                        view.handleException(e);
                        view.completeUpdate();
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                        view.completeUpdate();
                    }
                });
    }
}

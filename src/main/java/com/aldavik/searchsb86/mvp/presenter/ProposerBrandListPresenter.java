/*
 * Fetches one page of trademarks filed under an applicant and marks which of them are on sale
 * before handing them to the view. getData requests the page, checks that it holds results, then
 * asks a second endpoint for the status of every returned sbid. It zips the two replies so each
 * item whose sbid appears in the status reply gets its sale flag set. The observer either replaces
 * the view's list (first page) or appends to it, and on both completion and error it closes the
 * dialog and calls completeUpdate.
 */
package com.aldavik.searchsb86.mvp.presenter;

import com.aldavik.searchsb86.bean.BrandList;
import com.aldavik.searchsb86.bean.ItalBaseResponse;
import com.aldavik.searchsb86.bean.TrademarkListResult;
import com.aldavik.searchsb86.mvp.ProposerBrandListPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.network.ItalWebApi2Service;
import com.aldavik.searchsb86.network.custom.ResponseException;
import com.aldavik.searchsb86.util.Encrypt;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 类描述 UI层逻辑类
 */

public class ProposerBrandListPresenter extends BasePresenterImpl<ProposerBrandListPage.View> implements ProposerBrandListPage.Presenter {
    /**
     * Created on the first getData call and reused afterwards.
     */
    private ItalWebApi2Service service;

    public ProposerBrandListPresenter(ProposerBrandListPage.View view) {
        super(view);
    }

    /**
     * page serves both as the request's page number and as the switch between replacing and
     * appending; progress only decides whether the loading dialog is shown.
     */
    @Override
    public void getData(final String applicantCn, String idCardNo, final int page, final boolean progress) {
        if (null == service) {
            service = ItalWebApi2Service.Factory.createService();
        }
        Observer<List<BrandList.Item>> observer = new Observer<List<BrandList.Item>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                // Pull-style refreshes can pass progress false so no dialog opens; the dismiss
                // calls below still run either way.
                if (progress) {
                    view.showLoadingDialog();
                }
            }

            @Override
            public void onNext(List<BrandList.Item> items) {
                // Page 1 or lower (including 0) replaces the whole list; any higher page appends
                // and passes the page number to the view.
                if (page <= 1) {
                    view.setData(items);
                } else {
                    view.addData(items, page);
                }
            }

            @Override
            public void onError(Throwable e) {
                // completeUpdate is called in both terminal callbacks, so the view is told the
                // request has finished whether it failed or succeeded.
                view.handleException(e);
                view.dismissLoadingDialog();
                view.completeUpdate();
            }

            @Override
            public void onComplete() {
                view.dismissLoadingDialog();
                view.completeUpdate();
            }
        };
        // The page number is sent as a string; the other fixed arguments are passed as they stand.
        Observable<BrandList> observable = service.proposerBrandList(Encrypt.getFree(), applicantCn, idCardNo, String.valueOf(page), "12", "android", "1");
        Observable<List<BrandList.Item>> flatMap = observable
                //类型转换。将BrandList类型转为List<BrandList.Item>类型
                .map(new Function<BrandList, List<BrandList.Item>>() {
                    @Override
                    public List<BrandList.Item> apply(BrandList list) throws Exception {
                        // Two separate failures are raised here: -50 when the body or its result
                        // is missing, and -5 "暂无数据" when the results list is null or empty. Both
                        // end in onError, so the status request below is never sent for an empty
                        // page.
                        if (list == null || list.getResult() == null) {
                            throw new ResponseException(-50, "服务器返回空！");
                        }

                        if (list.getResult().getResults() == null || list.getResult().getResults().isEmpty()) {
                            throw new ResponseException(-5, "暂无数据！");
                        }

                        return list.getResult().getResults();
                    }
                })
                //查询商标的出售状态，并标记出售中的商标
                .flatMap(new Function<List<BrandList.Item>, ObservableSource<List<BrandList.Item>>>() {
                    @Override
                    public ObservableSource<List<BrandList.Item>> apply(final List<BrandList.Item> items) throws Exception {
                        // Wraps the already fetched list as a one-item Observable so zipWith can
                        // pair it with the status reply.
                        Observable<List<BrandList.Item>> observableFirst = Observable.create(new ObservableOnSubscribe<List<BrandList.Item>>() {
                            @Override
                            public void subscribe(ObservableEmitter<List<BrandList.Item>> e) throws Exception {
                                e.onNext(items);
                                e.onComplete();
                            }
                        });
                        StringBuilder builder = new StringBuilder();
                        // Joins the sbids with commas and no trailing comma; sbids 7, 9 and 11
                        // give "7,9,11".
                        for (int i = 0; i < items.size(); i++) {
                            if (i == (items.size() - 1)) {
                                builder.append(items.get(i).getSbid());
                            } else {
                                builder.append(items.get(i).getSbid()).append(",");
                            }
                        }
                        Observable<ItalBaseResponse<TrademarkListResult>> observableSecond = service.searchstatus(builder.toString(), "id,sbid,sbflag", "12");
                        // zipWith emits only after both sources have emitted; an error from the
                        // status request fails the whole chain into onError, and the fetched list
                        // is not shown.
                        Observable<List<BrandList.Item>> result = observableFirst
                                .zipWith(observableSecond, new BiFunction<List<BrandList.Item>, ItalBaseResponse<TrademarkListResult>, List<BrandList.Item>>() {
                                    @Override
                                    public List<BrandList.Item> apply(List<BrandList.Item> o, ItalBaseResponse<TrademarkListResult> s) throws Exception {
                                        // Each item whose sbid equals any returned sbid is marked
                                        // on sale, so duplicated sbids in the page are all marked;
                                        // items with no match keep their flag unchanged. The same
                                        // list instance is returned after being modified in place.
                                        if ((s.getResult() != null) && !s.getResult().getInfo().isEmpty()) {
                                            for (int i = 0; i < s.getResult().getInfo().size(); i++) {
                                                for (int j = 0; j < o.size(); j++) {
                                                    if (o.get(j).getSbid().equals(s.getResult().getInfo().get(i).getSbid())) {
                                                        o.get(j).setSale(true);
                                                    }
                                                }
                                            }
                                        }
                                        return o;
                                    }
                                });
                        return result;
                    }
                });
        // Both requests and the zip run on the io scheduler; view callbacks run on the main
        // thread.
        flatMap.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

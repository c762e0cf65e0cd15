/*
 * Loads a user's order list and gives it to the view grouped by time. getOrderList sends username,
 * mobile and token to the order endpoint. On an io thread it turns the response into a list of
 * time labels plus a map from each label to that time's orders. The result is delivered on the
 * Android main thread to an observer that shows and hides the loading dialog and shows either the
 * data or the failure path.
 */
package com.aldavik.searchsb86.mvp.presenter;

import com.aldavik.searchsb86.bean.ItalBaseResponse;
import com.aldavik.searchsb86.bean.OrderListResult;
import com.aldavik.searchsb86.bean.OrderTwoClassesList;
import com.aldavik.searchsb86.mvp.OrderListPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.network.ItalWebApi2Service;
import com.aldavik.searchsb86.network.custom.ResponseException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述 订单列表 P实现类
 */

public class OrderListPresenter extends BasePresenterImpl<OrderListPage.View> implements
        OrderListPage.Presenter {
    /**
     * Created on the first getOrderList call and reused by every later call.
     */
    private ItalWebApi2Service service;

    public OrderListPresenter(OrderListPage.View view) {
        super(view);
    }

    @Override
    public void getOrderList(String username, String mobile, String accessToken) {
        if (null == service) {
            service = ItalWebApi2Service.Factory.createService();
        }
        Observable<ItalBaseResponse<List<OrderListResult>>> observable = service.orderList(
                username, mobile, accessToken);
        Observer<OrderTwoClassesList> observer = new Observer<OrderTwoClassesList>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to the base presenter's addDisposable before the
                // dialog appears, so it is registered from the moment the request starts.
                addDisposable(d);
                view.showLoadingDialog();
            }

            @Override
            public void onNext(OrderTwoClassesList models) {
                // An empty or absent group list is reported as a -5 "暂无数据" exception followed by
                // requestOrderListFail; the dialog is not closed here but left to onComplete.
                if (models.getParentList() == null || models.getParentList().isEmpty()) {
                    view.handleException(new ResponseException(-5, "暂无数据"));
                    view.requestOrderListFail();
                    return;
                }
                //正常情况下view层显示数据
                view.setOrderList(models.getDataSet(), models.getParentList(), mobile);
            }

            @Override
            public void onError(Throwable e) {
                // onComplete does not run after an error, so the dialog must be dismissed here as
                // well.
                view.handleException(e);
                view.dismissLoadingDialog();
                view.requestOrderListFail();
            }

            @Override
            public void onComplete() {
                view.dismissLoadingDialog();

            }
        };

        Observable<OrderTwoClassesList> map = observable
                .map(new Function<ItalBaseResponse<List<OrderListResult>>, OrderTwoClassesList>() {
                    @Override
                    public OrderTwoClassesList apply(ItalBaseResponse<List<OrderListResult>> response) throws Exception {
                        // Any failure in the conversion, including a null result list reaching
                        // Collections.reverse, is replaced by a ResponseException with code -5 and
                        // an empty message, so onError never sees the original exception.
                        try {
                            Map<String, List<OrderListResult.Data>> dataSet =
                                    new HashMap<>();
                            List<String> parentList = new ArrayList<>();
                            List<OrderListResult> models = response.getResult();
                            //倒序
                            Collections.reverse(models);
                            // The reverse above changes the response's own list in place; for
                            // times [A, B, C] this loop yields parentList [C, B, A]. When two
                            // entries share a time, parentList keeps both labels but the map keeps
                            // only the later entry's data.
                            for (int i = 0, size = models.size(); i < size; i++) {
                                parentList.add(models.get(i).getTime());
                                List<OrderListResult.Data> data = models.get(i)
                                        .getData();
                                dataSet.put(models.get(i).getTime(), data);
                            }
                            return new OrderTwoClassesList(dataSet,parentList);
                        } catch (Exception e) {
                            throw new ResponseException(-5, "");
                        }
                    }
                });
        // Network work and mapping run on the io scheduler; the observer's callbacks, and so all
        // view calls, run on the main thread.
        map.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

}

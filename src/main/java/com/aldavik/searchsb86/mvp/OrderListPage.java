package com.aldavik.searchsb86.mvp;

import com.aldavik.searchsb86.bean.OrderListResult;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;

import java.util.List;
import java.util.Map;

/**
 * Contract for the order list page.
 */
public interface OrderListPage {
    interface View extends BaseView {
        /**
         * Orders arrive grouped by key; keyList gives the key order, and mobile is the number asked for.
         */
        void setOrderList(Map<String, List<OrderListResult.Data>> orderMap, List<String> keyList, String mobile);

        /**
         * Called when the order list request fails.
         */
        void requestOrderListFail();
    }

    interface Presenter extends BasePresenter {
        /**
         * The three values fill the request's username, mobile and access_token fields.
         */
        void getOrderList(String username, String mobile, String accessToken);

    }
}

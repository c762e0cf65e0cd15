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
         * Orders arrive grouped by key; keyList gives the key order, and total is a string.
         */
        void setOrderList(Map<String, List<OrderListResult.Data>> orderMap, List<String> keyList, String total);

        /**
         * Called when the order list request fails.
         */
        void requestOrderListFail();
    }

    interface Presenter extends BasePresenter {
        /**
         * page is a string here, unlike the int pages elsewhere.
         */
        void getOrderList(String page, String id, String lg);

    }
}

package com.aldavik.searchsb86.mvp;

import com.aldavik.searchsb86.bean.OrderDetail;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;

/**
 * Contract for one order's detail page.
 */
public interface OrderDetailPage {
    interface View extends BaseView {
        void setOrderDetail(OrderDetail orderDetail);
    }

    interface Presenter extends BasePresenter {
        /**
         * User name, mobile, access token, registration number and business type are all sent as strings.
         */
        void getOrderDetail(String username, String mobile, String accessToken, String registerNo, String businessType);
    }
}

/*
 * Coupon screen contract: the presenter's getData takes an auth key and hands a list of
 * MyCouponResponse.Data back through the view's setData.
 */
package com.aldavik.searchsb86.mvp;

import com.aldavik.searchsb86.bean.MyCouponResponse;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;

import java.util.List;

public interface CouponPage {

    interface View extends BaseView {
        void setData(List<MyCouponResponse.Data> couponList);

        /**
         * Kept apart from setData, so the view can be told a request ended without being given a
         * list.
         */
        void setCompleted();
    }

    interface Presenter extends BasePresenter {
        /**
         * showDialog decides whether the loading dialog is shown.
         */
        void getData(String authKey, boolean showDialog);
    }
}

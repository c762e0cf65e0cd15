package com.aldavik.searchsb86.mvp;

import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;

import java.util.Map;

/**
 * Contract for the trademark application form.
 */
public interface TMApplyPage {

    interface View extends BaseView {
        void commitSuccess();

        /**
         * Form data arrives as a string map.
         */
        void setData(Map<String, String> bmap);
    }

    interface Presenter extends BasePresenter {
        void getData();

        /**
         * Sends the contact request with brand name, phone, user id and gender.
         */
        void commitTel(String source, String brandName, String tel, String userId, String gender, String businessId, String tmType);
    }
}

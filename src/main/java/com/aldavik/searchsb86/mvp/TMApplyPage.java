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
         * Sends the contact request with brand name, region and phone.
         */
        void commitTel(String id, String token, String brandName, String province, String city, String tel, String des);
    }
}

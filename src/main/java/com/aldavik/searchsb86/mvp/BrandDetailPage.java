package com.aldavik.searchsb86.mvp;

import com.aldavik.searchsb86.bean.BrandDetail;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;

/**
 * Contract for the brand detail page, which also accepts a contact submission.
 */
public interface BrandDetailPage {
    interface View extends BaseView {
        void setDetail(BrandDetail.Brand brand);

        /**
         * Called after commitTel succeeds, echoing the submitted name, phone and type.
         */
        void commitSuccess(String name, String tel, String type);
    }

    interface Presenter extends BasePresenter {
        void getDetail(String sbId, String sbBigClassId, String tmId);

        /**
         * Every argument is passed as a string; sbname and intCls tie the submission to the shown brand.
         */
        void commitTel(String source, String sbname, String intCls, String tel, String action, String businessId, String accountPhone);
    }
}

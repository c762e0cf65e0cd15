package com.aldavik.searchsb86.mvp;

import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;

/**
 * Contract for releasing a trademark for sale. The view must be a Context, because the presenter
 * builds its OSS client from it.
 */
public interface TMReleasePage {
    interface View extends BaseView {
        /**
         * goods is the goods names joined with commas.
         */
        void setSearchResult(String intCls, String regNo, String tmName, String tmImg, String goods, String applicantCn, String appDate);

        void searchFail(String intClass, String regNo);

        void setSubmitResult(String msg, String markName);
    }

    interface Presenter extends BasePresenter {
        void search(String regNo, String intClass);

        /**
         * imgPath is a local image to upload first; empty means no upload.
         */
        void submit(String openID, String token, String mark, String markName, String intCls, String markImgUrl,
                    String phone, String fee, String urgent, String other, String servicePrice, String imgPath);
    }
}

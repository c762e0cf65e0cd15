/*
 * Welfare center contract: getData takes an auth key and passes KeyWActivityResponse.Data entries
 * to setData, with setCompleted ending the loading state separately.
 */
package com.aldavik.searchsb86.mvp;

import com.aldavik.searchsb86.bean.KeyWActivityResponse;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;

import java.util.List;

public interface WelfareCenter {

    interface View extends BaseView {
        void setData(List<KeyWActivityResponse.Data> data);

        void setCompleted();
    }

    interface Presenter extends BasePresenter {

        /**
         * show decides whether the loading dialog is shown.
         */
        void getData(String authKey, boolean show);
    }
}

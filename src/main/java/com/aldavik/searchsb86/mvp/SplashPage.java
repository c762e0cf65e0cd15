/*
 * Splash countdown contract: the presenter's timeTask drives the count and reports numbers to the
 * view through setTime.
 */
package com.aldavik.searchsb86.mvp;

import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;

public interface SplashPage {
    interface View extends BaseView {
        void setTime(int num);
    }

    interface Presenter extends BasePresenter {
        void timeTask();
    }
}

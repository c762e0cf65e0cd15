/*
 * Main frame contract: the presenter's getVersion takes no arguments, and its UpdateInfo result
 * goes to the view's onVersionGot.
 */
package com.aldavik.searchsb86.mvp;

import com.aldavik.searchsb86.bean.UpdateInfo;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;

public interface MainFrameworkPage {
    interface View extends BaseView {
        void onVersionGot(UpdateInfo response);
    }

    interface Presenter extends BasePresenter {
        void getVersion();

    }
}

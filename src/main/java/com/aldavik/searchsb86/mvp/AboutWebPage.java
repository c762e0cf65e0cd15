/*
 * Pairs a view that shows a text content with a presenter that fetches it by a type name.
 */
package com.aldavik.searchsb86.mvp;

import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;

public interface AboutWebPage {
    interface View extends BaseView {
        void setData(String content);
    }

    interface Presenter extends BasePresenter {
        void getData(String typename);
    }
}

/*
 * Paged GemTM search contract: getData takes a keyword, page number and page size, and the view
 * receives GemTMItem lists through setData or addData.
 */
package com.aldavik.searchsb86.mvp;

import com.aldavik.searchsb86.bean.GemTMResult;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;

import java.util.List;

public interface GemTradeMark {
    interface View extends BaseView {
        void addData(List<GemTMResult.GemTMItem> list);
        void setData(List<GemTMResult.GemTMItem> list);
        /**
         * Lets the presenter end the view's refresh state apart from handing over a list.
         */
        void completeUpdate();
    }

    interface Presenter extends BasePresenter {
        /**
         * page 1 goes to setData and later pages to addData.
         */
        void getData(String keyword, int page, int pageSize, boolean showDialog);
    }
}

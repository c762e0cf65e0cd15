package com.aldavik.searchsb86.mvp;

import com.aldavik.searchsb86.bean.TMReleaseItem;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;

import java.util.List;

/**
 * Contract for the paged trademark release list.
 */
public interface TMReleaseListPage {
    interface View extends BaseView {
        void setData(List<TMReleaseItem> data);

        void addData(List<TMReleaseItem> data);

        void completeUpdate();
    }

    interface Presenter extends BasePresenter {
        /**
         * lastid goes with page for paging; isRevokedCategory selects the category.
         */
        void getData(String lastid, String user_id, int page, boolean refresh, boolean isRevokedCategory);
    }
}

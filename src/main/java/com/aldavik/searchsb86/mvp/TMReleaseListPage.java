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
         * shouldAudited picks the audited or the unaudited list; show shows the loading dialog.
         */
        void getData(String userName, String token, int page, boolean show, boolean shouldAudited);
    }
}

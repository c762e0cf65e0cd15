/*
 * Detail screen contract for one GemTM trademark: getDetail takes an id and answers through
 * setDetail, while getSuggestList answers through setSuggestList or setNoSuggestList.
 */
package com.aldavik.searchsb86.mvp;

import com.aldavik.searchsb86.bean.GemTMDetailResult;
import com.aldavik.searchsb86.bean.GemTMResult;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;

import java.util.List;

public interface GemTMDetailPage {
    interface View extends BaseView {
        void setDetail(GemTMDetailResult.GemTMDetail gemTMDetail);

        void setSuggestList(List<GemTMResult.GemTMItem> list);

        /**
         * Takes no list, so the view learns of an empty suggestion result without one.
         */
        void setNoSuggestList();
    }

    interface Presenter extends BasePresenter {
        void getDetail(String id);

        /**
         * Suggestions are looked up by the trademark's class, separately from the detail request.
         */
        void getSuggestList(String bigClassId);
    }
}

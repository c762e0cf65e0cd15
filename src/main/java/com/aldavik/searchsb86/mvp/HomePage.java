package com.aldavik.searchsb86.mvp;

import com.aldavik.searchsb86.bean.ADItem;
import com.aldavik.searchsb86.bean.BusinessTypeResponse;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;

import java.util.List;

/**
 * Contract for the home page banners, grid and business types.
 */
public interface HomePage {
    interface View extends BaseView {
        /**
         * cache tells the view the list came from its own cache, so it is not stored again.
         */
        void setBanner(List<ADItem> banners, boolean cache);
        void setGrid(List<ADItem> grids, boolean cache);

        /**
         * Hands the business type response to the view for it to keep.
         */
        void saveBizType(BusinessTypeResponse data);
    }

    interface Presenter extends BasePresenter {
        /**
         * One call loads banners, grid and business types.
         */
        void getData();
    }
}

package com.aldavik.searchsb86.mvp;

import com.aldavik.searchsb86.bean.ClsName;
import com.aldavik.searchsb86.bean.TrademarkListResult;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;

import java.util.List;

/**
 * Contract for trademark purchase listings, trend data and categories.
 */
public interface PurchaseTrademarkPage {
    /**
     * Page size for ordinary list requests.
     */
    int PAGE_SIZE = 20;
    /**
     * Larger page size for the class and ads request.
     */
    int ADS_PAGE_SIZE = 80;

    interface View extends BaseView {
        /**
         * Replaces the list; count is the result count shown, and showAds is kept for later pages.
         */
        void setClassAndAdsData(List<TrademarkListResult.Trademark> list, int page, String count, boolean showAds);

        void addClassAndAdsData(List<TrademarkListResult.Trademark> list, int page);

        void completeUpdate();

        /**
         * count is the result count shown with the trend list.
         */
        void setTrendData(List<TrademarkListResult.Trademark> list, String count);

        void addTrendData(List<TrademarkListResult.Trademark> list, int page);

        void setCategoryList(List<ClsName> list);

        /**
         * Clears the grid before new results are displayed.
         */
        void clearGrid();
    }

    interface Presenter extends BasePresenter {
        /**
         * categoryId is a boxed Integer, so it can be null; isCategory shows the loading dialog.
         */
        void getClassAndAdsData(String keyword, Integer categoryId, int page, boolean isCategory, boolean isHaveAds);

        /**
         * keyword is the search text; isCategory shows the loading dialog.
         */
        void getTrendData(String keyword, int page, boolean isCategory);
    }
}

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
         * Replaces the list; keyword and showAds control the header and ads display.
         */
        void setClassAndAdsData(List<TrademarkListResult.Trademark> list, int resultCount, String keyword, boolean showAds);

        void addClassAndAdsData(List<TrademarkListResult.Trademark> list, int resultCount);

        void completeUpdate();

        /**
         * trendTitle labels the trend list being shown.
         */
        void setTrendData(List<TrademarkListResult.Trademark> list, String trendTitle);

        void addTrendData(List<TrademarkListResult.Trademark> list, int resultCount);

        void setCategoryList(List<ClsName> list);

        /**
         * Clears the grid before new results are displayed.
         */
        void clearGrid();
    }

    interface Presenter extends BasePresenter {
        /**
         * bizType is a boxed Integer, so it can be null; isCompleted accompanies isLoadMore.
         */
        void getClassAndAdsData(String keyword, Integer bizType, int page, boolean isLoadMore, boolean isCompleted);

        /**
         * bizType is a String here but an Integer in getClassAndAdsData.
         */
        void getTrendData(String bizType, int page, boolean isLoadMore);
    }
}

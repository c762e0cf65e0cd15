package com.aldavik.searchsb86.mvp;

import android.content.res.Resources;

import com.aldavik.searchsb86.bean.KeyWActivityResponse;
import com.aldavik.searchsb86.bean.Proposer;
import com.aldavik.searchsb86.bean.TradeMarkItem;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;

import java.util.List;

/**
 * Contract for search results, covering proposers, brands and ads.
 */
public interface SearchResultPage {
    interface View extends BaseView {
        void setProposerData(List<Proposer.ProposerItem> data);
        /**
         * page is the number of the appended page.
         */
        void addProposerData(List<Proposer.ProposerItem>data,int page);

        void setBrandData(List<TradeMarkItem> data, boolean isReload, boolean useTotal);
        /**
         * page is the number of the appended page; isReload marks a fresh search.
         */
        void addBrandData(List<TradeMarkItem> data, int page, boolean isReload, boolean useTotal);

        void setRefreshCompleted();

        void setADs(List<KeyWActivityResponse.Data> data);

        /**
         * The view supplies Resources for use in building results.
         */
        Resources getResources();
    }

    interface Presenter extends BasePresenter {
        /**
         * type selects proposer or brand results; isSearchpublic picks the public query.
         */
        void search(String key, String sbbigclassid, String sbflag, String type, int page, boolean isLoading, boolean isSearchActivity, boolean isSearchpublic);

    }
}

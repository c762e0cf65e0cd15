/*
 * Paged brand list for one applicant: getData takes the applicant name, ID card number, page
 * number and a progress flag, and results arrive as BrandList.Item lists.
 */
package com.aldavik.searchsb86.mvp;

import com.aldavik.searchsb86.bean.BrandList;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;

import java.util.List;

public interface ProposerBrandListPage {
    interface View extends BaseView {
        void setData(List<BrandList.Item> data);
        /**
         * page is the number of the appended page.
         */
        void addData(List<BrandList.Item> data,int page);
        void completeUpdate();
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取数据
         */
        void getData(String applicantCn, String idCardNo, int page, boolean progress);
    }
}

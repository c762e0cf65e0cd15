/*
 * Shows every trademark held by one proposer in a pull-to-refresh list and opens a detail screen
 * for the tapped row. onCreate takes the proposer from the launching intent, or from saved state
 * after recreation, shows its Chinese name as the title and asks the presenter for page 1.
 * Pull-down reloads page 1 and pull-up asks for page mPage + 1. The presenter answers through
 * setData or addData, which both feed the private setData that replaces or appends rows and
 * records the page, and then calls completeUpdate to stop the refresh indicator.
 */
package com.aldavik.searchsb86.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.adapter.BrandAdapter;
import com.aldavik.searchsb86.bean.BrandList;
import com.aldavik.searchsb86.bean.Proposer;
import com.aldavik.searchsb86.bean.TM;
import com.aldavik.searchsb86.mvp.ProposerBrandListPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.presenter.ProposerBrandListPresenter;

import java.util.List;

/**
 * 【功能】持有人所有商标列表
 */
public class ProposerBrandListActivity extends BasePresenterActivity<ProposerBrandListPage.Presenter>
        implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, ProposerBrandListPage.View {
    @BindView(R.id.tv_textbar_center)
    TextView mTvName;
    @BindView(R.id.lv_proposer_brands)
    PullToRefreshListView mLvBrands;

    /**
     * The proposer whose trademarks are listed; onCreate and both refresh callbacks read its
     * Chinese name and id card number, and onSaveInstanceState stores it under "proposer".
     */
    private Proposer.ProposerItem proposer;
    /**
     * Last page number shown, set only when data arrives; after pages 1 and 2 have loaded it is 2,
     * so the next pull-up requests page 3.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proposer_brands);
        ButterKnife.bind(this);

        // A null bundle means a fresh start, so the proposer comes from the intent; on recreation
        // it comes from the bundle written in onSaveInstanceState.
        if (savedInstanceState == null) {
            proposer = (Proposer.ProposerItem) getIntent().getSerializableExtra("proposer");
        } else {
            proposer = (Proposer.ProposerItem) savedInstanceState.getSerializable("proposer");
        }
        mTvName.setText(proposer.getApplicantCn());

        mLvBrands.setOnItemClickListener(this);
        mLvBrands.setOnRefreshListener(this);
        // Only this first load passes true as the last argument; both refresh callbacks pass
        // false.
        presenter.getData(proposer.getApplicantCn(), proposer.getIdCardNo(), 1, true);

    }

    @Override
    protected String getUnderstandableName() {
        return "持有人商标列表";
    }

    @Override
    public ProposerBrandListPage.Presenter initPresenter() {
        return new ProposerBrandListPresenter(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("proposer",proposer);
    }

    @OnClick(R.id.tv_textbar_left)
    public void back() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Asking the parent's adapter, which is the header-wrapping adapter, lets it offset the
        // position past header rows before returning the BrandList.Item.
        BrandList.Item item = (BrandList.Item) parent.getAdapter().getItem(position);
        Intent intent = new Intent(this, BrandDetailActivity.class);
        // Only name, registration number, class, status and sale flag are copied into a fresh TM,
        // which is sent to the detail screen as "brand".
        TM tm = new TM();
        tm.setTmName(item.getTmName());
        tm.setRegNo(item.getRegNo());
        tm.setIntCls(item.getIntCls());
        tm.setCurrentStatus(item.getCurrentStatus());
        tm.setOnsale(item.isSale);
        intent.putExtra("brand", tm);
        startActivity(intent);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        presenter.getData(proposer.getApplicantCn(), proposer.getIdCardNo(), 1, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Requests the page after the last one shown, e.g. mPage 3 asks for page 4; mPage itself
        // changes only when addData arrives.
        presenter.getData(proposer.getApplicantCn(), proposer.getIdCardNo(), (mPage + 1), false);
    }

    @Override
    public void setData(List<BrandList.Item> data) {
        // A plain setData is treated as page 1, so it replaces the rows and resets mPage to 1.
        setData(data, 1);
    }

    @Override
    public void addData(List<BrandList.Item> data, int pageNo) {
        setData(data, pageNo);
    }

    /**
     * The first call creates a BrandAdapter and installs it; later calls replace the rows when
     * pageNo is 1 and append them otherwise. mPage then takes pageNo either way.
     */
    private void setData(List<BrandList.Item> data, int pageNo) {
        // Once set, the list view's adapter wraps BrandAdapter with its loading rows.
        HeaderViewListAdapter wrapper = (HeaderViewListAdapter) mLvBrands.getRefreshableView().getAdapter();
        // The wrapper is null until an adapter has been set, which is how the first call is
        // recognised.
        BrandAdapter adapter = wrapper == null ? null : (BrandAdapter) wrapper.getWrappedAdapter();
        if (adapter == null) {
            adapter = new BrandAdapter(context, data);
            mLvBrands.setAdapter(adapter);
        } else {
            if (pageNo == 1) {
                adapter.setList(data);
            } else {
                adapter.addList(data);
            }
        }
        mPage = pageNo;
    }

    @Override
    public void completeUpdate() {
        // Ends the pull-down or pull-up indicator started by the gesture.
        mLvBrands.onRefreshComplete();
    }
}

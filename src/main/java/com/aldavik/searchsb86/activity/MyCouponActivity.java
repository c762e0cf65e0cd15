/*
 * Shows the user's coupons in a pull-to-refresh list. onCreate binds the views, builds the adapter
 * over an empty list, and asks the presenter for the first load using the authKey read from shared
 * preferences. Pulling the list asks again. The presenter answers through setData, which replaces
 * the list that both the adapter and the tap handler read, and through setCompleted, which stops
 * the refresh indicator. Tapping a coupon can open its page in WebActivity.
 */
package com.aldavik.searchsb86.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.adapter.MyCouponAdapter;
import com.aldavik.searchsb86.bean.LonginTokenResponse;
import com.aldavik.searchsb86.bean.MyCouponResponse;
import com.aldavik.searchsb86.mvp.CouponPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.presenter.CouponPresenter;
import com.aldavik.searchsb86.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 我的优惠券
 */
public class MyCouponActivity extends BasePresenterActivity<CouponPage.Presenter> implements CouponPage.View, PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {
    @BindView(R.id.tv_textbar_center)
    TextView tvTextbarCenter;
    @BindView(R.id.list_view)
    PullToRefreshListView listView;
    private MyCouponAdapter myCouponAdapter;
    /**
     * Starts empty so the adapter has a list before any data arrives. setData replaces this
     * reference rather than filling it.
     */
    private List<MyCouponResponse.Data> dataList = new ArrayList<>();
    /**
     * Parses the stored login information in onItemClick.
     */
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycoupon_layout);
        ButterKnife.bind(this);
        tvTextbarCenter.setText(getString(R.string.user_coupon));
        gson = new Gson();
        initView();
        // The second argument is true for this first load and false when the request comes from
        // onRefresh.
        presenter.getData(CommonUtil.getSharedPreferences(context, "searchSB86", "authKey"), true);
    }

    @Override
    public CouponPage.Presenter initPresenter() {
        return new CouponPresenter(this);
    }

    private void initView() {
        tvTextbarCenter.setText(getString(R.string.user_coupon));
        myCouponAdapter = new MyCouponAdapter(this, dataList);
        listView.setAdapter(myCouponAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
    }

    @OnClick({R.id.tv_textbar_left})
    public void onClick() {
        finish();
    }

    @Override
    public void setData(List<MyCouponResponse.Data> dataList) {
        // The list is stored as well as handed to the adapter, so a tapped row and dataList refer
        // to the same entry.
        this.dataList = dataList;
        myCouponAdapter.setChange(dataList);
    }

    @Override
    public void setCompleted() {
        // Called by the presenter to end the pull animation that onRefresh started.
        listView.onRefreshComplete();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Each pull reads the authKey again from shared preferences.
        presenter.getData(CommonUtil.getSharedPreferences(context, "searchSB86", "authKey"), false);
    }

    @Override
    protected String getUnderstandableName() {
        return "我的优惠券";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only entries with a non-empty url and coupon_status 0 open a page; other entries ignore
        // the tap. The position less the list's header rows indexes dataList.
        position -= ((ListView) parent).getHeaderViewsCount();
        // The null check comes before equals so a missing url cannot throw. For example, with one
        // header row a tap at position 3 reads dataList.get(2), and that entry opens only if all
        // three tests pass.
        if (dataList.get(position).getUrl() != null && !dataList.get(position).getUrl().equals("") && dataList.get(position).getCoupon_status() == 0) {
            LonginTokenResponse loginData = gson.fromJson(CommonUtil.getSharedPreferences(this, "searchSB86", "loginIfo"), LonginTokenResponse.class);
            Intent jumpActivity = new Intent(this, WebActivity.class);
            // WebActivity receives the coupon's url and a fixed page title as extras named url and
            // title.
            jumpActivity.putExtra("url", dataList.get(position).getUrl());
            jumpActivity.putExtra("title", "优惠券领取");
            startActivity(jumpActivity);
        }
    }
}

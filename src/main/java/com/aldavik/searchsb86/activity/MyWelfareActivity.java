/*
 * Lists welfare entries in a pull-to-refresh list and opens a tapped entry in WebActivity.
 * onCreate binds the views, sets the title and attaches an adapter over an empty list, then asks
 * the presenter for the first load with the stored authKey. Each pull asks again. The presenter
 * delivers rows through setData and stops the refresh indicator through setCompleted.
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.adapter.MyWelfareAdapter;
import com.aldavik.searchsb86.bean.KeyWActivityResponse;
import com.aldavik.searchsb86.mvp.WelfareCenter;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.presenter.WelfareCenterPresenter;
import com.aldavik.searchsb86.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 我的福利
 */
public class MyWelfareActivity extends BasePresenterActivity<WelfareCenter.Presenter> implements WelfareCenter.View, PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {
    @BindView(R.id.tv_textbar_center)
    TextView tvTextbarCenter;
    @BindView(R.id.list_view)
    PullToRefreshListView listView;
    private MyWelfareAdapter myWelfareAdapter;
    /**
     * setData replaces this reference wholesale, and onItemClick indexes whichever list setData
     * last gave the adapter.
     */
    private List<KeyWActivityResponse.Data> adList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_layout);
        ButterKnife.bind(this);
        initView();
        // true marks this first load, while onRefresh passes false.
        presenter.getData(CommonUtil.getSharedPreferences(context, "searchSB86", "authKey"),true);
    }

    @Override
    public WelfareCenter.Presenter initPresenter() {
        return new WelfareCenterPresenter(this);
    }

    private void initView() {
        tvTextbarCenter.setText(getString(R.string.user_welfare));
        myWelfareAdapter = new MyWelfareAdapter(this, adList);
        listView.setAdapter(myWelfareAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
    }

    @OnClick({R.id.tv_textbar_left})
    public void onClick() {
        finish();
    }

    @Override
    public void setData(List<KeyWActivityResponse.Data> adList) {
        // Stored before the adapter is told about it, so taps index the same list the rows are
        // drawn from.
        this.adList = adList;
        myWelfareAdapter.setChange(adList);
        this.adList.size();
    }

    @Override
    public void setCompleted() {
        listView.onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's header rows come before the entries of adList.
        position -= ((ListView) parent).getHeaderViewsCount();
        // For example, with one header row a tap at position 1 maps to adList.get(0). Unlike the
        // coupon screen, every entry opens, using its activity_url as the page and its title as
        // the page title.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", adList.get(position).getActivity_url());
        intent.putExtra("title", adList.get(position).getTitle());
        startActivity(intent);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-to-refresh repeats the load with false, and the presenter's setCompleted ends the
        // animation.
        presenter.getData(CommonUtil.getSharedPreferences(context, "searchSB86", "authKey"),false);
    }

    @Override
    protected String getUnderstandableName() {
        return "福利中心";
    }
}

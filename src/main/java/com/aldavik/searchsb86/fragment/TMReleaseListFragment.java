/*
 * Pages the user's published trademarks, audited or not depending on the argument, into a
 * pull-to-refresh list. The first load and each pull-down ask for page 1, and each pull-up asks
 * for the page after mPage, always using the phone and token from shared preferences. The
 * presenter answers through setData, which replaces the adapter, or addData, which appends rows
 * and moves mPage on; completeUpdate ends the refresh indicator.
 */
package com.aldavik.searchsb86.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.adapter.TMReleaseAdapter;
import com.aldavik.searchsb86.bean.TMReleaseItem;
import com.aldavik.searchsb86.mvp.TMReleaseListPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterFragment;
import com.aldavik.searchsb86.mvp.presenter.TMReleaseListPresenter;
import com.aldavik.searchsb86.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class TMReleaseListFragment extends BasePresenterFragment<TMReleaseListPage.Presenter> implements TMReleaseListPage.View, PullToRefreshBase.OnRefreshListener2<ListView> {

    private static final String IS_AUDIT = "isAudit";

    private boolean isAudit;
    /**
     * Last page shown. For example, the first load sets 1, a pull-up asks for 2, addData makes it
     * 2, and the next pull-up asks for 3.
     */
    private int mPage = 1;

    Unbinder unbinder;

    @Override
    protected String getUnderstandableName() {
        return isAudit ? "我的发布已审核" : "我的发布未审核";
    }

    @BindView(R.id.lv_trade_mark)
    PullToRefreshListView lvTradeMark;

    public static TMReleaseListFragment newInstance(boolean isAudit) {
        TMReleaseListFragment fragment = new TMReleaseListFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_AUDIT, isAudit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default true applies only when the bundle lacks the key; with no bundle at all,
            // isAudit stays false.
            isAudit = getArguments().getBoolean(IS_AUDIT, true);
        }
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // The assignment resets mPage and passes 1. The fourth argument is true here and false for
        // both pulls.
        presenter.getData(SharedPreferencesUtil.getMobilePhone(context), SharedPreferencesUtil.getToken(context), mPage = 1, true, isAudit);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rm_release_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // An empty adapter is set up front so the list has one before any data arrives.
        lvTradeMark.setAdapter(new TMReleaseAdapter(context, new ArrayList<TMReleaseItem>(), isAudit));
        lvTradeMark.setOnRefreshListener(this);
    }

    @Override
    public void setData(List<TMReleaseItem> list) {
        // A fresh adapter replaces the old rows; mPage is left as the caller set it.
        lvTradeMark.setAdapter(new TMReleaseAdapter(context, list, isAudit));
    }

    @Override
    public void addData(List<TMReleaseItem> list) {
        // A page has come, so the counter moves on to it. The list view wraps the adapter with its
        // loading rows.
        mPage++;
        ((TMReleaseAdapter) ((HeaderViewListAdapter) lvTradeMark.getRefreshableView().getAdapter()).getWrappedAdapter()).addData(list);
    }

    @Override
    public void completeUpdate() {
        // Ends the refresh indicator after either a pull-down or a pull-up.
        lvTradeMark.onRefreshComplete();
    }

    @Override
    public TMReleaseListPage.Presenter initPresenter() {
        return new TMReleaseListPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears lvTradeMark, so later presenter replies must not reach setData or addData.
        unbinder.unbind();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        presenter.getData(SharedPreferencesUtil.getMobilePhone(context), SharedPreferencesUtil.getToken(context), mPage = 1, false, isAudit);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The next page is asked for; mPage moves on only when it arrives (addData), so a failed
        // request is asked for again on the next pull.
        presenter.getData(SharedPreferencesUtil.getMobilePhone(context), SharedPreferencesUtil.getToken(context), mPage + 1, false, isAudit);
    }
}

/*
 * Shows trademarks for sale as a category list beside a pull-to-refresh image grid, optionally
 * narrowed by a search keyword. Category clicks, the search box, its clear button and pull
 * gestures each pick a presenter call from the chosen category id: in most paths -1 loads class
 * and ads data with a null category, 0 loads trend data, and any other id loads that category,
 * always passing searchKey. The presenter answers through the View methods, which replace or
 * extend the grid adapter and record mPage and showads for the next pull. Tapping a grid cell
 * builds a TM from the row and opens the brand detail screen.
 */
package com.aldavik.searchsb86.fragment.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.activity.BrandDetailActivity;
import com.aldavik.searchsb86.adapter.PurchaseTMCategoryAdapter;
import com.aldavik.searchsb86.adapter.TradeMarkImgAdapter;
import com.aldavik.searchsb86.bean.ClsName;
import com.aldavik.searchsb86.bean.TM;
import com.aldavik.searchsb86.bean.TrademarkListResult;
import com.aldavik.searchsb86.mvp.PurchaseTrademarkPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterFragment;
import com.aldavik.searchsb86.mvp.presenter.PurchaseTradeMarkPresenter;
import com.aldavik.searchsb86.umeng.UMengHelper;
import com.aldavik.searchsb86.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves both as the presenter's view and as the grid's refresh listener, so the pull callbacks
 * below are the grid's own paging hooks.
 */
public class PurchaseTMFragment extends BasePresenterFragment<PurchaseTrademarkPage.Presenter> implements PurchaseTrademarkPage.View,PullToRefreshBase.OnRefreshListener2<GridView> {

    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.lv_category)
    ListView lvCategory;
    @BindView(R.id.gv_trade_mark)
    PullToRefreshGridView gvTradeMark;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.clearText)
    View clearText;

    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound view fields.
     */
    Unbinder unbinder;
    /**
     * Category id last chosen; it starts at 0, so a pull before any click goes to trend data.
     */
    private int selectedCategory=0;
    /**
     * Last page the presenter reported; pull-up requests the page after it.
     */
    private int mPage=1;
    /**
     * Null until the first search; dropping a search sets it to an empty string, not null.
     */
    private String searchKey;
    /**
     * Ads flag from the last setClassAndAdsData response, replayed by pull refreshes of class
     * data.
     */
    boolean showads;

    @Override
    protected String getUnderstandableName() {
        return "购买商标";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_tm, container, false);
        // Binding comes before initView and addwatch because both touch the bound fields, and
        // presenter.start runs only after the listeners and the empty grid adapter exist.
        unbinder = ButterKnife.bind(this, view);
        initView();
        addwatch();
        presenter.start();
        return view;
    }

    private void initView() {
        // On API 21 and above the spacer takes the status bar's height; on older versions it keeps
        // its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams vParams = vStatus.getLayoutParams();
            vParams.height = getStatusBarHeight();
            vStatus.setLayoutParams(vParams);
        }
        tvTitle.setText("购买商标");
        // INVISIBLE hides the back button but keeps its space in the layout.
        btnBack.setVisibility(View.INVISIBLE);
        lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PurchaseTMCategoryAdapter adapter = (PurchaseTMCategoryAdapter) parent.getAdapter();
                ClsName selectCat = (ClsName) adapter.getItem(position);
                selectedCategory = selectCat.getCategoryId();
                // Switching category always restarts paging from page 1.
                mPage=1;
                if (selectedCategory == -1){
                    presenter.getClassAndAdsData(searchKey,null,1, true,false);
                } else if (selectedCategory==0) {
                    presenter.getTrendData(searchKey,1, true);
                } else {
                    // For any other id, the last argument is false while a keyword is set and true
                    // otherwise; e.g. category 5 with key "abc" passes false, and with no key it
                    // passes true.
                    if (!TextUtils.isEmpty(searchKey)){
                        presenter.getClassAndAdsData(searchKey, selectCat.getCategoryId(),  1, true,false);
                    }else {
                        presenter.getClassAndAdsData(searchKey, selectCat.getCategoryId(),  1, true, true);
                    }
                }
                adapter.setSelection(position);
                // Logs the click as an analytics event whose value carries the category id.
                Map<String, String> map = new HashMap<>();
                map.put("click","类别_"+selectCat.getCategoryId());
                UMengHelper.onEvent(context,"buy_tm",map);
            }
        });
        gvTradeMark.setOnRefreshListener(this);
        // An empty adapter is attached up front, so the grid has an adapter before the first
        // response arrives.
        gvTradeMark.setAdapter(new TradeMarkImgAdapter(context,new ArrayList<TrademarkListResult.Trademark>()));
        gvTradeMark.setOnItemClickListener((parent, view, position, id) -> {
            TrademarkListResult.Trademark tm=(TrademarkListResult.Trademark)parent.getAdapter().getItem(position);
            // Fills the TM from only the row's id, class, name, registration number and picture;
            // sale state, status text, database flag and an empty proposer are fixed values.
            TM trademark=new TM();
            trademark.setId(tm.getId());
            trademark.setOnsale(true);
            trademark.setCurrentStatus("商标已注册");
            trademark.setIntCls(String.valueOf(tm.getSbbigclassid()));
            trademark.setTmName(tm.getSbname());
            trademark.setRegNo(tm.getSbid());
            trademark.setInOurDB(true);
            trademark.setProposer("");
            trademark.setPicUrl(tm.getSbpic());
            Intent intent = new Intent(context, BrandDetailActivity.class);
            // The TM travels as the "brand" extra, so TM must be a type an Intent extra can carry.
            intent.putExtra("brand", trademark);
            startActivity(intent);
            Map<String, String> map = new HashMap<>();
            map.put("click",tm.getSbname()+"_"+tm.getSbid());
            UMengHelper.onEvent(context,"buy_tm",map);
        });
    }


    private void addwatch() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing shows the clear button. Emptying the box hides it and, only if a search
                // was active, drops the keyword and reloads the current category from page 1.
                if (s.length()> 0) {
                    clearText.setVisibility(View.VISIBLE);
                } else {
                    clearText.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(searchKey)){
                        searchKey="";
                        PurchaseTMCategoryAdapter adapter = (PurchaseTMCategoryAdapter) lvCategory.getAdapter();
                        adapter.changeSearchHot();
                        // The row comes from the adapter's current position, so clearing a search
                        // keeps the same category.
                        ClsName selectCat = (ClsName) adapter.getItem(adapter.getPosition());
                        selectedCategory = selectCat.getCategoryId();
                        mPage=1;
                        if (selectedCategory==0) {
                            presenter.getTrendData(searchKey,1, true);
                        } else {
                            presenter.getClassAndAdsData(searchKey, selectCat.getCategoryId(),  1, true, true);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The clear button empties the box and, if a search was active, restores the list for the
        // current category without a keyword.
        clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search.setText("");
                if (!TextUtils.isEmpty(searchKey)){
                    searchKey="";
                    PurchaseTMCategoryAdapter adapter = (PurchaseTMCategoryAdapter) lvCategory.getAdapter();
                    adapter.changeSearchHot();
                    ClsName selectCat = (ClsName) adapter.getItem(adapter.getPosition());
                    selectedCategory = selectCat.getCategoryId();
                    mPage=1;
                    if (selectedCategory==0) {
                        presenter.getTrendData(searchKey,1, true);
                    } else {
                        presenter.getClassAndAdsData(searchKey, selectCat.getCategoryId(), 1, true, true);
                    }
                }
            }
        });

        // The keyboard's search action either applies the trimmed text as the keyword or, when the
        // text is blank, cancels an active search. Returning false leaves the action unconsumed,
        // so default editor handling still runs.
        et_search.setOnEditorActionListener((TextView textView, int actionId, KeyEvent keyEvent) ->{
            if (actionId==EditorInfo.IME_ACTION_SEARCH){
                // 隐藏键盘
                DeviceUtil.closeKeyboard(getActivity());
                // Whitespace-only input counts as empty because the text is trimmed first; e.g. "
                // " gives an empty string and falls to the else branch.
                if (!TextUtils.isEmpty(et_search.getText().toString().trim())){
                    searchKey = et_search.getText().toString().trim();
                    PurchaseTMCategoryAdapter adapter = (PurchaseTMCategoryAdapter) lvCategory.getAdapter();
                    // changeHotSearch is called when a keyword is applied and changeSearchHot when
                    // it is removed. After either, the category is read back from the adapter's
                    // current position rather than from selectedCategory.
                    adapter.changeHotSearch();
                    ClsName selectCat = (ClsName) adapter.getItem(adapter.getPosition());
                    selectedCategory = selectCat.getCategoryId();
                    // With a keyword the last argument is false in every branch; e.g. key "abc" in
                    // category 5 calls getClassAndAdsData("abc", 5, 1, true, false).
                    if (selectedCategory == -1){
                        presenter.getClassAndAdsData(searchKey,null,1, true,false);
                    } else if (selectedCategory==0) {
                        presenter.getTrendData(searchKey,1, true);
                    } else {
                        presenter.getClassAndAdsData(searchKey, selectCat.getCategoryId(),  1, true,false);
                    }
                }else if (!TextUtils.isEmpty(searchKey)) {
                    // The trimmed text is blank here, so searchKey becomes empty, the category list
                    // leaves its search mode and the unfiltered list for the current category is
                    // loaded.
                    searchKey = et_search.getText().toString().trim();
                    PurchaseTMCategoryAdapter adapter = (PurchaseTMCategoryAdapter) lvCategory.getAdapter();
                    adapter.changeSearchHot();
                    ClsName selectCat = (ClsName) adapter.getItem(adapter.getPosition());
                    selectedCategory = selectCat.getCategoryId();
                    if (selectedCategory==0) {
                        presenter.getTrendData(searchKey,1, true);
                    } else {
                        presenter.getClassAndAdsData(searchKey, selectCat.getCategoryId(),  1, true, true);
                    }
                }
                // The logged value joins the current keyword and category id, e.g. "abc_5".
                Map<String, String> map = new HashMap<>();
                map.put("search",searchKey+"_"+selectedCategory);
                UMengHelper.onEvent(context,"buy_tm",map);
            }
            return false;
        });
    }


    @Override
    public void setTrendData(List<TrademarkListResult.Trademark> data,String count) {
        // A fresh trend result replaces the grid adapter instead of updating it and sets the page
        // counter back to 1.
        tvCount.setText(count);
        mPage=1;
        gvTradeMark.setAdapter(new TradeMarkImgAdapter(context, data));
    }

    @Override
    public void addTrendData(List<TrademarkListResult.Trademark> data,int page) {
        // Appends a later page. mPage takes the page the presenter reports, e.g. after page 3
        // arrives the next pull-up asks for 4.
        mPage=page;
        // The adapter is read from the inner GridView through getRefreshableView. The cast relies
        // on every setAdapter call in this class installing a TradeMarkImgAdapter.
        TradeMarkImgAdapter adapter = (TradeMarkImgAdapter) gvTradeMark.getRefreshableView().getAdapter();
        // With no adapter attached, the appended page becomes the whole grid.
        if (adapter == null) {
            gvTradeMark.setAdapter(new TradeMarkImgAdapter(context, data));
        } else {
            adapter.addData(data);
        }
    }

    @Override
    public void setClassAndAdsData(List<TrademarkListResult.Trademark> data,int page,String count,boolean showads) {
        tvCount.setText(String.valueOf(count));
        // Unlike setTrendData, the page comes from the presenter, and showads is stored so later
        // pull refreshes repeat the same ads flag.
        mPage=page;
        this.showads=showads;
        gvTradeMark.setAdapter(new TradeMarkImgAdapter(context, data));
    }

    @Override
    public void addClassAndAdsData(List<TrademarkListResult.Trademark> data,int page) {
        // Same append logic as addTrendData, applied to class and ads pages.
        mPage=page;
        TradeMarkImgAdapter adapterClassAndAds = (TradeMarkImgAdapter) gvTradeMark.getRefreshableView().getAdapter();
        if (adapterClassAndAds == null) {
            gvTradeMark.setAdapter(new TradeMarkImgAdapter(context, data));
        } else {
            adapterClassAndAds.addData(data);
        }
    }

    @Override
    public void completeUpdate() {
        // Hides the refresh indicator started by a pull gesture.
        gvTradeMark.onRefreshComplete();
    }

    @Override
    public void clearGrid() {
        // Empties the grid and shows a zero count, leaving mPage, showads and the category
        // untouched.
        tvCount.setText("0");
        gvTradeMark.setAdapter(new TradeMarkImgAdapter(context, new ArrayList<TrademarkListResult.Trademark>()));

    }

    @Override
    public void setCategoryList(List<ClsName> categories) {
        // A new category list gets a fresh adapter, replacing whatever selection the previous
        // adapter held.
        PurchaseTMCategoryAdapter adapter = new PurchaseTMCategoryAdapter(context, categories);
        lvCategory.setAdapter(adapter);
    }


    @Override
    public PurchaseTrademarkPage.Presenter initPresenter() {
        // Supplies the presenter used through the inherited presenter field, with this fragment as
        // its view.
        return new PurchaseTradeMarkPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls every bound view, so nothing may touch those
        // fields after this point.
        unbinder.unbind();
    }



    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Pull-down reloads page 1 for the current category and keyword. It passes false where
        // user actions pass true, and it replays the stored showads.
        if (selectedCategory == -1){
            presenter.getClassAndAdsData(searchKey,null,1, false,showads);
        } else if (selectedCategory==0) {
            presenter.getTrendData(searchKey,1, false);
        } else {
            presenter.getClassAndAdsData(searchKey, selectedCategory,  1, false,showads);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Pull-up asks for the page after mPage with the same routing; e.g. with mPage 2 in
        // category 5 it calls getClassAndAdsData(searchKey, 5, 3, false, showads).
        if (selectedCategory == -1){
            presenter.getClassAndAdsData(searchKey,null,mPage+1, false,showads);
        } else if (selectedCategory==0) {
            presenter.getTrendData(searchKey,mPage+1 ,false);
        } else {
            presenter.getClassAndAdsData(searchKey, selectedCategory,  mPage+1, false,showads);
        }
    }


}

package com.aldavik.searchsb86.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.aldavik.searchsb86.CallBack;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.adapter.ProposerAdapter;
import com.aldavik.searchsb86.adapter.TradeMarkAdapter;
import com.aldavik.searchsb86.bean.KeyWActivityResponse;
import com.aldavik.searchsb86.bean.Proposer;
import com.aldavik.searchsb86.bean.TM;
import com.aldavik.searchsb86.bean.TradeMarkItem;
import com.aldavik.searchsb86.fragment.FragmentFilter;
import com.aldavik.searchsb86.mvp.SearchResultPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.presenter.SearchResultPresenter;
import com.aldavik.searchsb86.util.StatusBarUtil;
import com.aldavik.searchsb86.util.StatusbarColorUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 【功能】商标查询结果：按商标名、注册号或申请人查询，商标结果可按状态、分类、行业筛选
 */
public class SearchResultsActivity extends BasePresenterActivity<SearchResultPage.Presenter>
        implements SearchResultPage.View, CallBack, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_ad)
    TextView tvAd;
    @BindView(R.id.lv_search_result)
    PullToRefreshListView lvResult;

    private String condition;
    private String type;
    /**
     * 筛选的大类编号，逗号分隔，空为全部
     */
    private String classIds = "";
    /**
     * 筛选的状态，空为默认
     */
    private String status = "";
    private int mPage = 1;
    /**
     * 先查在售商标，不足一页时presenter告知(isReload)，除非只看在售，再接着查公开数据，公开数据的页码从1计
     */
    private boolean searchPublic;
    /**
     * 已显示商标的注册号，公开数据中的在售商标不再重复显示
     */
    private final Set<String> shown = new HashSet<>();
    private ProposerAdapter proposerAdapter;
    private TradeMarkAdapter brandAdapter;
    private KeyWActivityResponse.Data ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.StatusBarLightMode(this);
            StatusbarColorUtils.setStatusBarDarkIcon(this, true);
            ViewGroup.LayoutParams layoutParams = vStatus.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            vStatus.setLayoutParams(layoutParams);
        }
        condition = getIntent().getStringExtra("condition");
        type = getIntent().getStringExtra("type");
        tvTitle.setText(condition);

        // 申请人查询没有筛选条件
        if ("proposer".equals(type)) {
            tvFilter.setVisibility(View.GONE);
            proposerAdapter = new ProposerAdapter(this, new ArrayList<Proposer.ProposerItem>());
            lvResult.setAdapter(proposerAdapter);
        } else {
            brandAdapter = new TradeMarkAdapter(this, null);
            lvResult.setAdapter(brandAdapter);
        }
        lvResult.setOnItemClickListener(this);
        lvResult.setOnRefreshListener(this);
        search(1, true, true);
    }

    @Override
    public SearchResultPage.Presenter initPresenter() {
        return new SearchResultPresenter(this);
    }

    private void search(int page, boolean isLoading, boolean isSearchActivity) {
        if (page == 1) {
            searchPublic = false;
        }
        presenter.search(condition, classIds, status, type, page, isLoading, isSearchActivity, searchPublic);
    }

    @OnClick({R.id.btn_back, R.id.tv_filter, R.id.tv_ad})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_filter:
                new FragmentFilter().show(getFragmentManager(), "filter");
                break;
            case R.id.tv_ad:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", ad.getActivity_url());
                intent.putExtra("title", ad.getTitle());
                startActivity(intent);
                break;
        }
    }

    /**
     * 筛选结果：status为状态名，category/industry为所选项的JSON，取其包含的大类
     */
    @Override
    public void sendMessage(String name, String value) {
        if ("status".equals(name)) {
            // “全部”按无状态查询，保留分类条件
            status = getResources().getStringArray(R.array.search_status)[0].equals(value) ? "" : value;
        } else {
            Set<Integer> ids = new TreeSet<>();
            for (JsonElement item : JsonParser.parseString(value).getAsJsonArray()) {
                JsonArray include = item.getAsJsonObject().getAsJsonArray("include");
                if (include != null) {
                    for (JsonElement id : include) {
                        ids.add(id.getAsInt());
                    }
                }
            }
            classIds = TextUtils.join(",", ids);
        }
        search(1, true, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getAdapter().getItem(position);
        if (item instanceof Proposer.ProposerItem) {
            Intent intent = new Intent(this, ProposerBrandListActivity.class);
            intent.putExtra("proposer", (Proposer.ProposerItem) item);
            startActivity(intent);
        } else if (item instanceof TradeMarkItem) {
            TradeMarkItem brand = (TradeMarkItem) item;
            TM tm = new TM();
            tm.setTmName(brand.getSbname());
            tm.setRegNo(brand.getSbid());
            tm.setIntCls(brand.getSbbigclassid());
            tm.setCurrentStatus(brand.getStatusname());
            tm.setOnsale(brand.isSale());
            Intent intent = new Intent(this, BrandDetailActivity.class);
            intent.putExtra("brand", tm);
            startActivity(intent);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        search(1, false, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        search(mPage + 1, false, false);
    }

    @Override
    public void setProposerData(List<Proposer.ProposerItem> data) {
        proposerAdapter.setList(data);
        mPage = 1;
    }

    @Override
    public void addProposerData(List<Proposer.ProposerItem> data, int page) {
        proposerAdapter.addList(data);
        if (!data.isEmpty()) {
            mPage = page;
        }
    }

    @Override
    public void setBrandData(List<TradeMarkItem> data, boolean isReload, boolean useTotal) {
        shown.clear();
        brandAdapter.setList(null);
        addBrandData(data, 1, isReload, useTotal);
    }

    /**
     * page是本次数据的页码，公开查询的第一页也经由这里追加；isReload为在售商标已不足一页
     */
    @Override
    public void addBrandData(List<TradeMarkItem> data, int page, boolean isReload, boolean useTotal) {
        List<TradeMarkItem> list = new ArrayList<>();
        for (TradeMarkItem item : data) {
            if (shown.add(item.getSbid())) {
                list.add(item);
            }
        }
        brandAdapter.addList(list);
        if (page == 1 || !data.isEmpty()) {
            mPage = page;
        }
        if (isReload && !searchPublic && !getResources().getStringArray(R.array.search_status)[3].equals(status)) {
            searchPublic = true;
            presenter.search(condition, classIds, status, type, 1, false, false, true);
        } else if (brandAdapter.getCount() == 0) {
            showMsg("暂无数据！");
        }
    }

    @Override
    public void setRefreshCompleted() {
        lvResult.onRefreshComplete();
    }

    @Override
    public void setADs(List<KeyWActivityResponse.Data> data) {
        ad = data.get(0);
        tvAd.setText(ad.getTitle());
        tvAd.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getUnderstandableName() {
        return "查询结果";
    }
}

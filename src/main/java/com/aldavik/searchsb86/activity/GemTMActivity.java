package com.aldavik.searchsb86.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.adapter.GemTMAdapter;
import com.aldavik.searchsb86.bean.GemTMResult;
import com.aldavik.searchsb86.mvp.GemTradeMark;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.presenter.GemTMPresenter;
import com.aldavik.searchsb86.util.StatusBarUtil;
import com.aldavik.searchsb86.util.StatusbarColorUtils;

import java.util.List;

/**
 * 【功能】精品商标列表，可按类别筛选
 */
public class GemTMActivity extends BasePresenterActivity<GemTradeMark.Presenter>
        implements GemTradeMark.View, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<GridView> {
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.gv_gem_tm)
    PullToRefreshGridView gvGemTm;

    private GemTMAdapter adapter;
    /**
     * 大类编号，"0"为全部类别
     */
    private String keyword = "0";
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gem_tm);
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
        tvTitle.setText("精品商标");
        gvGemTm.setOnItemClickListener(this);
        gvGemTm.setOnRefreshListener(this);
        setData(null);
        presenter.getData(keyword, 1, PAGE_SIZE, true);
    }

    @Override
    public GemTradeMark.Presenter initPresenter() {
        return new GemTMPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_class:
                // 第0项改为“全部类别”，其余下标即大类编号
                final String[] classes = getResources().getStringArray(R.array.search_class);
                classes[0] = "全部类别";
                new AlertDialog.Builder(this).setItems(classes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        keyword = String.valueOf(which);
                        tvClass.setText(classes[which]);
                        setData(null);
                        presenter.getData(keyword, 1, PAGE_SIZE, true);
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GemTMResult.GemTMItem item = (GemTMResult.GemTMItem) parent.getAdapter().getItem(position);
        Intent intent = new Intent(this, GemTMDetailActivity.class);
        intent.putExtra("eid", item.getEid());
        intent.putExtra("bigclassid", item.getSbbigclassid());
        startActivity(intent);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        presenter.getData(keyword, 1, PAGE_SIZE, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        presenter.getData(keyword, mPage + 1, PAGE_SIZE, false);
    }

    @Override
    public void addData(List<GemTMResult.GemTMItem> list) {
        adapter.addData(list);
        mPage++;
    }

    @Override
    public void setData(List<GemTMResult.GemTMItem> list) {
        adapter = new GemTMAdapter(this, list);
        gvGemTm.setAdapter(adapter);
        mPage = 1;
    }

    @Override
    public void completeUpdate() {
        gvGemTm.onRefreshComplete();
    }

    @Override
    protected String getUnderstandableName() {
        return "精品商标";
    }
}

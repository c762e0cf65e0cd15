/*
 * Lists a brand's status entries. It reads a serialized list of BrandDetail.Flow from the "flow"
 * extra, shows a short message when that list is missing or empty, and gives it to a FlowAdapter
 * on the ListView. On Lollipop and later the layout draws under a transparent status bar with dark
 * icons. The vStatus spacer is then sized to the status bar height so the content starts below the
 * bar.
 */
package com.aldavik.searchsb86.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.adapter.FlowAdapter;
import com.aldavik.searchsb86.bean.BrandDetail;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.util.StatusBarUtil;
import com.aldavik.searchsb86.util.StatusbarColorUtils;

import java.util.ArrayList;

public class StatusActivity extends BasePresenterActivity<BasePresenter> implements BaseView {
    ArrayList<BrandDetail.Flow> flows;
    @BindView(R.id.lv_status)
    ListView mLvStatus;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.v_status)
    View vStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.StatusBarLightMode(this);
            StatusbarColorUtils.setStatusBarDarkIcon(StatusActivity.this, true);
            ViewGroup.LayoutParams layoutParams = vStatus.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            vStatus.setLayoutParams(layoutParams);
        }
        mTvTitle.setText("公告状态");
        // A value of another type makes the cast throw, and the catch falls back to an empty list.
        // An absent extra leaves flows null. Both cases show the message below, and the adapter is
        // still built with whatever flows holds.
        try {
            flows = (ArrayList<BrandDetail.Flow>) getIntent().getSerializableExtra("flow");
        } catch (Exception e) {
            flows = new ArrayList<>();
        }
        if (flows == null || flows.isEmpty()) {
            showMsg("暂无");
        }
        FlowAdapter flowAdapter = new FlowAdapter(this, flows);
        mLvStatus.setAdapter(flowAdapter);
    }

    @Override
    public BasePresenter initPresenter() {
        return new BasePresenterImpl<BaseView>(this) {
        };
    }

    @OnClick(R.id.btn_back)
    public void close() {
        finish();
    }

    @Override
    protected String getUnderstandableName() {
        return "商标状态";
    }
}

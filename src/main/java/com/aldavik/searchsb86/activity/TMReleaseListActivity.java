/*
 * Shows a screen with two fixed tabs over a ViewPager of pages, under a title bar whose top spacer
 * view is sized to the status bar so the layout can draw behind a transparent bar. onCreate
 * inflates the layout and binds the view fields through ButterKnife. initView then sets up the
 * status bar and links the tabs to the pager. The back button closes the screen and the release
 * button opens TMReleaseActivity. The presenter is an empty anonymous BasePresenterImpl, so no
 * data is loaded here.
 */
package com.aldavik.searchsb86.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.adapter.TMReleaseListPageAdapter;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.util.StatusBarUtil;
import com.aldavik.searchsb86.util.StatusbarColorUtils;

import java.util.ArrayList;
import java.util.List;

public class TMReleaseListActivity extends BasePresenterActivity<BasePresenter> implements BaseView {

    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.main_tab)
    TabLayout mainTab;
    @BindView(R.id.container)
    ViewPager container;
    /**
     * Tab titles in display order, also handed to the page adapter so tab i and page i share a
     * title; filled only in initView, so running initView twice would append duplicates.
     */
    private List<String> titleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_list);
        // Binding has to follow setContentView because the fields are looked up in the inflated
        // layout, and initView reads them straight after.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTitle.setText("我的发布");
        // On API 21 and up the layout extends under a transparent status bar with dark icons, and
        // vStatus takes the status bar height to push the title bar below it; on older versions
        // vStatus keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.StatusBarLightMode(this);
            StatusbarColorUtils.setStatusBarDarkIcon(this, true);

            ViewGroup.LayoutParams layoutParams = vStatus.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            vStatus.setLayoutParams(layoutParams);
        }

        titleList.add("未审核");
        titleList.add("已审核");
        mainTab.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < titleList.size(); i++) {
            mainTab.addTab(mainTab.newTab().setText(titleList.get(i)));
        }
        // The adapter gets the support fragment manager and the same title list;
        // setupWithViewPager then rebuilds the tab strip from the adapter's page titles, so tab
        // taps and swipes stay in sync.
        TMReleaseListPageAdapter tmReleaseListPageAdapter = new TMReleaseListPageAdapter(getSupportFragmentManager(), titleList);
        container.setAdapter(tmReleaseListPageAdapter);
        mainTab.setupWithViewPager(container);

    }

    @Override
    public BasePresenter initPresenter() {
        // Empty anonymous subclass that only satisfies the base activity's presenter requirement.
        return new BasePresenterImpl<BaseView>(this) {
        };
    }

    @OnClick({R.id.btn_back, R.id.btn_release})
    public void onClick(View view) {
        // Back and release share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_release:
                Intent intent = new Intent(context, TMReleaseActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected String getUnderstandableName() {
        return "我的发布";
    }

    @Override
    protected boolean isContainFragment() {
        // Returns true because the pager's pages come from the support fragment manager.
        return true;
    }
}

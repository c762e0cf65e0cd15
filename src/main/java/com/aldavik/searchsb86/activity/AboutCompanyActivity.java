/*
 * Shows a screen of tabbed pages: six titles from string resources drive a TabLayout linked to a
 * ViewPager whose pages come from AboutPageAdapter. onCreate sets the layout and binds views
 * through ButterKnife, then initView sets the header text and lets content draw under a
 * transparent status bar. It also links the tab strip to the pager. The presenter does nothing
 * beyond the base implementation, and the back button only finishes the activity.
 */
package com.aldavik.searchsb86.activity;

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
import com.aldavik.searchsb86.adapter.AboutPageAdapter;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.util.StatusBarUtil;
import com.aldavik.searchsb86.util.StatusbarColorUtils;

import java.util.ArrayList;
import java.util.List;

public class AboutCompanyActivity extends BasePresenterActivity<BasePresenter> implements BaseView {

    @BindView(R.id.container)
    ViewPager container;
    @BindView(R.id.main_tab)
    TabLayout mainTab;
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Both the tab strip and the adapter use this list, so its order sets the tab order.
     */
    private List<String> titleList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_company);
        // Views are null until bound, so initView must run after this call.
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        tvTitle.setText("关于青禾");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With a fullscreen layout and a transparent status bar, content starts under the
            // status bar. vStatus is resized to the status bar height to push the content below
            // it. On older versions vStatus keeps its layout height.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.StatusBarLightMode(this);
            StatusbarColorUtils.setStatusBarDarkIcon(this, true);
            // 获取状态高度
            int statusHeight = getStatusBarHeight();
            //获取View对象的layoutparams对象
            ViewGroup.LayoutParams layoutParams = vStatus.getLayoutParams();
            // 设置高度
            layoutParams.height = statusHeight;
            // 设置View的layoutparams
            vStatus.setLayoutParams(layoutParams);
        }


        titleList.add(getString(R.string.introduction));
        titleList.add(getString(R.string.dszjs));
        titleList.add(getString(R.string.honor));
        titleList.add(getString(R.string.linksb));
        titleList.add(getString(R.string.xieyiyonghu));
        titleList.add(getString(R.string.xieyiyinsi));
        mainTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager later clears these tabs and rebuilds them from the adapter's page
        // titles, so the text finally shown comes from AboutPageAdapter.
        for (int i=0;i<titleList.size();i++){
            mainTab.addTab(mainTab.newTab().setText(titleList.get(i)));
        }
        AboutPageAdapter adapter = new AboutPageAdapter(getSupportFragmentManager(), titleList);
        container.setAdapter(adapter);
        mainTab.setupWithViewPager(container);
    }

    @Override
    protected String getUnderstandableName() {
        return "关于青禾";
    }

    @Override
    public BasePresenter initPresenter() {
        // The empty braces create an anonymous subclass; it adds no behaviour of its own.
        return new BasePresenterImpl<BaseView>(this) {
        };
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }
}

/*
 * Shows applicant information text passed in the intent extra "info" under the fixed title
 * "申请人信息", with a back button that finishes the screen. On Lollipop and later the layout is drawn
 * under a transparent status bar with dark icons, so the placeholder view vStatus is sized to the
 * status bar height to push the content below it. The presenter is an empty anonymous
 * BasePresenterImpl because this screen makes no presenter calls.
 */
package com.aldavik.searchsb86.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.util.StatusBarUtil;
import com.aldavik.searchsb86.util.StatusbarColorUtils;

public class ProposerDetailActivity extends BasePresenterActivity<BasePresenter> implements BaseView {
    @BindView(R.id.tv_proposer_detail)
    TextView mTvContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.v_status)
    View vStatus;

    /**
     * Text shown in mTvContent; starts empty and is replaced from the intent in onCreate.
     */
    String info = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proposer_detail);
        ButterKnife.bind(this);

        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_FULLSCREEN lets content draw beneath the status bar, which is why vStatus
            // must be resized below.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            //解决状态栏图标颜色 白色的问题
            StatusBarUtil.StatusBarLightMode(this);
            //解决状态栏图标颜色 白色的问题
            StatusbarColorUtils.setStatusBarDarkIcon(this, true);
            //设置占位的view高度
            ViewGroup.LayoutParams layoutParams = vStatus.getLayoutParams();
            // Matching the status bar height keeps the title from sitting under the status bar
            // icons.
            layoutParams.height = this.getStatusBarHeight();
            vStatus.setLayoutParams(layoutParams);

        }


        mTvTitle.setText("申请人信息");
        // getStringExtra returns null rather than throwing when the extra is absent, so info may
        // be null after this line.
        try {
            info = getIntent().getStringExtra("info");
        } catch (Exception e) {
            info = "";
        }
        mTvContent.setText(info);
    }

    @Override
    protected String getUnderstandableName() {
        return "商标申请人";
    }

    @Override
    public BasePresenter initPresenter() {
        // An empty anonymous subclass satisfies initPresenter; nothing on this screen calls into
        // it.
        return new BasePresenterImpl<BaseView>(this) {
        };
    }

    @OnClick(R.id.btn_back)
    public void close() {
        finish();
    }
}

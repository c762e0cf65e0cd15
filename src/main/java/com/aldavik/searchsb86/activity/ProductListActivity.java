/*
 * Shows the list of trademark services passed in by the caller. onCreate makes the status bar
 * transparent and sizes the spacer view to its height. It then reads a serializable "goods" extra
 * as an ArrayList of BrandDetail.Goods and hands it to a GoodsAdapter on the list view.
 * initPresenter returns an anonymous BasePresenterImpl subclass that overrides nothing.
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
import com.aldavik.searchsb86.adapter.GoodsAdapter;
import com.aldavik.searchsb86.bean.BrandDetail;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.util.StatusBarUtil;
import com.aldavik.searchsb86.util.StatusbarColorUtils;

import java.util.ArrayList;

/**
 * 商标服务列表页面
 */
public class ProductListActivity extends BasePresenterActivity<BasePresenter> implements BaseView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.lv_product_list)
    ListView mLvProducts;

    /**
     * Goods from the "goods" extra, or an empty list if reading the extra throws.
     */
    ArrayList<BrandDetail.Goods> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Content draws under the transparent status bar; vStatus is sized to the bar's height
            // so the title row starts below it.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    ;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.StatusBarLightMode(this);
            StatusbarColorUtils.setStatusBarDarkIcon(this, true);
            ViewGroup.LayoutParams layoutParams = vStatus.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            vStatus.setLayoutParams(layoutParams);
        }
        mTvTitle.setText("商标服务列表");
        try {
            // Because of erasure, the cast only checks that the extra is an ArrayList, not the
            // element type. An extra of another type throws here, and the catch substitutes an
            // empty list.
            list = (ArrayList<BrandDetail.Goods>) getIntent().getSerializableExtra("goods");
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        GoodsAdapter adapter = new GoodsAdapter(this, list);
        mLvProducts.setAdapter(adapter);
    }

    @Override
    public BasePresenter initPresenter() {
        // The empty braces create an anonymous subclass bound to this activity as its view.
        return new BasePresenterImpl<BaseView>(this) {
        };
    }

    /**
     * Bound to the back button; closes the page.
     */
    @OnClick(R.id.btn_back)
    public void close() {
        finish();
    }

    @Override
    protected String getUnderstandableName() {
        return "商标服务列表";
    }
}

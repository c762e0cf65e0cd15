package com.aldavik.searchsb86.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.adapter.GemTMAdapter;
import com.aldavik.searchsb86.bean.GemTMDetailResult;
import com.aldavik.searchsb86.bean.GemTMResult;
import com.aldavik.searchsb86.mvp.GemTMDetailPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.presenter.GemTMDetailPresenter;
import com.aldavik.searchsb86.util.CommonUtil;
import com.aldavik.searchsb86.util.StatusBarUtil;
import com.aldavik.searchsb86.util.StatusbarColorUtils;
import com.aldavik.searchsb86.view.MyGridView;

import java.util.List;

/**
 * 【功能】精品商标详情，附同类别的相关商标
 */
public class GemTMDetailActivity extends BasePresenterActivity<GemTMDetailPage.Presenter> implements GemTMDetailPage.View {
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tm_img)
    ImageView tmImg;
    @BindView(R.id.tm_name)
    TextView tmName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tm_cls)
    TextView tmCls;
    @BindView(R.id.tm_type)
    TextView tmType;
    @BindView(R.id.tm_number)
    TextView tmNumber;
    @BindView(R.id.transaction_type)
    TextView transactionType;
    @BindView(R.id.use_range)
    TextView useRange;
    @BindView(R.id.detail_line)
    View detailLine;
    @BindView(R.id.brand_line)
    View brandLine;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.moral)
    TextView moral;
    @BindView(R.id.relevant_grid)
    MyGridView relevantGrid;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_moral)
    TextView tvMoral;

    private GemTMDetailResult.GemTMDetail detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gem_tm_detail);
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
        tvTitle.setText("商标详情");
        selectTab(true);
        relevantGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GemTMResult.GemTMItem item = (GemTMResult.GemTMItem) parent.getAdapter().getItem(position);
                Intent intent = new Intent(context, GemTMDetailActivity.class);
                intent.putExtra("eid", item.getEid());
                intent.putExtra("bigclassid", item.getSbbigclassid());
                startActivity(intent);
            }
        });
        // 两个请求都结束后presenter才关闭loading
        showLoadingDialog();
        presenter.getDetail(getIntent().getStringExtra("eid"));
        presenter.getSuggestList(getIntent().getStringExtra("bigclassid"));
    }

    @Override
    public GemTMDetailPage.Presenter initPresenter() {
        return new GemTMDetailPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.share, R.id.detail_view, R.id.brand_view, R.id.customer_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.share:
                if (detail == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "精品商标：" + detail.getSbname() + "，" + price.getText());
                startActivity(Intent.createChooser(intent, "分享到"));
                break;
            case R.id.detail_view:
                selectTab(true);
                break;
            case R.id.brand_view:
                selectTab(false);
                break;
            case R.id.customer_service:
                String name = detail == null || detail.getSbname() == null ? "" : detail.getSbname().trim().replace(" ", "_");
                OnlineConsultationActivity.actionStart(context, name, "GemTMDetail", getUnderstandableName(), "在线咨询");
                break;
        }
    }

    /**
     * 商标详情与商标寓意两个标签切换
     */
    private void selectTab(boolean isDetail) {
        int selected = ContextCompat.getColor(this, R.color.deep_blue);
        int normal = ContextCompat.getColor(this, R.color.font_gray);
        tvDetail.setTextColor(isDetail ? selected : normal);
        tvMoral.setTextColor(isDetail ? normal : selected);
        detailLine.setVisibility(isDetail ? View.VISIBLE : View.INVISIBLE);
        brandLine.setVisibility(isDetail ? View.INVISIBLE : View.VISIBLE);
        details.setVisibility(isDetail ? View.VISIBLE : View.GONE);
        moral.setVisibility(isDetail ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setDetail(GemTMDetailResult.GemTMDetail gemTMDetail) {
        detail = gemTMDetail;
        if (gemTMDetail.getIndex_imgs() != null) {
            Glide.with(this).load(gemTMDetail.getIndex_imgs().getImg())
                    .apply(new RequestOptions().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default))
                    .into(tmImg);
        }
        tmName.setText(gemTMDetail.getSbname());
        if (!TextUtils.isEmpty(gemTMDetail.getSbprice()) && !gemTMDetail.getSbprice().trim().equals("0")) {
            price.setText(CommonUtil.getPrice(gemTMDetail.getSbprice()));
        } else {
            price.setText("面议");
        }
        String[] category = getResources().getStringArray(R.array.search_class);
        try {
            tmCls.setText(category[Integer.parseInt(gemTMDetail.getSbbigclassid())]);
        } catch (Exception e) {
            tmCls.setText(gemTMDetail.getSbbigclassid());
        }
        tmType.setText(gemTMDetail.getSbstyle1());
        tmNumber.setText(gemTMDetail.getSbid());
        transactionType.setText(gemTMDetail.getSbtypeid());
        useRange.setText(gemTMDetail.getSbbetween());
        details.setText(CommonUtil.delHTMLTag(gemTMDetail.getDetails()));
        moral.setText(CommonUtil.delHTMLTag(gemTMDetail.getMoral()));
    }

    @Override
    public void setSuggestList(List<GemTMResult.GemTMItem> list) {
        relevantGrid.setAdapter(new GemTMAdapter(this, list));
        relevantGrid.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
    }

    @Override
    public void setNoSuggestList() {
        relevantGrid.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getUnderstandableName() {
        return "精品商标详情";
    }
}

/*
 * Shows one trademark order's details. actionStart packs the caller's credentials, the order's
 * registration number and its business type into an Intent. onCreate binds the views, gives the
 * page a transparent status bar, and passes those extras back to the presenter to request the
 * order. The presenter answers through setOrderDetail, which fills the header text views. It then
 * puts one of two adapters on the same list view: a status timeline built from order_status and
 * new_process, or the agency work log in reverse order.
 */
package com.aldavik.searchsb86.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.adapter.OrderListDetailAdapter;
import com.aldavik.searchsb86.adapter.OrderStatusAdapter;
import com.aldavik.searchsb86.bean.OrderDetail;
import com.aldavik.searchsb86.bean.OrderStatus;
import com.aldavik.searchsb86.mvp.OrderDetailPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.presenter.OrderDetailPresenter;
import com.aldavik.searchsb86.util.BizUtil;
import com.aldavik.searchsb86.util.StatusBarUtil;
import com.aldavik.searchsb86.util.StatusbarColorUtils;
import com.aldavik.searchsb86.view.MyListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderDetailActivity extends BasePresenterActivity<OrderDetailPage.Presenter> implements OrderDetailPage.View {

    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bus_name)
    TextView busName;
    @BindView(R.id.tm_cls)
    TextView tmCls;
    @BindView(R.id.tm_regno)
    TextView tmRegno;
    @BindView(R.id.validity)
    TextView validity;
    @BindView(R.id.list_view)
    MyListView listView;
    @BindView(R.id.tm_status)
    TextView tmStatus;

    /**
     * Adapter for the timeline branch of setOrderDetail; it stays null when the work-log branch is
     * taken.
     */
    private OrderStatusAdapter orderStatusAdapter;
    private OrderListDetailAdapter mAdapter;
    /**
     * Steps for the timeline; setOrderDetail fills this list, reverses it and edits it in place
     * before handing it to the adapter.
     */
    private List<OrderStatus> orderStatusList = new ArrayList<>();
    /**
     * Replaced by the detail's own work-log list in the fallback branches.
     */
    private List<OrderDetail.Agency_work_log> agencyList = new ArrayList<>();

    /**
     * The extra keys here must match the keys initData reads back; the token is stored under
     * "accessToken", not "access_token".
     */
    public static void actionStart(Context context, String username, String mobile, String access_token, String register_no, String business_type) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("mobile", mobile);
        intent.putExtra("accessToken", access_token);
        intent.putExtra("register_no", register_no);
        intent.putExtra("business_type", business_type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must follow setContentView so the views exist, and must come before initView and
        // initData, because both use the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("订单详情");
        // Below Lollipop none of this runs, and the spacer view keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Lets content draw under the now-transparent status bar; vStatus is then sized to the
            // status bar height so the title row sits below the bar instead of under it.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.StatusBarLightMode(this);
            StatusbarColorUtils.setStatusBarDarkIcon(this, true);
            ViewGroup.LayoutParams layoutParams = vStatus.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            vStatus.setLayoutParams(layoutParams);
        }
    }

    private void initData() {
        String username = getIntent().getStringExtra("username");
        String mobile = getIntent().getStringExtra("mobile");
        String access_token = getIntent().getStringExtra("accessToken");
        String register_no = getIntent().getStringExtra("register_no");
        String business_type = getIntent().getStringExtra("business_type");
        // The order comes back through setOrderDetail.
        presenter.getOrderDetail(username, mobile, access_token, register_no, business_type);
    }

    @Override
    public void setOrderDetail(OrderDetail detail) {
        tmCls.setText(String.format("商标类别：%s", BizUtil.getTmCls(this, detail.getType())));
        busName.setText(String.format("商标名称：%s", detail.getProduct_name()));
        tmRegno.setText(String.format("商标注册号：%s", detail.getRegister_no()));
        validity.setText(String.format("有效期：%s", detail.getAdd_time()));

        // A null or empty process name leaves tmStatus unchanged; the exact value "未处理" is shown
        // as "材料预审" instead.
        if (!TextUtils.isEmpty(detail.getProcess_name())) {
            if (detail.getProcess_name().equals("未处理")) {
                tmStatus.setText("材料预审");
            } else {
                tmStatus.setText(detail.getProcess_name());

            }
        }

        // The timeline is used only when new_process is present and order_status has an entry for
        // this order's business type; in every other case the reversed work log is shown.
        if (detail.getNew_process() != null && detail.getOrder_status().get(detail.getBusinesstype_id()) != null ) {
            // Each value of the inner map becomes a placeholder step marked "0", added in the
            // map's iteration order; the keys themselves are never displayed.
            for (String time : detail.getOrder_status().get(detail.getBusinesstype_id()).keySet()) {
                OrderStatus orderStatus = new OrderStatus();
                orderStatus.setContent(detail.getOrder_status().get(detail.getBusinesstype_id()).get(time));
                orderStatus.setHisStatic("0");
                orderStatusList.add(orderStatus);
            }
            Collections.reverse(orderStatusList);
            int newProcessSize = detail.getNew_process().size();
            // With fewer placeholder steps than new_process entries, the set calls below would run
            // past the end of the list, so this case falls back to the work log.
            if (orderStatusList.size() < newProcessSize) {
                agencyList = detail.getAgency_work_log();
                Collections.reverse(agencyList);
                mAdapter = new OrderListDetailAdapter(this, agencyList);
                listView.setAdapter(mAdapter);
            } else {
                // Overwrites the first newProcessSize slots with "date\ncontent" steps: the last
                // new_process entry is marked "1" and the earlier ones "2". Example: placeholders
                // a,b,c,d reverse to d,c,b,a. Two entries p0 and p1 turn that into p0,p1,b,a, and
                // the second reverse gives a,b,p1,p0.
                for (int i = 0; i < newProcessSize; i++) {
                    OrderStatus orderStatus = new OrderStatus();
                    if (i == newProcessSize - 1) {
                        orderStatus.setContent(detail.getNew_process().get(i).getDate() + "\n" + detail.getNew_process().get(i).getContent());
                        orderStatus.setHisStatic("1");
                    } else {
                        orderStatus.setContent(detail.getNew_process().get(i).getDate() + "\n" + detail.getNew_process().get(i).getContent());
                        orderStatus.setHisStatic("2");
                    }
                    orderStatusList.set(i, orderStatus);
                }
                Collections.reverse(orderStatusList);
                orderStatusAdapter = new OrderStatusAdapter(this, orderStatusList);
                listView.setAdapter(orderStatusAdapter);
            }
        } else {
            // The list from the detail is reversed in place before the adapter receives it.
            agencyList = detail.getAgency_work_log();
            Collections.reverse(agencyList);
            mAdapter = new OrderListDetailAdapter(this, agencyList);
            listView.setAdapter(mAdapter);
        }
    }

    @Override
    public OrderDetailPage.Presenter initPresenter() {
        // Supplies the presenter that initData calls; this activity is passed in as its view.
        return new OrderDetailPresenter(this);
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }

    /**
     * Fixed display name reported to the base class for this page.
     */
    @Override
    protected String getUnderstandableName() {
        return "订单详情";
    }
}

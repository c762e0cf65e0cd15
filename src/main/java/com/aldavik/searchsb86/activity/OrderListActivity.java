/*
 * Lists the user's orders in groups and lets them search by phone number. initView reads the saved
 * phone and token, fills the search box and requests the list at once. The presenter replies
 * through setOrderList, which installs a new expandable adapter and records the mobile number, or
 * through requestOrderListFail, which installs an empty one. Tapping a child row opens
 * OrderDetailActivity for that row's registration number, using the saved phone and the last
 * recorded mobile.
 */
package com.aldavik.searchsb86.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.adapter.OrderExpandablListAdapter;
import com.aldavik.searchsb86.bean.OrderListResult;
import com.aldavik.searchsb86.mvp.OrderListPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.presenter.OrderListPresenter;
import com.aldavik.searchsb86.util.SharedPreferencesUtil;
import com.aldavik.searchsb86.util.StatusBarUtil;
import com.aldavik.searchsb86.util.StatusbarColorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListActivity extends BasePresenterActivity<OrderListPage.Presenter> implements OrderListPage.View {

    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_et_delete)
    ImageView ivSearchEtDelete;
    @BindView(R.id.listview)
    ExpandableListView listview;
    /**
     * Saved phone number. It is sent as the first argument of every list request and as the
     * username for detail pages, and stays empty until initView reads it.
     */
    private String tel = "";
    /**
     * Mobile number from the last successful list; empty until setOrderList runs.
     */
    private String mMobile = "";
    private OrderExpandablListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("我的订单");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.StatusBarLightMode(this);
            StatusbarColorUtils.setStatusBarDarkIcon(this, true);
            ViewGroup.LayoutParams layoutParams = vStatus.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            vStatus.setLayoutParams(layoutParams);
        }

        // Shows the clear icon only while the box holds text. The watcher is registered before the
        // prefill below, so a prefilled number also shows the icon.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    ivSearchEtDelete.setVisibility(View.GONE);
                } else {
                    ivSearchEtDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        tel = SharedPreferencesUtil.getMobilePhone(context);
        if (!TextUtils.isEmpty(tel)) {
            etSearch.setText(tel);
            etSearch.setSelection(etSearch.length());
        }
        String token = SharedPreferencesUtil.getToken(context);
        // On first load the saved number fills both arguments; a later search pairs it with the
        // typed number instead.
        presenter.getOrderList(tel, tel, token);

        listview.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Rows without a registration number only show a message. Either way the handler
            // returns true, marking the click as handled.
            OrderListResult.Data child = (OrderListResult.Data) mAdapter.getChild(groupPosition, childPosition);
            if (TextUtils.isEmpty(child.getRegister_no())) {
                showMsg("该条数据暂无详情信息!");
            } else {
                OrderDetailActivity.actionStart(context, tel, mMobile, SharedPreferencesUtil.getToken(context), child.getRegister_no(), child.getBusinesstype_id());
            }
            return true;
        });
    }

    @Override
    public void setOrderList(Map<String, List<OrderListResult.Data>> groups, List<String> groupsValue, String mobile) {
        // Each result replaces the adapter instead of updating the old one.
        mAdapter = new OrderExpandablListAdapter(context, groups, groupsValue);
        listview.setAdapter(mAdapter);
        mMobile = mobile;
    }

    @Override
    public void requestOrderListFail() {
        // Empty groups clear any list still shown from an earlier request.
        Map<String, List<OrderListResult.Data>> groups = new HashMap<>();
        List<String> groupsValue = new ArrayList<>();
        mAdapter = new OrderExpandablListAdapter(context, groups, groupsValue);
        listview.setAdapter(mAdapter);
    }

    @Override
    public OrderListPage.Presenter initPresenter() {
        return new OrderListPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_search, R.id.inquiry_btn, R.id.iv_search_et_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.inquiry_btn:
                call();
                break;
            case R.id.iv_search_et_delete:
                etSearch.setText("");
                break;
            case R.id.tv_search:
                // Input that is empty after trimming only shows a prompt and sends no request.
                String search = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(search)) {
                    showMsg("请输入手机号码");
                    return;
                }
                presenter.getOrderList(tel, search, SharedPreferencesUtil.getToken(context));
                break;

        }
    }

    /**
     * 拨打客服电话
     */
    public void call() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:4000000000"));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(phoneIntent);
    }

    @Override
    protected String getUnderstandableName() {
        return "订单查询";
    }
}

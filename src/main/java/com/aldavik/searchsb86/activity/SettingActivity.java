/*
 * Runs the settings screen. After the layout is set, ButterKnife fills the three view fields, and
 * then initView sets the title and wires two click handlers. The back icon closes the screen. The
 * cancel-account row logs a "user" analytics event, then opens CancelAccountActivity with the
 * stored mobile phone as its "account" extra. The presenter is an empty anonymous subclass, so the
 * click handlers are this screen's only behavior.
 */
package com.aldavik.searchsb86.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.activity.cancel.CancelAccountActivity;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.umeng.UMengHelper;
import com.aldavik.searchsb86.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BasePresenterActivity<BasePresenter> implements BaseView {

    @BindView(R.id.tvTitle)
    TextView title;
    @BindView(R.id.ivBack)
    ImageView back;
    @BindView(R.id.ll_cancel_account)
    LinearLayout cancelAccount;

    @Override
    public BasePresenter initPresenter() {
        return new BasePresenterImpl<BaseView>(this) {
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout, and initView needs the fields it fills.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        title.setText("设置");
        back.setOnClickListener((view) -> finish());
        cancelAccount.setOnClickListener((view) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("btn_click", "注销账号");
            UMengHelper.onEvent(context, "user", map);

            Intent intent = new Intent(this, CancelAccountActivity.class);
            intent.putExtra("account", SharedPreferencesUtil.getMobilePhone(context));
            startActivity(intent);
        });
    }
}

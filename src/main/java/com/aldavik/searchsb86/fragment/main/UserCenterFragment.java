/*
 * Shows the account screen: on each resume it sizes a status-bar spacer, switches between the
 * signed-out panel and the signed-in panel (with phone number and logout button), prints the app
 * version and restores the recommendation switch. Sign-in state is whether the "loginIfo" entry in
 * the "searchSB86" preferences is non-empty; initView and needLogin both read it, and logout
 * clears it along with "authKey" and "authToken" before redrawing. All menu taps go through one
 * onClick, which logs most of them as "user" events and sends signed-out users to LoginActivity
 * for entries that need an account. The switch changes only after the user confirms a dialog.
 */
package com.aldavik.searchsb86.fragment.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.activity.AboutCompanyActivity;
import com.aldavik.searchsb86.activity.LoginActivity;
import com.aldavik.searchsb86.activity.MyCouponActivity;
import com.aldavik.searchsb86.activity.MyWelfareActivity;
import com.aldavik.searchsb86.activity.OrderListActivity;
import com.aldavik.searchsb86.activity.SettingActivity;
import com.aldavik.searchsb86.activity.TMReleaseListActivity;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterFragment;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.umeng.UMengHelper;
import com.aldavik.searchsb86.util.CommonUtil;
import com.aldavik.searchsb86.util.DeviceUtil;
import com.aldavik.searchsb86.util.SPUtils;
import com.aldavik.searchsb86.util.SharedPreferencesUtil;
import com.aldavik.searchsb86.view.DefaultDialog;
import com.aldavik.searchsb86.view.MSwitch;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户中心
 */

public class UserCenterFragment extends BasePresenterFragment<BasePresenter> implements BaseView {

    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.ll_login_already)
    LinearLayout llLoginAlready;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.btn_logout)
    LinearLayout btnLogout;

    @BindView(R.id.switchRecommend)
    MSwitch mSwitch;


    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so a view must have
     * been created before the view is destroyed.
     */
    Unbinder unbinder;
    /**
     * Latest confirmation dialog, kept so the confirm callback can dismiss it; each switch tap
     * replaces it with a new one.
     */
    private DefaultDialog defaultDialog;
    /**
     * Key under the "setting" preferences holding the recommendation switch state; initView reads
     * it and the dialog callback writes it.
     */
    private String recommend = "personality_recommend";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_center, container, false);
        // Fills the @BindView fields and wires the @OnClick handler; initView uses these fields,
        // so it can only run after this.
        unbinder = ButterKnife.bind(this, view);

        return view;


    }


    /**
     * Called on every resume and again after logout, so it must be repeatable; setting visibility,
     * text and the switch listener again simply overwrites the previous values.
     */
    private void initView() {
        // From Lollipop up, the spacer's height is set to the status bar height; on older versions
        // its layout height is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams params = vStatus.getLayoutParams();
            params.height = getStatusBarHeight();
            vStatus.setLayoutParams(params);
        }
        // A null or empty login entry counts as signed out: the register panel is shown and the
        // account panel and logout button are hidden.
        if (TextUtils.isEmpty(CommonUtil.getSharedPreferences(context, "searchSB86", "loginIfo"))) {
            llRegister.setVisibility(View.VISIBLE);
            llLoginAlready.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
        } else {
            llRegister.setVisibility(View.GONE);
            llLoginAlready.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.VISIBLE);
            tvUsername.setText(SharedPreferencesUtil.getMobilePhone(context));
        }
        // Falls back to "未知" when the version name is null or empty; a version name of "2.1" gives
        // "版本v2.1".
        tvVersion.setText(String.format("版本v%s", TextUtils.isEmpty(DeviceUtil.getVersionName(context)) ? "未知" : DeviceUtil.getVersionName(context)));
        // The default of true means that when nothing is stored yet, recommendations show as on;
        // the cast expects the stored value to be a Boolean.
        mSwitch.setChecked((Boolean) SPUtils.get(context, "setting", recommend, true));
        // A tap does not save anything by itself; it hands the current checked state to the
        // confirmation dialog.
        mSwitch.setOnClickListener(view -> {
            // 个性推荐开关，确认后再切换
            showRecommendTipsDialog(mSwitch.isChecked());
        });
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Rebuilding on every resume picks up a sign-in completed in LoginActivity when the user
        // returns here.
        initView();
    }

    @Override
    public BasePresenter initPresenter() {
        // A bare presenter tied to this view; nothing in this fragment calls it.
        return new BasePresenterImpl<BaseView>(this) {
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the bound views and click listeners; unbinding the same binding twice throws.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_about, R.id.btn_coupon, R.id.btn_login, R.id.btn_register, R.id.btn_welfare, R.id.btn_release,
            R.id.btn_order_search, R.id.btn_logout, R.id.ll_login_already})
    public void onClick(View view) {
        // A new map is built for each tap but filled with a "btn_click" label only for the logged
        // buttons; login, register, release and the account panel send no event.
        Map<String, Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.btn_about:
                map.put("btn_click", "关于尚标");
                UMengHelper.onEvent(context, "user", map);
                startActivity(new Intent(context, AboutCompanyActivity.class));
                break;
            case R.id.btn_coupon:
                map.put("btn_click", "我的优惠券");
                UMengHelper.onEvent(context, "user", map);
                if (needLogin()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, MyCouponActivity.class));

                }
                break;
            case R.id.ll_login_already:
                // No login check here, because this panel is visible only when signed in.
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.btn_logout:
                map.put("btn_click", "退出登录");
                UMengHelper.onEvent(context, "user", map);
                // Removing all three entries signs the user out; initView then finds the login
                // entry empty and shows the signed-out layout.
                CommonUtil.removeSharedPreferences(context, "searchSB86", "loginIfo");
                CommonUtil.removeSharedPreferences(context, "searchSB86", "authKey");
                CommonUtil.removeSharedPreferences(context, "searchSB86", "authToken");
                initView();
                break;

            // Login and register fall through to the same screen.
            case R.id.btn_login:
            case R.id.btn_register:
                startActivity(new Intent(context, LoginActivity.class));
                break;
            case R.id.btn_order_search:
                map.put("btn_click", "订单状态查询");
                UMengHelper.onEvent(context, "user", map);
                if (needLogin()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, OrderListActivity.class));
                }

                break;
            case R.id.btn_release:
                if (needLogin()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, TMReleaseListActivity.class));
                }
                break;
            case R.id.btn_welfare:
                map.put("btn_click", "福利中心");
                UMengHelper.onEvent(context, "user", map);
                startActivity(new Intent(context, MyWelfareActivity.class));
                break;
        }
    }

    /**
     * True when no login entry is stored; this is the same test initView uses, so the buttons that
     * require login and the visible panel stay consistent.
     */
    private boolean needLogin() {
        return TextUtils.isEmpty(CommonUtil.getSharedPreferences(context, "searchSB86", "loginIfo"));
    }



    /**
     * selected is the switch state at tap time: true asks whether to turn recommendations off,
     * false whether to turn them on.
     */
    private void showRecommendTipsDialog(Boolean selected) {
        String msg = "";
        if (selected) {
            msg = "是否关闭个性推荐";
        } else {
            msg = "是否开启个性推荐";

        }
        defaultDialog = new DefaultDialog(context, R.style.add_dialog,
                msg, view -> {
            // On confirm, the inverse is both saved and shown, e.g. selected true stores false and
            // unchecks the switch; if the dialog is not confirmed, nothing is written.
            SPUtils.put(context, "setting", recommend, !selected);
            mSwitch.setChecked(!selected);
            defaultDialog.dismiss();
        });
        defaultDialog.show();
    }

    @Override
    protected String getUnderstandableName() {
        return "用户中心";
    }
}

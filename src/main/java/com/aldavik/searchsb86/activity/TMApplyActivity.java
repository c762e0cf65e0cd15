/*
 * Runs the trademark service page. After binding and status-bar setup, presenter.start() is
 * called, and setData fills the price labels from a map. Each handle button, or the search button
 * once a name is typed, opens a form dialog. Its fields are checked in order (category, phone,
 * name, gender) before an analytics event is logged and presenter.commitTel is called, and
 * commitSuccess closes that dialog. The consultation buttons first require stored login info and
 * otherwise open LoginActivity. businessid, regTitle and commitTelDialog are set in onClick and
 * read later by the submit handler and commitSuccess.
 */
package com.aldavik.searchsb86.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.mvp.TMApplyPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.presenter.TMApplyPresenter;
import com.aldavik.searchsb86.umeng.UMengHelper;
import com.aldavik.searchsb86.util.CommonUtil;
import com.aldavik.searchsb86.util.DeviceUtil;
import com.aldavik.searchsb86.util.SharedPreferencesUtil;
import com.aldavik.searchsb86.util.StatusBarUtil;
import com.aldavik.searchsb86.util.StatusbarColorUtils;

import java.util.HashMap;
import java.util.Map;

public class TMApplyActivity extends BasePresenterActivity<TMApplyPage.Presenter> implements TMApplyPage.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.et_tm_name)
    EditText etTmName;
    @BindView(R.id.tv_apply_price)
    TextView tvApplyPrice;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_withdraw_price)
    TextView tvWithdrawPrice;
    @BindView(R.id.tv_continuation_price)
    TextView tvContinuationPrice;
    /**
     * Kept as a field so commitSuccess can dismiss the dialog opened by the latest click; each new
     * click replaces it.
     */
    private AlertDialog commitTelDialog;
    /**
     * Set in onClick and read at submit time, so a submit sends the code of the button that opened
     * the dialog.
     */
    String businessid;
    String regTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tm_apply);
        ButterKnife.bind(this);
        initView();
        // start is called only after binding, so view callbacks such as setData find the bound
        // fields set.
        presenter.start();
    }

    private void initView() {
        tvTitle.setText("商标注册");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.StatusBarLightMode(this);
            StatusbarColorUtils.setStatusBarDarkIcon(TMApplyActivity.this, true);
            ViewGroup.LayoutParams layoutParams = vStatus.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            vStatus.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setData(Map<String, String> map) {
        // Each label changes only when its key maps to a non-empty value, so a missing key keeps
        // the layout's text. A value "300" shows as "¥300".
        if (!TextUtils.isEmpty(map.get("商标注册"))) {
            tvApplyPrice.setText(String.format("¥%s", map.get("商标注册")));
        }
        if (!TextUtils.isEmpty(map.get("商标转让手续"))) {
            tvSalePrice.setText(String.format("¥%s", map.get("商标转让手续")));
        }
        if (!TextUtils.isEmpty(map.get("商标撤三"))) {
            tvWithdrawPrice.setText(String.format("¥%s", map.get("商标撤三")));
        }
        if (!TextUtils.isEmpty(map.get("商标续展"))) {
            tvContinuationPrice.setText(String.format("¥%s", map.get("商标续展")));
        }
    }

    @Override
    public void commitSuccess() {
        if (commitTelDialog != null) {
            commitTelDialog.dismiss();
        }
        showMsg("提交成功！");
    }

    @Override
    public TMApplyPage.Presenter initPresenter() {
        return new TMApplyPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.ib_search, R.id.btn_apply_handle, R.id.btn_sale_handle, R.id.btn_continuation_handle, R.id.btn_withdraw_handle})
    public void onClick(View view) {
        String searchStr = "";
        AlertDialog.Builder builder;
        // Reset on every click so no title carries over from an earlier one; each case below then
        // sets its own.
        regTitle = "普通注册_";
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                return;
            case R.id.ib_search:
                // The search button needs a non-empty trimmed name. That name then prefills the
                // dialog, and the case uses business id "1" with the search title.
                if (TextUtils.isEmpty(etTmName.getText().toString().trim())) {
                    showMsg("请填写商标名称！");
                    return;
                }
                searchStr = etTmName.getText().toString().trim();
                businessid = "1";
                regTitle = "查询注册_";
                break;
            case R.id.btn_apply_handle:
                businessid = "1";
                regTitle = "普通注册_";
                break;
            case R.id.btn_sale_handle:
                businessid = "10";
                regTitle = "商标转让手续_";
                break;
            case R.id.btn_continuation_handle:
                businessid = "12";
                regTitle = "商标展续_";
                break;
            case R.id.btn_withdraw_handle:
                businessid = "11";
                regTitle = "商标撤三_";
                break;
        }
        // Every click except back reaches here and builds a fresh dialog. The etTmName below is
        // the dialog's own field and shadows the page's bound one.
        builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_apply_tm, null);
        builder.setView(dialogView);
        ImageView btnClose = dialogView.findViewById(R.id.btn_close);
        EditText etTmName = dialogView.findViewById(R.id.et_tm_name);
        EditText etTel = dialogView.findViewById(R.id.et_tel);
        EditText etName = dialogView.findViewById(R.id.et_name);
        EditText etTmtype = dialogView.findViewById(R.id.et_tm_type);
        RadioGroup rgGender = dialogView.findViewById(R.id.rg_gender);
        if (!TextUtils.isEmpty(searchStr)) {//设置商标名称
            etTmName.setText(searchStr);
            etTmName.setSelection(etTmName.length());
        }
        // The stored phone prefills the phone field, and setSelection puts the cursor after the
        // text.
        String mobilePhone = SharedPreferencesUtil.getMobilePhone(context);
        if (!TextUtils.isEmpty(mobilePhone)) {//设置联系电话
            etTel.setText(mobilePhone);
            etTel.setSelection(etTel.length());
        }
        ImageButton btnSubmit = dialogView.findViewById(R.id.btn_submit);
        commitTelDialog = builder.create();
        btnClose.setOnClickListener(v -> {//关闭
            commitTelDialog.dismiss();
        });
        btnSubmit.setOnClickListener(v -> {//提交咨询
            String brandName = etTmName.getText().toString().trim();
            String tmtype = etTmtype.getText().toString().trim();
            // An empty category is allowed; a value that is not a number from 1 to 45 (too large
            // for an int included) gets the message.
            if (!etTmtype.getText().toString().trim().equals("")) {
                int tmtypeInt;
                try {
                    tmtypeInt = Integer.parseInt(etTmtype.getText().toString().trim());
                } catch (NumberFormatException e) {
                    tmtypeInt = 0;
                }
                if (tmtypeInt < 1 || tmtypeInt > 45) {
                    showMsg("请填写正确的商标类别（1-45）");
                    Toast.makeText(context, "请填写正确的商标类别（1-45）", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            String tel = etTel.getText().toString().trim();
            // Checks run in a fixed order. The first failure shows its message and returns,
            // leaving the dialog open for correction.
            if (TextUtils.isEmpty(tel)) {
                showMsg("请填写联系电话！");
                return;
            }

            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showMsg("请填写您的姓名！");
                return;
            }
            String gender = "";
            // With no button checked, getCheckedRadioButtonId returns -1, so gender stays empty
            // and the submit stops with a message.
            switch (rgGender.getCheckedRadioButtonId()) {
                case R.id.rb_male:
                    gender = "男";
                    break;
                case R.id.rb_female:
                    gender = "女";
                    break;
            }
            if (TextUtils.isEmpty(gender)) {
                showMsg("请选择您的性别！");
                return;
            }
            // Without stored login info the user id is just the typed name. With it, the stored
            // phone is prefixed, so phone P and name N give "P_N".
            String userId = name;
            String loginIfo = CommonUtil.getSharedPreferences(context, "searchSB86", "loginIfo");
            if (!TextUtils.isEmpty(loginIfo)) {//已登录时加上手机号
                userId = SharedPreferencesUtil.getMobilePhone(context) + "_" + name;
            }
            Map<String, Object> map = new HashMap<>();
            // Title, brand, category, phone, user id and gender are joined with underscores. An
            // empty category leaves two underscores in a row, as in "普通注册_X__T_N_男".
            map.put("btn_click", regTitle + brandName + "_" + tmtype + "_" + tel + "_" + userId + "_" + gender);
            UMengHelper.onEvent(context, "tm_reg", map);
            // The first argument tags the source by joining a fixed prefix with the app's channel
            // and version name.
            presenter.commitTel("sb_Android_Search86_" + DeviceUtil.getChannel(this) + "_" + DeviceUtil.getVersionName(context), brandName, tel, userId, gender, businessid, tmtype);
        });
        // requestWindowFeature comes before show(). With no title bar and a transparent window
        // background, only the inflated layout is visible.
        commitTelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        commitTelDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        commitTelDialog.show();
    }

    @OnClick({R.id.btn_consultation, R.id.btn_sale_consultation, R.id.btn_continuation_consultation, R.id.btn_withdraw_consultation})
    public void onConsultationClick(View view) {
        String loginIfo = CommonUtil.getSharedPreferences(context, "searchSB86", "loginIfo");
        // Without stored login info the user is sent to LoginActivity, and no consultation is
        // opened and no event is logged.
        if (TextUtils.isEmpty(loginIfo)) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // The defaults match the first case. cateName picks the consultation category passed on,
        // while type only labels the analytics event.
        String cateName = "apply";
        String type = "商标注册";
        switch (view.getId()) {
            case R.id.btn_consultation:
                cateName = "apply";
                type = "商标注册";
                break;
            case R.id.btn_sale_consultation:
                cateName = "trade";
                type = "商标转让手续";
                break;
            case R.id.btn_continuation_consultation:
                cateName = "continuation";
                type = "商标续展";
                break;
            case R.id.btn_withdraw_consultation:
                cateName = "withdraw";
                type = "商标撤三";
                break;
        }
        // The title argument is this page's getUnderstandableName() value, not the chosen service.
        OnlineConsultationActivity.actionStart(this, "", cateName, getUnderstandableName(), "在线咨询");
        Map<String, Object> map = new HashMap<>();
        map.put("click_btn", "咨询客服_" + type);
        UMengHelper.onEvent(this, "tm_reg", map);
    }

    @Override
    protected String getUnderstandableName() {
        return "商标注册";
    }
}

package com.aldavik.searchsb86.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.mvp.TMReleasePage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.presenter.TMReleasePresenter;
import com.aldavik.searchsb86.util.GlideEngine;
import com.aldavik.searchsb86.util.SharedPreferencesUtil;
import com.aldavik.searchsb86.util.StatusBarUtil;
import com.aldavik.searchsb86.util.StatusbarColorUtils;

import java.util.ArrayList;

/**
 * 【功能】发布商标：可按注册号和类别查询商标信息填入表单，可选图片，提交后上架审核
 */
public class TMReleaseActivity extends BasePresenterActivity<TMReleasePage.Presenter> implements TMReleasePage.View {
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_reg_no)
    EditText etRegNo;
    @BindView(R.id.et_category)
    EditText etCategory;
    @BindView(R.id.et_tm_name)
    EditText etTmName;
    @BindView(R.id.iv_tm_img)
    ImageView ivTmImg;
    @BindView(R.id.et_holder)
    EditText etHolder;
    @BindView(R.id.et_app_date)
    EditText etAppDate;
    @BindView(R.id.et_use_range)
    EditText etUseRange;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * 查询到的商标图片地址，作为sbpic提交
     */
    private String imgUrl;
    /**
     * 本地选择的图片路径，提交前先上传
     */
    private String imgPath;
    private RequestOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tm_release);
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
        tvTitle.setText("发布商标");
        options = new RequestOptions().placeholder(R.drawable.default_image).error(R.drawable.default_image).fitCenter();
        // 从商标详情进入时带入商标信息
        setSearchResult(getIntent().getStringExtra("category"),
                getIntent().getStringExtra("reg_no"),
                getIntent().getStringExtra("tm_name"),
                getIntent().getStringExtra("img_url"),
                getIntent().getStringExtra("use_range"),
                getIntent().getStringExtra("sbholders"),
                getIntent().getStringExtra("sbkey"));
    }

    @Override
    public TMReleasePage.Presenter initPresenter() {
        return new TMReleasePresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.btn_search, R.id.iv_tm_img, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                presenter.search(etRegNo.getText().toString().trim(), etCategory.getText().toString().trim());
                break;
            case R.id.iv_tm_img:
                openAlbum();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void openAlbum() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!result.isEmpty()) {
                            imgPath = result.get(0).getRealPath();
                            Glide.with(TMReleaseActivity.this).load(imgPath).apply(options).into(ivTmImg);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void submit() {
        String regNo = etRegNo.getText().toString().trim();
        String intCls = etCategory.getText().toString().trim();
        String tmName = etTmName.getText().toString().trim();
        String price = etPrice.getText().toString().trim();
        presenter.submit(SharedPreferencesUtil.getMobilePhone(context),
                SharedPreferencesUtil.getToken(context),
                regNo,
                tmName,
                intCls,
                imgUrl,
                etHolder.getText().toString().trim(),
                etAppDate.getText().toString().trim(),
                etUseRange.getText().toString().trim(),
                etRemark.getText().toString().trim(),
                price,
                imgPath);
    }

    @Override
    public void setSearchResult(String intCls, String regNo, String tmName, String tmImg, String goodsCsv, String applicantCn, String appDate) {
        etCategory.setText(intCls);
        etRegNo.setText(regNo);
        etTmName.setText(tmName);
        etUseRange.setText(goodsCsv);
        etHolder.setText(applicantCn);
        etAppDate.setText(appDate);
        imgUrl = tmImg;
        // 已选本地图片时不覆盖
        if (TextUtils.isEmpty(imgPath) && !TextUtils.isEmpty(tmImg)) {
            Glide.with(this).load(tmImg).apply(options).into(ivTmImg);
        }
    }

    @Override
    public void searchFail(String intClass, String regNo) {
        etCategory.setText(intClass);
        etRegNo.setText(regNo);
    }

    /**
     * markName不为空表示发布成功
     */
    @Override
    public void setSubmitResult(String msg, String markName) {
        showMsg(msg);
        if (!TextUtils.isEmpty(markName)) {
            finish();
        }
    }

    @Override
    protected String getUnderstandableName() {
        return "发布商标";
    }
}

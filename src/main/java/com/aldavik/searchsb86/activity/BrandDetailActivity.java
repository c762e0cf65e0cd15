/*
 * Shows one trademark's details. A summary TM comes from the intent or saved state, and
 * onAttachedToWindow asks the presenter for the full detail by registration number, class and id.
 * The presenter answers through setDetail, which fills the views via init and stores the detail in
 * mBrand. Until then, canShowDialog and mBrand hold back the buttons. Buy and register open a
 * phone dialog that submits through commitTEL, and sale opens TMReleaseActivity for logged-in
 * users. The status, goods and applicant rows open child screens built from mBrand.
 */
package com.aldavik.searchsb86.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.bean.BrandDetail;
import com.aldavik.searchsb86.bean.CommitTel;
import com.aldavik.searchsb86.bean.TM;
import com.aldavik.searchsb86.mvp.BrandDetailPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.presenter.BrandDetailPresenter;
import com.aldavik.searchsb86.umeng.UMengHelper;
import com.aldavik.searchsb86.util.CommonUtil;
import com.aldavik.searchsb86.util.DeviceUtil;
import com.aldavik.searchsb86.util.SharedPreferencesUtil;
import com.aldavik.searchsb86.util.StatusBarUtil;
import com.aldavik.searchsb86.util.StatusbarColorUtils;
import com.aldavik.searchsb86.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandDetailActivity extends BasePresenterActivity<BrandDetailPage.Presenter> implements BrandDetailPage.View {
    @BindView(R.id.iv_detail_title)
    ImageView mIvTitle;
    @BindView(R.id.tv_detail_brand_name)
    TextView mTvName;
    @BindView(R.id.tv_detail_brand_category)
    TextView mTvCategory;
    @BindView(R.id.tv_detail_state)
    TextView mTvState;
    @BindView(R.id.tv_detail_proposer)
    TextView mTvProposer;
    @BindView(R.id.tv_detail_proxy)
    TextView mTvProxy;
    @BindView(R.id.tv_detail_brand_number)
    TextView mTvBrandNumber;
    @BindView(R.id.tv_detail_apply_time)
    TextView mTvApplyTime;
    @BindView(R.id.tv_detail_validity_time)
    TextView mTvValidityTime;
    @BindView(R.id.iv_current_status)
    ImageView mIvCurrentStatus;
    @BindView(R.id.ll_detail_status)
    LinearLayout mLlCurrentStatus;
    @BindView(R.id.iv_consultation)
    ImageView ivConsultation;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_detail_sale)
    LinearLayout llDetailSale;
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.ll_detail_sign_up)
    LinearLayout llDetailSignUp;
    /**
     * Summary passed in by the caller and kept across recreation through onSaveInstanceState.
     * Name, picture URL and status shown on screen come from here, not from the detail.
     */
    private TM brand;
    /**
     * Becomes true only at the end of init, after a detail has been drawn; until then showDialog
     * shows a wait message instead.
     */
    private boolean canShowDialog=false;
    /**
     * Full detail from the presenter; null until setDetail runs, and the row handlers return early
     * while it is null.
     */
    private BrandDetail.Brand mBrand;
    /**
     * Class names indexed by the numeric class, loaded in onCreate before any detail can arrive.
     */
    private String[] category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_detail);
        ButterKnife.bind(this);
        // After recreation the saved copy is used and the intent extra is ignored.
        if (savedInstanceState == null) {
            brand = (TM) getIntent().getSerializableExtra("brand");
        } else {
            brand = (TM) savedInstanceState.getSerializable("brand");
        }
        category = getResources().getStringArray(R.array.search_class);
        mTvTitle.setText("商标详情");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
        //自有库中的商标隐藏注册与出售入口
        if(brand.isInOurDB()){
            llDetailSignUp.setVisibility(View.GONE);
            llDetailSale.setVisibility(View.GONE);
        }
    }
    @Override
    public BrandDetailPage.Presenter initPresenter() {
        return new BrandDetailPresenter(this);
    }

    private void init(BrandDetail.Brand brand) {
        // Returns without drawing anything when the views are not bound.
        if (mIvTitle == null) {
            return;
        }
        try {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.default_image).error(R.drawable.default_image).dontAnimate().fitCenter();
            // Here this.brand is the summary and the parameter is the detail. The summary's
            // picture URL wins, and the detail's image is used only when that URL is empty.
            if(TextUtils.isEmpty(this.brand.getPicUrl())){
                Glide.with(this).load(brand.getTmImg()).apply(requestOptions).into(mIvTitle);
            }else{
                Glide.with(this).load(this.brand.getPicUrl()).apply(requestOptions).into(mIvTitle);
            }
        } catch (Exception e) {
            Log.w("glide", e.getMessage());
        }

        mTvName.setText(this.brand.getTmName());
        String category_name;
        try {
            // The class string is parsed and used as an array index: "9" picks category[9]. A
            // non-numeric or out-of-range value falls back to an empty name.
            category_name = category[Integer.parseInt(brand.getIntCls())];
        } catch (Exception r) {
            category_name = "";
            Log.e("error", "类别解析错误");
        }
        // Drops "第" and turns spaces into hyphens, so "第9 X" becomes "9-X".
        mTvCategory.setText(category_name.replace("第", "").replace(" ", "-"));
        // Empty, blank or the literal no-status text all show the same fixed text. The arrow is
        // hidden and the row is disabled, so taps on it are ignored.
        if (TextUtils.isEmpty(this.brand.getCurrentStatus())
                || TextUtils.isEmpty(this.brand.getCurrentStatus().trim())
                || "商标无状态".equals(this.brand.getCurrentStatus().trim())) {
            mTvState.setText("商标无状态");

            mIvCurrentStatus.setVisibility(View.INVISIBLE);
            mLlCurrentStatus.setEnabled(false);

        } else {
            mTvState.setText(this.brand.getCurrentStatus());

            mIvCurrentStatus.setVisibility(View.VISIBLE);
            mLlCurrentStatus.setEnabled(true);
        }
        mTvProposer.setText(brand.getApplicantCn());
        mTvBrandNumber.setText(brand.getRegNo());
        mTvApplyTime.setText(brand.getAppDate());
        // A null period, or one that is only the range word "至" with no dates around it, is shown
        // as blank.
        mTvValidityTime.setText(brand.getPrivateDate() == null || brand.getPrivateDate().trim().equals("至") ? "" : brand.getPrivateDate());
        mTvProxy.setText(brand.getAgent());

        Glide.with(context).load(R.drawable.consulation_gif).into(ivConsultation);
        // Set last, so the buttons unlock only after every field above has been filled.
        canShowDialog=true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Sends a fresh request each time the window is attached, including after the activity is
        // recreated.
        presenter.getDetail(brand.getRegNo(), brand.getIntCls(), brand.getId());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("brand", brand);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.btn_back)
    public void onBackButtonClick() {
        finish();
    }

    @OnClick({R.id.btn_detail_buy, R.id.ll_detail_sale,R.id.ll_detail_sign_up})
    public void showDialog(View view) {
        if(!canShowDialog){
            Toast.makeText(this,"数据加载中，请稍等",Toast.LENGTH_SHORT).show();
            return;
        }
        String action = "";
        String businessId = "";
        // Each button maps to an action tag and a business id that travel with the phone
        // submission. An unmatched id leaves both empty.
        switch (view.getId()) {
            case R.id.btn_detail_buy:
                action = "btn_buy";
                businessId="7";
                break;
            case R.id.ll_detail_sign_up:
                action = "btn_reg";
                businessId="8";
                break;
            case R.id.ll_detail_sale:
                action = "btn_sale";
                businessId="9";
                break;
        }
        // Selling needs the loaded detail and a login; without a login it opens LoginActivity and
        // goes no further.
        if(view.getId() == R.id.ll_detail_sale){
            if (mBrand == null) {
                showMsg("数据未加载完成，请重试！");
                return;
            }
            // Login is judged only by whether the "loginIfo" preference is non-empty.
            if (TextUtils.isEmpty(CommonUtil.getSharedPreferences(context,"searchSB86","loginIfo"))) {
                Intent i = new Intent(context,LoginActivity.class);
                startActivity(i);
                return;
            }

            String selectGoods = "";
            List<BrandDetail.Goods> goodsList = mBrand.getGoods();
            if (goodsList != null && !goodsList.isEmpty()) {
                // Goods names are joined with commas and no trailing comma, so A, B, C become
                // "A,B,C". A null or empty list gives "".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < goodsList.size(); i++) {
                    builder.append(goodsList.get(i).getGoodsName());
                    if(i != goodsList.size() - 1){
                        builder.append(",");
                    }
                }
                selectGoods = builder.toString();
            }

            Intent intent = new Intent(context, TMReleaseActivity.class);
            intent.putExtra("category", mBrand.getIntCls());
            intent.putExtra("reg_no", mBrand.getRegNo());
            intent.putExtra("tm_name", mBrand.getTmName());
            intent.putExtra("img_url", mBrand.getTmImg());
            intent.putExtra("use_range", selectGoods);
            intent.putExtra("sbholders", mBrand.getApplicantCn());
            intent.putExtra("sbkey", mBrand.getAppDate());
            startActivity(intent);
        }else{
            // Buy and register use the summary's name and registration number, so they work
            // without mBrand.
            showCommitDialog(brand.getTmName(), brand.getRegNo(), action,businessId);
        }


    }

    /**
     * The stored phone is sent only when logged in; otherwise an empty string goes. The first
     * argument tags the source with the install channel and version name. The event key joins
     * action and number, such as "btn_buy_" followed by the number, and isInOurDB picks the event
     * name.
     */
    private void commitTEL(CommitTel commitTel) {
        String phone="";
        if(!TextUtils.isEmpty(CommonUtil.getSharedPreferences(context,"searchSB86","loginIfo") )){
            phone = SharedPreferencesUtil.getMobilePhone(context);
        }
        presenter.commitTel("sb_Android_Search86_"+DeviceUtil.getChannel(this)+"_"+DeviceUtil.getVersionName(this), commitTel.getSbname(), brand.getIntCls(), commitTel.getTel(), commitTel.getAction(),commitTel.getBusinessId(),phone);

        Map<String, Object> map = new HashMap<>();
        map.put("click_btn", commitTel.getAction()+"_"+commitTel.getTel());
        if(brand.isInOurDB()){
            UMengHelper.onEvent(this,"tm_detail",map);
        }else{
            UMengHelper.onEvent(this,"home_search_detail",map);
        }
    }


    @OnClick(R.id.ll_detail_status)
    public void seeStatus() {
        if (mBrand == null) {
            return;
        }
        Intent intent = new Intent(this, StatusActivity.class);
        ArrayList list = new ArrayList<>();
        // A detail without a flow list opens an empty list.
        if (mBrand.getFlow() != null) list.addAll(mBrand.getFlow());
        // The list travels as a Serializable extra, so its elements must be serializable for the
        // intent to be delivered.
        intent.putExtra("flow", list);
        startActivity(intent);
    }


    @OnClick(R.id.ll_detail_product)
    public void seeProduct() {
        if (mBrand == null) {
            return;
        }
        Intent intent = new Intent(this, ProductListActivity.class);
        ArrayList<BrandDetail.Goods> list = new ArrayList<>();
        // A detail without a goods list opens an empty list.
        if (mBrand.getGoods() != null) list.addAll(mBrand.getGoods());
        intent.putExtra("goods", list);
        startActivity(intent);
    }

    @OnClick(R.id.ll_detail_proposer)
    public void seeProposer() {
        if (mBrand == null) {
            return;
        }
        // Null fields appear as the text "null", since string concatenation turns null into that
        // word.
        String content = "申请人名称："+mBrand.getApplicantCn()+"\n\n"
                +"申请人地址："+mBrand.getAddressCn()+"\n\n"
                +"申请人名称（英文）："+mBrand.getApplicantEn()+"\n\n"
                +"申请人地址（英文）："+mBrand.getAddressEn();
        Intent intent = new Intent(this, ProposerDetailActivity.class);
        intent.putExtra("info", content);
        startActivity(intent);
    }

    @Override
    protected String getUnderstandableName() {
        return "商标详情";
    }
    @Override
    public void setDetail(BrandDetail.Brand brand) {
        init(brand);
        mBrand = brand;
    }
    @Override
    public void commitSuccess(String sbname, String sbid, String businessid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_commit_tel_success,null);

        ImageView btnDetermine = view.findViewById(R.id.btn_determine);

        builder.setView(view);
        final AlertDialog dialog=builder.create();

        btnDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        // The no-title feature must be requested before show creates the dialog's content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();

    }

    /**
     * Pre-fills the stored phone and puts the cursor at its end. An invalid number keeps the
     * dialog open with a message.
     */
    private void showCommitDialog(final String sbname, final String sbid, final String action, final String businessid) {
        String phone = SharedPreferencesUtil.getMobilePhone(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_commit_tel,null);

        ImageView btnCancel = view.findViewById(R.id.btn_close);
        final EditText editText = view.findViewById(R.id.edit_text);
        editText.setText(TextUtils.isEmpty(phone) ? "" : phone);
        editText.setSelection(editText.getText().length());
        ImageView btnCommit = view.findViewById(R.id.btn_commit);

        builder.setView(view);
        final AlertDialog dialog=builder.create();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = editText.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || !Util.isMobileNO(phone)) {
                    showMsg("请输入正确的电话号码");
                    return;
                }
                CommitTel commitTel = new CommitTel();
                commitTel.setAction(action);
                commitTel.setSbid(sbid);
                commitTel.setSbname(sbname);
                commitTel.setTel(phone);
                commitTel.setBusinessId(businessid);
                commitTEL(commitTel);
                // Dismissed once commitTEL returns; commitSuccess shows the confirmation dialog
                // separately.
                dialog.dismiss();
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();

    }

    @OnClick(R.id.iv_consultation)
    public void onConsultationClick() {
        // Uses the summary, so it works before the detail loads. The name is trimmed and its
        // spaces become underscores, so "Blue Sky" becomes "Blue_Sky".
        OnlineConsultationActivity.actionStart(context, brand.getTmName().trim().replace(" ", "_"), "TMDetail",getUnderstandableName(), "在线咨询");
        Map<String, Object> map = new HashMap<>();
        map.put("click_btn","咨询");
        if(brand.isInOurDB()){
            UMengHelper.onEvent(this,"tm_detail",map);
        }else{
            UMengHelper.onEvent(this,"home_search_detail",map);
        }
    }

}

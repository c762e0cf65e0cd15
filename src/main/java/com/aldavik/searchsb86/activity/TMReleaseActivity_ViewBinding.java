package com.aldavik.searchsb86.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class TMReleaseActivity_ViewBinding implements Unbinder {
  private TMReleaseActivity target;

  private View btnBackView;

  private View btnSearchView;

  private View ivTmImgView;

  private View btnSubmitView;

  public TMReleaseActivity_ViewBinding(TMReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TMReleaseActivity_ViewBinding(final TMReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etRegNo = Utils.findRequiredViewAsType(source, R.id.et_reg_no, "field 'etRegNo'", EditText.class);
    target.etCategory = Utils.findRequiredViewAsType(source, R.id.et_category, "field 'etCategory'", EditText.class);
    target.etTmName = Utils.findRequiredViewAsType(source, R.id.et_tm_name, "field 'etTmName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_tm_img, "field 'ivTmImg' and method 'onClick'");
    target.ivTmImg = Utils.castView(view, R.id.iv_tm_img, "field 'ivTmImg'", ImageView.class);
    ivTmImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etHolder = Utils.findRequiredViewAsType(source, R.id.et_holder, "field 'etHolder'", EditText.class);
    target.etAppDate = Utils.findRequiredViewAsType(source, R.id.et_app_date, "field 'etAppDate'", EditText.class);
    target.etUseRange = Utils.findRequiredViewAsType(source, R.id.et_use_range, "field 'etUseRange'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TMReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatus = null;
    target.tvTitle = null;
    target.etRegNo = null;
    target.etCategory = null;
    target.etTmName = null;
    target.ivTmImg = null;
    target.etHolder = null;
    target.etAppDate = null;
    target.etUseRange = null;
    target.etPrice = null;
    target.etRemark = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    ivTmImgView.setOnClickListener(null);
    ivTmImgView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

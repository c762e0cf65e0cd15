package com.aldavik.searchsb86.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

/**
 * Binds the fields and the two click handlers of TMApplyActivity; unbind() undoes it once.
 */
public class TMApplyActivity_ViewBinding implements Unbinder {
  private TMApplyActivity target;
  private View viewBack;
  private View viewSearch;
  private View viewApplyHandle;
  private View viewSaleHandle;
  private View viewContinuationHandle;
  private View viewWithdrawHandle;
  private View viewConsultation;
  private View viewSaleConsultation;
  private View viewContinuationConsultation;
  private View viewWithdrawConsultation;

  public TMApplyActivity_ViewBinding(TMApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TMApplyActivity_ViewBinding(final TMApplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.etTmName = Utils.findRequiredViewAsType(source, R.id.et_tm_name, "field 'etTmName'", EditText.class);
    target.tvApplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_apply_price, "field 'tvApplyPrice'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvWithdrawPrice = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_price, "field 'tvWithdrawPrice'", TextView.class);
    target.tvContinuationPrice = Utils.findRequiredViewAsType(source, R.id.tv_continuation_price, "field 'tvContinuationPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_handle, "method 'onClick'");
    viewApplyHandle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sale_handle, "method 'onClick'");
    viewSaleHandle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continuation_handle, "method 'onClick'");
    viewContinuationHandle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_handle, "method 'onClick'");
    viewWithdrawHandle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_consultation, "method 'onConsultationClick'");
    viewConsultation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsultationClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sale_consultation, "method 'onConsultationClick'");
    viewSaleConsultation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsultationClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continuation_consultation, "method 'onConsultationClick'");
    viewContinuationConsultation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsultationClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_consultation, "method 'onConsultationClick'");
    viewWithdrawConsultation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsultationClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TMApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vStatus = null;
    target.etTmName = null;
    target.tvApplyPrice = null;
    target.tvSalePrice = null;
    target.tvWithdrawPrice = null;
    target.tvContinuationPrice = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewApplyHandle.setOnClickListener(null);
    viewApplyHandle = null;
    viewSaleHandle.setOnClickListener(null);
    viewSaleHandle = null;
    viewContinuationHandle.setOnClickListener(null);
    viewContinuationHandle = null;
    viewWithdrawHandle.setOnClickListener(null);
    viewWithdrawHandle = null;
    viewConsultation.setOnClickListener(null);
    viewConsultation = null;
    viewSaleConsultation.setOnClickListener(null);
    viewSaleConsultation = null;
    viewContinuationConsultation.setOnClickListener(null);
    viewContinuationConsultation = null;
    viewWithdrawConsultation.setOnClickListener(null);
    viewWithdrawConsultation = null;
  }
}

/*
 * Binds the eight view fields of OnSaleTmAdapter.ViewHolder to views found by id under one
 * inflated row, and releases them again on unbind. ButterKnife.bind in the ViewHolder constructor
 * reaches this class by the holder's class name, so the field names and ids here must match the
 * @BindView annotations there.
 */
package com.aldavik.searchsb86.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class OnSaleTmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnSaleTmAdapter.ViewHolder target;

  public OnSaleTmAdapter$ViewHolder_ViewBinding(OnSaleTmAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view is not of
    // the given type, so a row layout missing any of these ids cannot be bound.
    target.brandImage = Utils.findRequiredViewAsType(source, R.id.iv_item_brand, "field 'brandImage'", ImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_name, "field 'brandName'", TextView.class);
    target.brandNNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_number, "field 'brandNNumber'", TextView.class);
    target.proposer = Utils.findRequiredViewAsType(source, R.id.tv_item_proposer, "field 'proposer'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_category, "field 'category'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_state, "field 'state'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.btn_item_brand_buy, "field 'buy'", TextView.class);
    target.canpay = Utils.findRequiredViewAsType(source, R.id.canpay, "field 'canpay'", TextView.class);
  }

  @Override
  public void unbind() {
    OnSaleTmAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandImage = null;
    target.brandName = null;
    target.brandNNumber = null;
    target.proposer = null;
    target.category = null;
    target.state = null;
    target.buy = null;
    target.canpay = null;
  }
}

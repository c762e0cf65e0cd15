/*
 * Fills the eight view fields of a TMAdapter.ViewHolder from one search-result row and clears them
 * again. The constructor finds each view by id in source and checks that it exists and has the
 * field's type; unbind nulls the fields and the stored target.
 */
package com.aldavik.searchsb86.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class TMAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on null here to detect a second call
   * and throw IllegalStateException.
   */
  private TMAdapter.ViewHolder target;

  public TMAdapter$ViewHolder_ViewBinding(TMAdapter.ViewHolder target, View source) {
    this.target = target;

    target.brandImage = Utils.findRequiredViewAsType(source, R.id.iv_item_brand, "field 'brandImage'", ImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_name, "field 'brandName'", TextView.class);
    target.brandNNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_number, "field 'brandNNumber'", TextView.class);
    target.proposer = Utils.findRequiredViewAsType(source, R.id.tv_item_proposer, "field 'proposer'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_category, "field 'category'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_state, "field 'state'", TextView.class);
    // buy and canpay are looked up as TextView, so these ids must name TextView widgets in the row
    // layout, or the lookup throws.
    target.buy = Utils.findRequiredViewAsType(source, R.id.btn_item_brand_buy, "field 'buy'", TextView.class);
    target.canpay = Utils.findRequiredViewAsType(source, R.id.canpay, "field 'canpay'", TextView.class);
  }

  @Override
  public void unbind() {
    TMAdapter.ViewHolder target = this.target;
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

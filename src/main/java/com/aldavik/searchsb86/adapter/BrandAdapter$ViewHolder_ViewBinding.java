/*
 * Connects a BrandAdapter.ViewHolder to its row layout. The constructor looks up eight views by id
 * in the given row and stores them in the holder's fields, and unbind clears those fields again.
 * unbind may run only once after the constructor, because a second call finds no target and
 * throws.
 */
package com.aldavik.searchsb86.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class BrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrandAdapter.ViewHolder target;

  public BrandAdapter$ViewHolder_ViewBinding(BrandAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row or belongs to a view of the
    // wrong type, so the layout must contain all eight views.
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
    BrandAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so it fails instead of clearing twice.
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

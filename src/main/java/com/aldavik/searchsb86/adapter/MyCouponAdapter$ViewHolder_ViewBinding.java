/*
 * Connects a MyCouponAdapter.ViewHolder to the nine views of one coupon row: two background
 * images, the picture, the title, time, button, hint and exchange code texts, and a content
 * layout. The constructor finds each by id in source with the expected class. unbind sets every
 * field to null so the holder no longer references the row's views.
 */
package com.aldavik.searchsb86.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class MyCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCouponAdapter.ViewHolder target;

  public MyCouponAdapter$ViewHolder_ViewBinding(MyCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // A view with the right id but another type, such as something other than a LinearLayout at
    // content_view, fails here rather than when it is first used.
    target.couponBg = Utils.findRequiredViewAsType(source, R.id.coupon_bg, "field 'couponBg'", ImageView.class);
    target.couponBottombg = Utils.findRequiredViewAsType(source, R.id.coupon_bottombg, "field 'couponBottombg'", ImageView.class);
    target.actImg = Utils.findRequiredViewAsType(source, R.id.act_img, "field 'actImg'", ImageView.class);
    target.actTitle = Utils.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", TextView.class);
    target.actTime = Utils.findRequiredViewAsType(source, R.id.act_time, "field 'actTime'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.leadBtn = Utils.findRequiredViewAsType(source, R.id.lead_btn, "field 'leadBtn'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.exchangeCode = Utils.findRequiredViewAsType(source, R.id.exchange_code, "field 'exchangeCode'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCouponAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponBg = null;
    target.couponBottombg = null;
    target.actImg = null;
    target.actTitle = null;
    target.actTime = null;
    target.contentView = null;
    target.leadBtn = null;
    target.hint = null;
    target.exchangeCode = null;
  }
}

/*
 * Binds the six fields of OrderListDetailAdapter.ViewHolder to views found by id in one
 * item_order_histatic row, and nulls them on unbind so the holder no longer holds the row's views.
 * The two connector lines are fetched with findRequiredView and no type check because their fields
 * are plain View; the rest are checked against the given class.
 */
package com.aldavik.searchsb86.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class OrderListDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListDetailAdapter.ViewHolder target;

  public OrderListDetailAdapter$ViewHolder_ViewBinding(OrderListDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.pointView = Utils.findRequiredViewAsType(source, R.id.point_view, "field 'pointView'", LinearLayout.class);
    target.staticTime = Utils.findRequiredViewAsType(source, R.id.static_time, "field 'staticTime'", TextView.class);
    target.staticTv = Utils.findRequiredViewAsType(source, R.id.static_tv, "field 'staticTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListDetailAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.leftImg = null;
    target.bottomLine = null;
    target.pointView = null;
    target.staticTime = null;
    target.staticTv = null;
  }
}

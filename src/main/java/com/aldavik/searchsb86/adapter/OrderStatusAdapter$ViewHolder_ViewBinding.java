/*
 * Binds the six fields of OrderStatusAdapter.ViewHolder to views in one item_order_histatic row,
 * the same ids the detail timeline uses, and clears them on unbind. Lookups throw if an id is
 * missing from the row, and a second unbind throws because target is cleared first.
 */
package com.aldavik.searchsb86.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class OrderStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderStatusAdapter.ViewHolder target;

  public OrderStatusAdapter$ViewHolder_ViewBinding(OrderStatusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The line views are fetched as plain View, matching their field type, so no cast check is
    // made.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.pointView = Utils.findRequiredViewAsType(source, R.id.point_view, "field 'pointView'", LinearLayout.class);
    target.staticTime = Utils.findRequiredViewAsType(source, R.id.static_time, "field 'staticTime'", TextView.class);
    target.staticTv = Utils.findRequiredViewAsType(source, R.id.static_tv, "field 'staticTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderStatusAdapter.ViewHolder target = this.target;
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

/*
 * Connects a FlowAdapter.ViewHolder to its row. The constructor finds the date, image and content
 * views by id and stores them in the holder, and unbind clears them again.
 */
package com.aldavik.searchsb86.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class FlowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FlowAdapter.ViewHolder target;

  public FlowAdapter$ViewHolder_ViewBinding(FlowAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes this lookup throw.
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_item_flow_date, "field 'date'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_item_flow_image, "field 'image'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_item_flow_content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    FlowAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.image = null;
    target.content = null;
  }
}

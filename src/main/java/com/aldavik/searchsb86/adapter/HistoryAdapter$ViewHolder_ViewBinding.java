/*
 * Links a HistoryAdapter.ViewHolder to the title text and delete image inside one history row. The
 * constructor finds both by id in source, and unbind sets them back to null.
 */
package com.aldavik.searchsb86.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.ViewHolder target;

  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_history_item_title, "field 'title'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.btn_history_item_delete, "field 'delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    // A second unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.delete = null;
  }
}

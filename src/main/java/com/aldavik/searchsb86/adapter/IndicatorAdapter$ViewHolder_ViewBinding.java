/*
 * Fills an IndicatorAdapter.ViewHolder with the selected and unselected indicator images, found by
 * id in an item view. unbind clears both.
 */
package com.aldavik.searchsb86.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class IndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndicatorAdapter.ViewHolder target;

  /**
   * Both images must exist in source, with the given types, for the lookups to succeed.
   */
  public IndicatorAdapter$ViewHolder_ViewBinding(IndicatorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIndicatorSelected = Utils.findRequiredViewAsType(source, R.id.iv_indicator_selected, "field 'ivIndicatorSelected'", ImageView.class);
    target.ivIndicatorUnselected = Utils.findRequiredViewAsType(source, R.id.iv_indicator_unselected, "field 'ivIndicatorUnselected'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndicatorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so any later unbind hits the exception above.
    this.target = null;

    target.ivIndicatorSelected = null;
    target.ivIndicatorUnselected = null;
  }
}

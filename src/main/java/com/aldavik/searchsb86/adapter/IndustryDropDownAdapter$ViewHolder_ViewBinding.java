package com.aldavik.searchsb86.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

/**
 * Binds the industry cell's text by id and type, and clears it again.
 */
public class IndustryDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndustryDropDownAdapter.ViewHolder target;

  public IndustryDropDownAdapter$ViewHolder_ViewBinding(IndustryDropDownAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.tv_item_industry, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    IndustryDropDownAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}

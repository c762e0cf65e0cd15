package com.aldavik.searchsb86.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

/**
 * Binds the category row's name by id and type, and clears it again.
 */
public class PurchaseTMCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchaseTMCategoryAdapter.ViewHolder target;

  public PurchaseTMCategoryAdapter$ViewHolder_ViewBinding(PurchaseTMCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_item_category, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseTMCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}

/*
 * Connects a CategoryDropDownAdapter.ViewHolder to its grid cell. The constructor finds the text,
 * container and image views by id and stores them in the holder, and unbind clears them.
 */
package com.aldavik.searchsb86.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class CategoryDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryDropDownAdapter.ViewHolder target;

  public CategoryDropDownAdapter$ViewHolder_ViewBinding(CategoryDropDownAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.mLL = Utils.findRequiredViewAsType(source, R.id.ll_item_category, "field 'mLL'", LinearLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_item_category, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryDropDownAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mLL = null;
    target.mImage = null;
  }
}

/*
 * Connects a ProposerAdapter.ViewHolder to the four views of one proposer row, then lets them go
 * again. The constructor finds each view by id in the source view and stores it in the holder;
 * unbind clears those fields and the stored target.
 */
package com.aldavik.searchsb86.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class ProposerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It stays non-null from construction until unbind, which sets it to null
   * to mark the binding as cleared.
   */
  private ProposerAdapter.ViewHolder target;

  public ProposerAdapter$ViewHolder_ViewBinding(ProposerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_item_proposer_name, "field 'name'", TextView.class);
    target.proposer_class = Utils.findRequiredViewAsType(source, R.id.tv_item_proposer_class, "field 'proposer_class'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.tv_item_proposer_brand_number, "field 'number'", TextView.class);
    target.proposer_class_img = Utils.findRequiredViewAsType(source, R.id.iv_item_proposer_class, "field 'proposer_class_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProposerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.proposer_class = null;
    target.number = null;
    target.proposer_class_img = null;
  }
}

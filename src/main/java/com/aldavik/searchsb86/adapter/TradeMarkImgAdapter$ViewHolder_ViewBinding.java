/*
 * Binds and releases the grid image view of a TradeMarkImgAdapter.ViewHolder: the constructor
 * finds R.id.grid_img under the source view and stores it in gridImg, and unbind clears it.
 */
package com.aldavik.searchsb86.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class TradeMarkImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TradeMarkImgAdapter.ViewHolder target;

  public TradeMarkImgAdapter$ViewHolder_ViewBinding(TradeMarkImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.gridImg = Utils.findRequiredViewAsType(source, R.id.grid_img, "field 'gridImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    TradeMarkImgAdapter.ViewHolder target = this.target;
    // target is cleared before gridImg, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridImg = null;
  }
}

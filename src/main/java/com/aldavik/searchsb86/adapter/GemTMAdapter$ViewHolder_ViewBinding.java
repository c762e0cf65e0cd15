/*
 * Fills the view fields of a GemTMAdapter.ViewHolder from one inflated row and empties them again.
 * The constructor looks up each of the four views by resource id inside source, with its expected
 * class, and stores it in the holder. unbind sets them back to null.
 */
package com.aldavik.searchsb86.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class GemTMAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, so a second unbind call fails.
   */
  private GemTMAdapter.ViewHolder target;

  public GemTMAdapter$ViewHolder_ViewBinding(GemTMAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivTmImg = Utils.findRequiredViewAsType(source, R.id.iv_tm_img, "field 'ivTmImg'", ImageView.class);
    target.tvTmName = Utils.findRequiredViewAsType(source, R.id.tv_tm_name, "field 'tvTmName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    GemTMAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTmImg = null;
    target.tvTmName = null;
    target.tvIntroduce = null;
    target.tvPrice = null;
  }
}

package com.aldavik.searchsb86.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

/**
 * Binds the welfare row's picture and title by id and type, and clears them again.
 */
public class MyWelfareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyWelfareAdapter.ViewHolder target;

  public MyWelfareAdapter$ViewHolder_ViewBinding(MyWelfareAdapter.ViewHolder target, View source) {
    this.target = target;

    target.actImg = Utils.findRequiredViewAsType(source, R.id.iv_item_welfare, "field 'actImg'", ImageView.class);
    target.actTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_welfare_title, "field 'actTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWelfareAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actImg = null;
    target.actTitle = null;
  }
}

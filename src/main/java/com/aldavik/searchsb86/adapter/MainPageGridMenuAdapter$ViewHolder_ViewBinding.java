/*
 * Fills a MainPageGridMenuAdapter.ViewHolder with the icon and menu title views of one grid cell,
 * looked up by id in source. unbind releases both.
 */
package com.aldavik.searchsb86.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class MainPageGridMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainPageGridMenuAdapter.ViewHolder target;

  public MainPageGridMenuAdapter$ViewHolder_ViewBinding(MainPageGridMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string argument names the field in the failure message if a view is missing.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'menuName'", TextView.class);
  }

  @Override
  public void unbind() {
    MainPageGridMenuAdapter.ViewHolder target = this.target;
    // Repeated unbind calls are rejected once the holder reference is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.menuName = null;
  }
}

/*
 * Binds the five views of a TMReleaseAdapter.ViewHolder from one release row by id and nulls them
 * in unbind. Each lookup throws if the id is missing from source or the view's type does not match
 * the field.
 */
package com.aldavik.searchsb86.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class TMReleaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TMReleaseAdapter.ViewHolder target;

  public TMReleaseAdapter$ViewHolder_ViewBinding(TMReleaseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tmImg = Utils.findRequiredViewAsType(source, R.id.tm_img, "field 'tmImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cls = Utils.findRequiredViewAsType(source, R.id.cls, "field 'cls'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets unbind clear the holder while making
    // any later unbind call throw.
    TMReleaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmImg = null;
    target.name = null;
    target.cls = null;
    target.time = null;
    target.status = null;
  }
}

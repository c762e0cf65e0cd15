/*
 * Fills and clears the activity's view fields. The constructor looks up each view by id in the
 * window's decor view and casts it, and unbind nulls the fields and drops the target, so a second
 * unbind fails.
 */
package com.aldavik.searchsb86.activity.cancel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  private CancelAccountActivity target;

  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    // The decor view is used as the source, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type, and the message names
    // the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'back'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'phone'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'submit'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.phone = null;
    target.submit = null;
  }
}

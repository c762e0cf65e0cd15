/*
 * Binds and clears the verification page's six views by id. The constructor looks each one up in
 * the source view and casts it, and unbind nulls every field and forgets the target, so a second
 * call throws.
 */
package com.aldavik.searchsb86.activity.cancel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class CancelAccountVerificationActivity_ViewBinding implements Unbinder {
  private CancelAccountVerificationActivity target;

  @UiThread
  public CancelAccountVerificationActivity_ViewBinding(CancelAccountVerificationActivity target) {
    // The source is the window's decor view, so binding only works after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountVerificationActivity_ViewBinding(CancelAccountVerificationActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'back'", ImageView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'submit'", TextView.class);
    target.vCode = Utils.findRequiredViewAsType(source, R.id.tvVCode, "field 'vCode'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'phone'", TextView.class);
    // The code entry is fetched as a TextView to match the field's declared type.
    target.etVCode = Utils.findRequiredViewAsType(source, R.id.etVCode, "field 'etVCode'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelAccountVerificationActivity target = this.target;
    // Clearing the target first makes unbind callable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.submit = null;
    target.vCode = null;
    target.phone = null;
    target.etVCode = null;
  }
}

/*
 * Binds and releases the submit page's five views. The constructor looks each id up in the given
 * source view and casts it to the field's type, and unbind clears the fields once and throws if
 * called again.
 */
package com.aldavik.searchsb86.activity.cancel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class CancelAccountSubmitActivity_ViewBinding implements Unbinder {
  private CancelAccountSubmitActivity target;

  @UiThread
  public CancelAccountSubmitActivity_ViewBinding(CancelAccountSubmitActivity target) {
    // The decor view is used as the source, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountSubmitActivity_ViewBinding(CancelAccountSubmitActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'back'", ImageView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'submit'", TextView.class);
    // The reason box is required even though its text is only read when the fifth reason is
    // chosen.
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CancelAccountSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.submit = null;
    target.etReason = null;
    target.recyclerView = null;
  }
}

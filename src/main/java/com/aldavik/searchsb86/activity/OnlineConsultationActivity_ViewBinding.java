/*
 * Binds OnlineConsultationActivity's status spacer, title text and web container by id, and sends
 * clicks on btn_back to the activity's no-argument onClick. unbind clears the three fields and the
 * listener, and it throws if called a second time.
 */
package com.aldavik.searchsb86.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class OnlineConsultationActivity_ViewBinding implements Unbinder {
  private OnlineConsultationActivity target;

  private View btnBackView;

  public OnlineConsultationActivity_ViewBinding(OnlineConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineConsultationActivity_ViewBinding(final OnlineConsultationActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up without a type because the field is a plain View.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    // Kept only so unbind can remove the listener, since the activity has no field for the back
    // button.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineConsultationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatus = null;
    target.tvTitle = null;
    target.content = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

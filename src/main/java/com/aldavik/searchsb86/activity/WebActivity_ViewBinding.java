/*
 * Binds WebActivity's five view fields from a root view and wires its left title bar icon to
 * onClick. unbind clears them and removes the listener. The left icon is looked up once and serves
 * both as the tvTextbarLeft field and as the click target.
 */
package com.aldavik.searchsb86.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View tvTextbarLeftView;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_textbar_left, "field 'tvTextbarLeft' and method 'onClick'");
    // castView throws if the view with this id is not an ImageView, naming the field in the
    // message.
    target.tvTextbarLeft = Utils.castView(view, R.id.tv_textbar_left, "field 'tvTextbarLeft'", ImageView.class);
    tvTextbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, matching WebActivity's handler.
        target.onClick();
      }
    });
    target.tvTextbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_textbar_center, "field 'tvTextbarCenter'", TextView.class);
    target.tvTextbarRight = Utils.findRequiredViewAsType(source, R.id.tv_textbar_right, "field 'tvTextbarRight'", TextView.class);
    target.webLinear = Utils.findRequiredViewAsType(source, R.id.web_linear, "field 'webLinear'", LinearLayout.class);
    // vStatus is typed as a plain View, so no cast is needed.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTextbarLeft = null;
    target.tvTextbarCenter = null;
    target.tvTextbarRight = null;
    target.webLinear = null;
    target.vStatus = null;

    tvTextbarLeftView.setOnClickListener(null);
    tvTextbarLeftView = null;
  }
}

/*
 * Binds WebHtmlActivity's left icon, title and web container views from a root view, and sends
 * left icon clicks to onClick with the clicked view. unbind nulls the fields, removes the listener
 * and throws if called twice.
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

public class WebHtmlActivity_ViewBinding implements Unbinder {
  private WebHtmlActivity target;

  private View tvTextbarLeftView;

  public WebHtmlActivity_ViewBinding(WebHtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebHtmlActivity_ViewBinding(final WebHtmlActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_textbar_left, "field 'leftView' and method 'onClick'");
    // The same view is used as the leftView field and the click target; the cast throws if it is
    // not an ImageView.
    target.leftView = Utils.castView(view, R.id.tv_textbar_left, "field 'leftView'", ImageView.class);
    tvTextbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity's switch on its id finds the left icon case.
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_textbar_center, "field 'title'", TextView.class);
    target.webLinear = Utils.findRequiredViewAsType(source, R.id.web_linear, "field 'webLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebHtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftView = null;
    target.title = null;
    target.webLinear = null;

    tvTextbarLeftView.setOnClickListener(null);
    tvTextbarLeftView = null;
  }
}

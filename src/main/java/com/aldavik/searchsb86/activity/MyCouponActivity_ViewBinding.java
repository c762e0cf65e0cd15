/*
 * Binds MyCouponActivity's title text and pull-to-refresh list by id, and sends clicks on the
 * tv_textbar_left view to the activity's no-argument onClick. unbind clears both fields and the
 * listener, and it throws if called a second time.
 */
package com.aldavik.searchsb86.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.aldavik.searchsb86.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  private View tvTextbarLeftView;

  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.tvTextbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_textbar_center, "field 'tvTextbarCenter'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tv_textbar_left, "method 'onClick'");
    // Kept only so unbind can remove the listener, since the activity has no field for this view.
    tvTextbarLeftView = view;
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
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTextbarCenter = null;
    target.listView = null;

    tvTextbarLeftView.setOnClickListener(null);
    tvTextbarLeftView = null;
  }
}

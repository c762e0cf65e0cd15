/*
 * Connects TMReleaseListActivity's view fields and click handler to views found under a root view,
 * and undoes that on unbind. The constructor fills four fields and attaches debouncing click
 * listeners to the back and release buttons, which forward to the activity's onClick. unbind
 * clears the same fields and listeners and may run only once.
 */
package com.aldavik.searchsb86.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.aldavik.searchsb86.R;

public class TMReleaseListActivity_ViewBinding implements Unbinder {
  private TMReleaseListActivity target;

  private View btnBackView;

  private View btnReleaseView;

  public TMReleaseListActivity_ViewBinding(TMReleaseListActivity target) {
    // Uses the window decor view as the root, so the activity's content view must already be set
    // or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public TMReleaseListActivity_ViewBinding(final TMReleaseListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field in the message, so a layout
    // change breaks at bind time rather than later as a null field.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons forward to the same onClick, which dispatches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onClick'");
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TMReleaseListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatus = null;
    target.tvTitle = null;
    target.mainTab = null;
    target.container = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
  }
}

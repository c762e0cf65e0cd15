/*
 * Connects UserCenterFragment to its inflated layout. The constructor looks up each required view
 * by id, assigns views to the fragment's fields, and attaches debounced listeners so that taps on
 * nine views are forwarded to the fragment's single onClick. Each clicked view is also kept in a
 * private field so that unbind can later detach its listener. unbind clears the fragment's view
 * fields and every listener, and may run only once per binding.
 */
package com.aldavik.searchsb86.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.view.MSwitch;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private UserCenterFragment target;

  /**
   * View for ll_login_already, kept only so unbind can remove its listener; the other view fields
   * do the same for their own ids.
   */
  private View view2131296672;

  private View view2131296396;

  private View view2131296395;

  private View view2131296403;

  private View view2131296400;

  private View view2131296404;

  private View view2131296385;

  private View view2131296415;

  private View view2131296375;

  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field in the
    // message, so a layout missing any of these ids fails at bind time.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    // ll_login_already is both a field and a click target, so it is looked up once, cast for the
    // field, stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_login_already, "field 'llLoginAlready' and method 'onClick'");
    target.llLoginAlready = Utils.castView(view, R.id.ll_login_already, "field 'llLoginAlready'", LinearLayout.class);
    view2131296672 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", LinearLayout.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switchRecommend, "field 'mSwitch'", MSwitch.class);
    // btn_login has no field in the fragment; only its listener is attached, and the view is kept
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_search, "method 'onClick'");
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onClick'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_coupon, "method 'onClick'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_welfare, "method 'onClick'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about, "method 'onClick'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterFragment target = this.target;
    // Throws on a second call instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding marks itself as used.
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be freed while the fragment
    // object lives on.
    target.vStatus = null;
    target.llRegister = null;
    target.tvUsername = null;
    target.llLoginAlready = null;
    target.tvVersion = null;
    target.btnLogout = null;
    target.mSwitch = null;

    // Removing each listener drops the views' references back to the fragment held by the
    // anonymous listener classes.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}

/*
 * Connects a LoginWithWelcomeActivity to the views of its layout. The constructor looks up each
 * required view by id, stores five of them in the activity's fields, and sends clicks on five
 * views to the activity's onClick(View). unbind undoes this by nulling the fields and removing
 * every listener, and it can succeed only once for each binding.
 */
package com.aldavik.searchsb86.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class LoginWithWelcomeActivity_ViewBinding implements Unbinder {
  private LoginWithWelcomeActivity target;

  /**
   * These click-bound views are held here so unbind can detach their listeners. codeBtn and
   * touristVisit are also stored in the activity, but login, tiaokuan and xieyi are kept only
   * here.
   */
  private View codeBtnView;

  private View touristVisitView;

  private View loginView;

  private View tiaokuanView;

  private View xieyiView;

  /**
   * Uses the window's decor view as the root, so the activity must have set its content view
   * first, or the required lookups below find nothing.
   */
  public LoginWithWelcomeActivity_ViewBinding(LoginWithWelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginWithWelcomeActivity_ViewBinding(final LoginWithWelcomeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if source has no view with that id, and the typed forms also
    // throw if the view has another class. The quoted text names the field or method in that
    // error.
    target.yinsicheck = Utils.findRequiredViewAsType(source, R.id.yinsicheck, "field 'yinsicheck'", CheckBox.class);
    target.quickPhone = Utils.findRequiredViewAsType(source, R.id.quick_phone, "field 'quickPhone'", EditText.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onClick'");
    target.codeBtn = Utils.castView(view, R.id.code_btn, "field 'codeBtn'", TextView.class);
    codeBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClick once. Every listener here passes the clicked
    // view, so the activity's single onClick must tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tourist_visit, "field 'touristVisit' and method 'onClick'");
    target.touristVisit = Utils.castView(view, R.id.tourist_visit, "field 'touristVisit'", TextView.class);
    touristVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiaokuan, "method 'onClick'");
    tiaokuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onClick'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginWithWelcomeActivity target = this.target;
    // A second call fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yinsicheck = null;
    target.quickPhone = null;
    target.verificationCode = null;
    target.codeBtn = null;
    target.touristVisit = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    touristVisitView.setOnClickListener(null);
    touristVisitView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    tiaokuanView.setOnClickListener(null);
    tiaokuanView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}

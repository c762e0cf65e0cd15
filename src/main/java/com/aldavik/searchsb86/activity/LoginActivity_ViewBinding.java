/*
 * Generated ButterKnife binder for LoginActivity. The constructor looks up each id in the given
 * root view and writes it into the activity's package-visible field. For the five clickable ids it
 * installs a listener that forwards to the single onClick method. The five view fields keep those
 * clickable views so unbind can remove their listeners and drop every reference.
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

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view7f0900bf;
    private View view7f0901ac;
    private View view7f09031b;
    private View view7f0902aa;
    private View view7f09036b;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Without an explicit root, the window's decor view is searched, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or has another type.
        target.yinsicheck = Utils.findRequiredViewAsType(source, R.id.yinsicheck, "field 'yinsicheck'", CheckBox.class);
        target.tvTextbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_textbar_center, "field 'tvTextbarCenter'", TextView.class);
        target.quickPhone = Utils.findRequiredViewAsType(source, R.id.quick_phone, "field 'quickPhone'", EditText.class);
        // A view that has both a field and a click method is looked up once, cast for the field
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onClick'");
        target.codeBtn = Utils.castView(view, R.id.code_btn, "field 'codeBtn'", TextView.class);
        view7f0900bf = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
        // forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
        view7f0901ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back arrow and the two legal links get only a click binding, with no field.
        view = Utils.findRequiredView(source, R.id.tv_textbar_left, "method 'onClick'");
        view7f09031b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tiaokuan, "method 'onClick'");
        view7f0902aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xieyi, "method 'onClick'");
        view7f09036b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yinsicheck = null;
        target.tvTextbarCenter = null;
        target.quickPhone = null;
        target.codeBtn = null;
        target.verificationCode = null;
        target.login = null;

        // Clearing the listeners breaks each view's reference back to the activity.
        view7f0900bf.setOnClickListener(null);
        view7f0900bf = null;
        view7f0901ac.setOnClickListener(null);
        view7f0901ac = null;
        view7f09031b.setOnClickListener(null);
        view7f09031b = null;
        view7f0902aa.setOnClickListener(null);
        view7f0902aa = null;
        view7f09036b.setOnClickListener(null);
        view7f09036b = null;
    }
}

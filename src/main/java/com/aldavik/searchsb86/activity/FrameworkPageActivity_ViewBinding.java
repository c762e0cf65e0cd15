/*
 * Binds the bottom tab bar of FrameworkPageActivity. It stores the eight icon and label views in
 * the activity's fields and sends clicks on the four tab buttons to a single onClick, which tells
 * them apart by view id. The button views are kept privately so unbind can detach their listeners.
 * unbind is valid once, after construction, and clears both the fields and the listeners.
 */
package com.aldavik.searchsb86.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class FrameworkPageActivity_ViewBinding implements Unbinder {

    private FrameworkPageActivity target;

    private View view7f08006f;
    private View view7f08008e;
    private View view7f080070;
    private View view7f080077;

    /**
     * Binds against the decor view, so the tab ids must be present in the window's content.
     */
    public FrameworkPageActivity_ViewBinding(FrameworkPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FrameworkPageActivity_ViewBinding(final FrameworkPageActivity target, View source) {
        this.target = target;

        View view;
        // Lookups throw when an id is missing or has the wrong type, so after binding
        // setIconAndTabColor can use these fields without null checks.
        target.ivHomePage = Utils.findRequiredViewAsType(source, R.id.iv_home_page, "field 'ivHomePage'", ImageView.class);
        target.tvHomePage = Utils.findRequiredViewAsType(source, R.id.tv_home_page, "field 'tvHomePage'", TextView.class);
        target.ivPurchaseTm = Utils.findRequiredViewAsType(source, R.id.iv_purchase_tm, "field 'ivPurchaseTm'", ImageView.class);
        target.tvPurchaseTm = Utils.findRequiredViewAsType(source, R.id.tv_purchase_tm, "field 'tvPurchaseTm'", TextView.class);
        target.ivOnline = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'ivOnline'", ImageView.class);
        target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
        target.ivUserCenter = Utils.findRequiredViewAsType(source, R.id.iv_user_center, "field 'ivUserCenter'", ImageView.class);
        target.tvUserCenter = Utils.findRequiredViewAsType(source, R.id.tv_user_center, "field 'tvUserCenter'", TextView.class);
        // The tab buttons have no activity field; they are reachable only through these
        // references, and all four route to onClick with the tapped view.
        view = Utils.findRequiredView(source, R.id.btn_home_page, "method 'onClick'");
        view7f08006f = view;
        // Debouncing drops a repeat tap delivered before the previous one is handled, on top of
        // onClick's own already-current check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_purchase_tm, "method 'onClick'");
        view7f08008e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_online_consultation, "method 'onClick'");
        view7f080070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_center, "method 'onClick'");
        view7f080077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw rather than touch fields that are
        // already nulled.
        FrameworkPageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivHomePage = null;
        target.tvHomePage = null;
        target.ivPurchaseTm = null;
        target.tvPurchaseTm = null;
        target.ivOnline = null;
        target.tvOnline = null;
        target.ivUserCenter = null;
        target.tvUserCenter = null;

        // Detaching each listener releases the activity that the anonymous listener captured, so
        // the buttons no longer refer back to it.
        view7f08006f.setOnClickListener(null);
        view7f08006f = null;
        view7f08008e.setOnClickListener(null);
        view7f08008e = null;
        view7f080070.setOnClickListener(null);
        view7f080070 = null;
        view7f080077.setOnClickListener(null);
        view7f080077 = null;
    }
}

/*
 * Binds ProposerDetailActivity's title, content text and status placeholder fields to views found
 * by id in its content view, and sends clicks on the back button to close(). Each lookup throws
 * through ButterKnife's Utils when the view is missing or of the wrong type. The click listener is
 * a DebouncingOnClickListener that ignores rapid repeat clicks. unbind nulls the fields, detaches
 * the listener and throws if called a second time.
 */
package com.aldavik.searchsb86.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class ProposerDetailActivity_ViewBinding implements Unbinder {
    private ProposerDetailActivity target;

    /**
     * Held so unbind can remove the listener set on the back button.
     */
    private View viewClose;

    public ProposerDetailActivity_ViewBinding(ProposerDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProposerDetailActivity_ViewBinding(final ProposerDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // vStatus is bound as a plain View, so no type cast is checked.
        target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_proposer_detail, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'close'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        ProposerDetailActivity target = this.target;
        // target is null only after an earlier unbind, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.vStatus = null;
        target.mTvContent = null;

        // Detaching the listener releases the anonymous class's hold on the activity.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}

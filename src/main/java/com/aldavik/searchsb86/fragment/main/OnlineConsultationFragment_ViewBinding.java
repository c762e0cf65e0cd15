/*
 * Wires the online consultation fragment's status spacer, back button, title and content container
 * from the inflated layout into its fields, and nulls those fields again when unbound.
 */
package com.aldavik.searchsb86.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class OnlineConsultationFragment_ViewBinding implements Unbinder {
    private OnlineConsultationFragment target;

    public OnlineConsultationFragment_ViewBinding(OnlineConsultationFragment target, View source) {
        this.target = target;

        target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OnlineConsultationFragment target = this.target;
        // The first unbind nulls target, so a second call fails here; each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vStatus = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.content = null;
    }
}

/*
 * Binds ProposerBrandListActivity's title text and brand list fields to views found by id in its
 * content view, and sends clicks on the left title-bar view to back(). Lookups go through
 * ButterKnife's Utils, which throws when a required view is absent or has the wrong type. The
 * listener is a DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears the
 * fields and the listener and may run only once.
 */
package com.aldavik.searchsb86.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.aldavik.searchsb86.R;

public class ProposerBrandListActivity_ViewBinding implements Unbinder {
    private ProposerBrandListActivity target;

    /**
     * Kept so unbind can remove the click listener it was given.
     */
    private View viewBack;

    public ProposerBrandListActivity_ViewBinding(ProposerBrandListActivity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    public ProposerBrandListActivity_ViewBinding(final ProposerBrandListActivity target, View source) {
        this.target = target;

        View view;
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_textbar_center, "field 'mTvName'", TextView.class);
        target.mLvBrands = Utils.findRequiredViewAsType(source, R.id.lv_proposer_brands, "field 'mLvBrands'", PullToRefreshListView.class);
        view = Utils.findRequiredView(source, R.id.tv_textbar_left, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        ProposerBrandListActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mLvBrands = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}

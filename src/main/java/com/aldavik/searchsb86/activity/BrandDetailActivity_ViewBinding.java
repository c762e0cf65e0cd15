/*
 * Wires the brand detail screen's views into BrandDetailActivity, routes their clicks to its
 * handler methods, and later undoes that wiring. The constructor looks up each required view under
 * the given root and stores it in the activity's fields. For each clickable view it also keeps a
 * private reference, so unbind can detach the listener later. Clicks on the sign-up row, the sale
 * row and the buy button all go to the same showDialog method, which receives the tapped view.
 * unbind is valid once, after the constructor, and clears both the activity fields and the
 * listeners.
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

public class BrandDetailActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; the constructor sets it and unbind nulls it, and unbind uses null here
     * as the sign that bindings are already cleared.
     */
    private BrandDetailActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; each is written once in the
     * constructor and nulled once in unbind.
     */
    private View view7f0800d2;
    private View view7f0801ba;
    private View view7f0801c9;
    private View view7f080075;
    private View view7f080154;
    private View view7f0800b3;
    private View view7f0801c7;
    private View view7f0801c4;

    /**
     * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
     * the activity's content view.
     */
    public BrandDetailActivity_ViewBinding(BrandDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BrandDetailActivity_ViewBinding(final BrandDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout change fails here at bind time rather than as a null later.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_detail_title, "field 'mIvTitle'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_detail_brand_name, "field 'mTvName'", TextView.class);
        target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_detail_brand_category, "field 'mTvCategory'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_detail_state, "field 'mTvState'", TextView.class);
        target.mTvProposer = Utils.findRequiredViewAsType(source, R.id.tv_detail_proposer, "field 'mTvProposer'", TextView.class);
        target.mTvBrandNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_brand_number, "field 'mTvBrandNumber'", TextView.class);
        target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_apply_time, "field 'mTvApplyTime'", TextView.class);
        target.mTvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_validity_time, "field 'mTvValidityTime'", TextView.class);
        target.mTvProxy = Utils.findRequiredViewAsType(source, R.id.tv_detail_proxy, "field 'mTvProxy'", TextView.class);
        target.mIvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.iv_current_status, "field 'mIvCurrentStatus'", ImageView.class);
        // The status row is looked up once as a plain View, then cast for the field and given the
        // listener, so the field and the clicked view are the same instance.
        view = Utils.findRequiredView(source, R.id.ll_detail_status, "field 'mLlCurrentStatus' and method 'seeStatus'");
        target.mLlCurrentStatus = Utils.castView(view, R.id.ll_detail_status, "field 'mLlCurrentStatus'", LinearLayout.class);
        view7f0800d2 = view;
        // Debouncing listener that drops a repeat click delivered before the previous one was
        // handled, so a quick double tap calls seeStatus once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seeStatus();
            }
        });
        // Bound with no type check, so any view class is accepted for this id.
        target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
        view = Utils.findRequiredView(source, R.id.iv_consultation, "field 'ivConsultation' and method 'onConsultationClick'");
        target.ivConsultation = Utils.castView(view, R.id.iv_consultation, "field 'ivConsultation'", ImageView.class);
        view7f0801ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConsultationClick();
            }
        });
        // Sign-up, sale and buy clicks all pass the tapped view to showDialog, which is the only
        // way that method can tell the three apart.
        view = Utils.findRequiredView(source, R.id.ll_detail_sign_up, "field 'llDetailSignUp' and method 'showDialog'");
        target.llDetailSignUp = Utils.castView(view, R.id.ll_detail_sign_up, "field 'llDetailSignUp'", LinearLayout.class);
        view7f0801c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDialog(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_detail_sale, "field 'llDetailSale' and method 'showDialog'");
        target.llDetailSale = Utils.castView(view, R.id.ll_detail_sale, "field 'llDetailSale'", LinearLayout.class);
        view7f0801c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDialog(p0);
            }
        });
        // The back, buy, product and proposer views get no activity field; this reference is what
        // keeps each one reachable so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackButtonClick'");
        view7f080075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_detail_buy, "method 'showDialog'");
        view7f080154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDialog(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_detail_product, "method 'seeProduct'");
        view7f0800b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seeProduct();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_detail_proposer, "method 'seeProposer'");
        view7f0801c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seeProposer();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads and clears target before anything else, so a second unbind finds null and throws
        // instead of clearing twice.
        BrandDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to the views once the screen is torn
        // down.
        target.mTvTitle = null;
        target.mIvTitle = null;
        target.mTvName = null;
        target.mTvCategory = null;
        target.mTvState = null;
        target.mTvProposer = null;
        target.mTvBrandNumber = null;
        target.mTvApplyTime = null;
        target.mTvValidityTime = null;
        target.mTvProxy = null;
        target.mIvCurrentStatus = null;
        target.mLlCurrentStatus = null;
        target.vStatus = null;
        target.ivConsultation = null;
        target.llDetailSignUp = null;
        target.llDetailSale = null;

        // Each anonymous listener captured target, so removing it cuts the link from the view back
        // to the activity.
        view7f0800d2.setOnClickListener(null);
        view7f0800d2 = null;
        view7f0801ba.setOnClickListener(null);
        view7f0801ba = null;
        view7f0801c9.setOnClickListener(null);
        view7f0801c9 = null;
        view7f0801c7.setOnClickListener(null);
        view7f0801c7 = null;
        view7f080075.setOnClickListener(null);
        view7f080075 = null;
        view7f080154.setOnClickListener(null);
        view7f080154 = null;
        view7f0800b3.setOnClickListener(null);
        view7f0800b3 = null;
        view7f0801c4.setOnClickListener(null);
        view7f0801c4 = null;
    }
}

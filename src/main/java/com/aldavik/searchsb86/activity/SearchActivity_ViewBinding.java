/*
 * Wires SearchActivity's ten view fields to views found by id in its content view and attaches
 * click listeners. The three type tabs send clicks to onSelectedClick, while the delete icon, the
 * left title-bar view and the search button send them to onClick, which switches on the view id.
 * Required lookups throw through ButterKnife's Utils when an id is missing, and castView checks
 * the expected type. Each view that gets a listener is also held in a private field so unbind can
 * detach all six listeners after nulling the fields; unbind throws if called twice.
 */
package com.aldavik.searchsb86.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and nulled by unbind, which uses it to detect a repeat call.
     */
    private SearchActivity target;

    /**
     * The six views below are the ones given click listeners, kept only so unbind can remove them.
     */
    private View viewSelectorBrandName;
    private View viewSelectorBrandNumber;
    private View viewSelectorProposer;
    private View viewDelete;
    private View viewBack;
    private View viewSearch;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // The window's decor view is the root in which every id is searched.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_textbar_center, "field 'mTvTitle'", TextView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        // One lookup serves both the field and the click handler: the view is found once, cast to
        // TextView for mTvSelectorBrandName, then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_selector_brandname, "field 'mTvSelectorBrandName' and method 'onSelectedClick'");
        target.mTvSelectorBrandName = Utils.castView(view, R.id.tv_selector_brandname, "field 'mTvSelectorBrandName'", TextView.class);
        viewSelectorBrandName = view;
        // The listener forwards the clicked view so onSelectedClick can tell the tabs apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectedClick(v);
            }
        });
        // Underline views are bound as plain Views, so no type cast is checked.
        target.mVSelectorBrandName = Utils.findRequiredView(source, R.id.v_selector_brandname, "field 'mVSelectorBrandName'");
        // Same find-cast-listen sequence as the name tab, with the description string naming this
        // field in any error.
        view = Utils.findRequiredView(source, R.id.tv_selector_brandnumber, "field 'mTvSelectorBrandNumber' and method 'onSelectedClick'");
        target.mTvSelectorBrandNumber = Utils.castView(view, R.id.tv_selector_brandnumber, "field 'mTvSelectorBrandNumber'", TextView.class);
        viewSelectorBrandNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectedClick(v);
            }
        });
        target.mVSelectorBrandNumber = Utils.findRequiredView(source, R.id.v_selector_brandnumber, "field 'mVSelectorBrandNumber'");
        // The proposer tab follows the same pattern and also routes to onSelectedClick.
        view = Utils.findRequiredView(source, R.id.tv_selector_proposer, "field 'mTvSelectorProposer' and method 'onSelectedClick'");
        target.mTvSelectorProposer = Utils.castView(view, R.id.tv_selector_proposer, "field 'mTvSelectorProposer'", TextView.class);
        viewSelectorProposer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectedClick(v);
            }
        });
        target.mVSelectorProposer = Utils.findRequiredView(source, R.id.v_selector_proposer, "field 'mVSelectorProposer'");
        // The history list gets no listener here; SearchActivity sets its item click handler in
        // onResume.
        target.mLvHistory = Utils.findRequiredViewAsType(source, R.id.lv_search_history, "field 'mLvHistory'", ListView.class);
        // The delete icon is both the mIvDelete field, whose visibility afterTextChanged toggles,
        // and an onClick source.
        view = Utils.findRequiredView(source, R.id.iv_search_et_delete, "field 'mIvDelete' and method 'onClick'");
        target.mIvDelete = Utils.castView(view, R.id.iv_search_et_delete, "field 'mIvDelete'", ImageView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back view and the search button have no fields; they are looked up only to attach
        // listeners.
        view = Utils.findRequiredView(source, R.id.tv_textbar_left, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        viewSearch = view;
        // All three onClick sources share the same target method, which chooses the action by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing makes any later unbind fail the check above.
        this.target = null;

        // Each bound field is nulled so the activity no longer holds its views.
        target.mTvTitle = null;
        target.mEtSearch = null;
        target.mTvSelectorBrandName = null;
        target.mVSelectorBrandName = null;
        target.mTvSelectorBrandNumber = null;
        target.mVSelectorBrandNumber = null;
        target.mTvSelectorProposer = null;
        target.mVSelectorProposer = null;
        target.mLvHistory = null;
        target.mIvDelete = null;

        // Removing each listener drops the anonymous classes' references to the activity, since
        // each one captures it.
        viewSelectorBrandName.setOnClickListener(null);
        viewSelectorBrandName = null;
        viewSelectorBrandNumber.setOnClickListener(null);
        viewSelectorBrandNumber = null;
        viewSelectorProposer.setOnClickListener(null);
        viewSelectorProposer = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}

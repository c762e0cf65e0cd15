/*
 * Copies the eight views of the trademark-purchase layout into PurchaseTMFragment's fields when
 * constructed, and nulls the same fields on unbind. The fragment gets it through ButterKnife.bind
 * in onCreateView and calls unbind from onDestroyView.
 */
package com.aldavik.searchsb86.fragment.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.aldavik.searchsb86.R;

public class PurchaseTMFragment_ViewBinding implements Unbinder {
    private PurchaseTMFragment target;

    public PurchaseTMFragment_ViewBinding(PurchaseTMFragment target, View source) {
        this.target = target;

        // findRequiredView gives a plain View for the spacer and clear button, while the AsType
        // calls cast to the declared widget type. Each fails, naming the quoted field, if the id
        // is missing from the layout.
        target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lvCategory = Utils.findRequiredViewAsType(source, R.id.lv_category, "field 'lvCategory'", ListView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.gvTradeMark = Utils.findRequiredViewAsType(source, R.id.gv_trade_mark, "field 'gvTradeMark'", PullToRefreshGridView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.clearText = Utils.findRequiredView(source, R.id.clearText, "field 'clearText'");
    }

    @Override
    public void unbind() {
        PurchaseTMFragment target = this.target;
        // Nulling target on the first unbind makes any second call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vStatus = null;
        target.tvTitle = null;
        target.lvCategory = null;
        target.btnBack = null;
        target.tvCount = null;
        target.gvTradeMark = null;
        target.et_search = null;
        target.clearText = null;
    }
}

/*
 * Binds OrderListActivity to its layout. The constructor finds each annotated view by id and
 * stores it in the activity's fields. Four views get a listener that passes the tapped view to
 * onClick, which tells them apart by id. unbind nulls the fields, removes the four listeners, and
 * throws if run a second time.
 */
package com.aldavik.searchsb86.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View view2131296635;

  private View view2131296378;

  private View view2131297042;

  private View view2131296592;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The delete icon is both a bound field and a click target, so it is found once, cast to
    // ImageView, and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_search_et_delete, "field 'ivSearchEtDelete' and method 'onClick'");
    target.ivSearchEtDelete = Utils.castView(view, R.id.iv_search_et_delete, "field 'ivSearchEtDelete'", ImageView.class);
    view2131296635 = view;
    // Passes the tapped view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view has no click binding here; its child clicks are set up in initView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inquiry_btn, "method 'onClick'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatus = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.ivSearchEtDelete = null;
    target.listview = null;

    // Each listener is removed before its view reference is dropped, so no view keeps calling back
    // into the finished activity.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}

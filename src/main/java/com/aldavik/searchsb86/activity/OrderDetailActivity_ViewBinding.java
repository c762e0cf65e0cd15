/*
 * Connects OrderDetailActivity to its layout. The constructor looks up each annotated view by id
 * in a source view and writes it straight into the activity's package-private fields. It also
 * wires the back button to onClick. unbind clears those fields and the listener again, and it can
 * run only once.
 */
package com.aldavik.searchsb86.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.view.MyListView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View view2131296378;

  /**
   * Searches under the window's decor view, so the activity's content view must already be set.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw with the given description when the id is missing from the
    // layout, rather than leaving a field null.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.busName = Utils.findRequiredViewAsType(source, R.id.bus_name, "field 'busName'", TextView.class);
    target.tmCls = Utils.findRequiredViewAsType(source, R.id.tm_cls, "field 'tmCls'", TextView.class);
    target.tmRegno = Utils.findRequiredViewAsType(source, R.id.tm_regno, "field 'tmRegno'", TextView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    target.tmStatus = Utils.findRequiredViewAsType(source, R.id.tm_status, "field 'tmStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296378 = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap finishes the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // The first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatus = null;
    target.tvTitle = null;
    target.busName = null;
    target.tmCls = null;
    target.tmRegno = null;
    target.validity = null;
    target.listView = null;
    target.tmStatus = null;

    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}

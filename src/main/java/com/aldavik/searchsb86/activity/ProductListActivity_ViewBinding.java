/*
 * Binds ProductListActivity's title, status spacer and product list to their layout views, and
 * sends back-button taps to close. unbind clears the three fields and the listener, and throws if
 * run twice.
 */
package com.aldavik.searchsb86.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View view2131296378;

  /**
   * Looks views up under the window's decor view, so setContentView must have run first.
   */
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.mLvProducts = Utils.findRequiredViewAsType(source, R.id.lv_product_list, "field 'mLvProducts'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'close'");
    view2131296378 = view;
    // Repeated taps are ignored until the current one is handled, so close runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.vStatus = null;
    target.mLvProducts = null;

    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}

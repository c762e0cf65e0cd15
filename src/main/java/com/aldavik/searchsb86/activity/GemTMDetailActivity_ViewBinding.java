/*
 * Binds the views of GemTMDetailActivity's layout onto the activity's fields, sends clicks on five
 * views to its single onClick method, and undoes both in unbind. The constructor looks up each
 * view by resource id under a root view. The one-argument form uses the window's decor view as
 * that root, so the activity's content must already be set. The clickable views are kept in this
 * object's own fields so that unbind can detach their listeners. A non-null target means unbind
 * has not run yet; build once, then unbind at most once.
 */
package com.aldavik.searchsb86.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.view.MyGridView;

public class GemTMDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private GemTMDetailActivity target;

  /**
   * Held only so unbind can detach the back button's listener; the other four View fields do the
   * same for the share, detail, brand and customer-service views.
   */
  private View view7f09003b;

  private View view7f0901d2;

  private View view7f090091;

  private View view7f090037;

  private View view7f090086;

  @UiThread
  public GemTMDetailActivity_ViewBinding(GemTMDetailActivity target) {
    // Passes the decor view as the root, which holds the layout only after setContentView, so
    // binding earlier makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GemTMDetailActivity_ViewBinding(final GemTMDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if the id is not found under source, and the quoted text
    // names the field in that error; the AsType variant also casts and fails if the view is of
    // another class.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tmImg = Utils.findRequiredViewAsType(source, R.id.tm_img, "field 'tmImg'", ImageView.class);
    target.tmName = Utils.findRequiredViewAsType(source, R.id.tm_name, "field 'tmName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tmCls = Utils.findRequiredViewAsType(source, R.id.tm_cls, "field 'tmCls'", TextView.class);
    target.tmType = Utils.findRequiredViewAsType(source, R.id.tm_type, "field 'tmType'", TextView.class);
    target.tmNumber = Utils.findRequiredViewAsType(source, R.id.tm_number, "field 'tmNumber'", TextView.class);
    target.transactionType = Utils.findRequiredViewAsType(source, R.id.transaction_type, "field 'transactionType'", TextView.class);
    target.useRange = Utils.findRequiredViewAsType(source, R.id.use_range, "field 'useRange'", TextView.class);
    target.detailLine = Utils.findRequiredView(source, R.id.detail_line, "field 'detailLine'");
    target.brandLine = Utils.findRequiredView(source, R.id.brand_line, "field 'brandLine'");
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.moral = Utils.findRequiredViewAsType(source, R.id.moral, "field 'moral'", TextView.class);
    target.relevantGrid = Utils.findRequiredViewAsType(source, R.id.relevant_grid, "field 'relevantGrid'", MyGridView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvMoral = Utils.findRequiredViewAsType(source, R.id.tv_moral, "field 'tvMoral'", TextView.class);
    // The local view is reused for every clickable view, so each must be stored in its field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f09003b = view;
    // All five listeners call the same target.onClick, which has to tell the views apart by the
    // view passed in; the debouncing base class filters out rapid repeat clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_view, "method 'onClick'");
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_view, "method 'onClick'");
    view7f090037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onClick'");
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the field can be cleared first while the old reference still
    // nulls the activity's fields.
    GemTMDetailActivity target = this.target;
    // A second call finds target null and fails here instead of on the already cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its references to the bound views.
    target.vStatus = null;
    target.tvTitle = null;
    target.tmImg = null;
    target.tmName = null;
    target.price = null;
    target.tmCls = null;
    target.tmType = null;
    target.tmNumber = null;
    target.transactionType = null;
    target.useRange = null;
    target.detailLine = null;
    target.brandLine = null;
    target.details = null;
    target.moral = null;
    target.relevantGrid = null;
    target.noDataView = null;
    target.tvDetail = null;
    target.tvMoral = null;

    // The listener is removed before the field is cleared, so the view can no longer call back
    // into the activity.
    view7f09003b.setOnClickListener(null);
    view7f09003b = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f090037.setOnClickListener(null);
    view7f090037 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
  }
}

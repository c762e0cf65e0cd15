/*
 * Fills StatusActivity's title, spacer and list fields from the views with matching ids, and
 * routes clicks on btn_back to close() through a debouncing listener. The back view is kept in a
 * field so unbind can remove its listener after clearing the fields. A second unbind throws.
 */
package com.aldavik.searchsb86.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

public class StatusActivity_ViewBinding implements Unbinder {
  private StatusActivity target;

  private View view7f09007a;

  public StatusActivity_ViewBinding(StatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatusActivity_ViewBinding(final StatusActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.mLvStatus = Utils.findRequiredViewAsType(source, R.id.lv_status, "field 'mLvStatus'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'close'");
    view7f09007a = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls close() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.vStatus = null;
    target.mLvStatus = null;

    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
  }
}

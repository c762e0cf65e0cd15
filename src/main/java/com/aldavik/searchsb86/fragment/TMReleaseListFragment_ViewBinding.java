/*
 * Finds the PullToRefreshListView in the source view and stores it in lvTradeMark; unbind clears
 * it again.
 */
package com.aldavik.searchsb86.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.aldavik.searchsb86.R;

public class TMReleaseListFragment_ViewBinding implements Unbinder {
  private TMReleaseListFragment target;

  public TMReleaseListFragment_ViewBinding(TMReleaseListFragment target, View source) {
    this.target = target;

    target.lvTradeMark = Utils.findRequiredViewAsType(source, R.id.lv_trade_mark, "field 'lvTradeMark'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    TMReleaseListFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTradeMark = null;
  }
}

/*
 * Binds HomePageFragment's view fields to the views inflated from its layout and connects the
 * search button to its onClick method. unbind undoes both, so it must run once, after the views
 * are no longer used.
 */
package com.aldavik.searchsb86.fragment.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.view.MyGridView;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  private View view7f090098;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so layout
    // mismatches fail while binding.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.rvIndicator = Utils.findRequiredViewAsType(source, R.id.rv_indicator, "field 'rvIndicator'", RecyclerView.class);
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    target.vpBannerHint = Utils.findRequiredViewAsType(source, R.id.vp_banner_hint, "field 'vpBannerHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view7f090098 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.rvIndicator = null;
    target.vStatus = null;
    target.gridView = null;
    target.vpBannerHint = null;

    // Removing the listener releases its reference to the fragment held by the button.
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}

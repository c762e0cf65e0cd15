package com.aldavik.searchsb86.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.aldavik.searchsb86.R;

public class GemTMActivity_ViewBinding implements Unbinder {
  private GemTMActivity target;

  private View btnBackView;

  private View tvClassView;

  public GemTMActivity_ViewBinding(GemTMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GemTMActivity_ViewBinding(final GemTMActivity target, View source) {
    this.target = target;

    View view;
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onClick'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvGemTm = Utils.findRequiredViewAsType(source, R.id.gv_gem_tm, "field 'gvGemTm'", PullToRefreshGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GemTMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatus = null;
    target.tvTitle = null;
    target.tvClass = null;
    target.gvGemTm = null;

    tvClassView.setOnClickListener(null);
    tvClassView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

package com.aldavik.searchsb86.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;

/**
 * Binds the fragment's web view and clears it again on unbind.
 */
public class AboutWebFragment_ViewBinding implements Unbinder {
  private AboutWebFragment target;

  public AboutWebFragment_ViewBinding(AboutWebFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AboutWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}

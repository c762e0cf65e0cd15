/*
 * Binds FragmentFilter's views by finding the DropDownMenu and the close icon in the source view
 * and routing icon clicks to close() through a DebouncingOnClickListener. unbind clears the field
 * and removes the listener.
 */
package com.aldavik.searchsb86.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.view.DropDownMenu;

public class FragmentFilter_ViewBinding implements Unbinder {
  private FragmentFilter target;

  private View viewFilterClose;

  public FragmentFilter_ViewBinding(final FragmentFilter target, View source) {
    this.target = target;

    View view;
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.iv_filter_close, "method 'close'");
    viewFilterClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentFilter target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;

    // Removing the listener stops the icon from holding on to the fragment through its anonymous
    // class.
    viewFilterClose.setOnClickListener(null);
    viewFilterClose = null;
  }
}

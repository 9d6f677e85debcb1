/*
 * Binds GuideFragment2's background image and enter button from the layout and sends button clicks
 * to onClick through a debouncing listener. That listener ignores a repeat click until the view
 * re-enables it from its message queue. unbind nulls both fields and detaches the listener, and a
 * second unbind throws IllegalStateException.
 */
package com.dalvonix.facaiwuliu.Fragment.Guide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

public class GuideFragment2_ViewBinding implements Unbinder {
  private GuideFragment2 target;

  private View btnEnterView;

  public GuideFragment2_ViewBinding(final GuideFragment2 target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onClick'");
    target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", Button.class);
    // The button is kept here so that unbind can still detach its listener after the fragment's
    // field is nulled.
    btnEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GuideFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.btnEnter = null;

    btnEnterView.setOnClickListener(null);
    btnEnterView = null;
  }
}

/*
 * Wires an LsDetailActivity to its layout. The constructor looks up five required views under the
 * given root and stores them in the activity's fields. Clicks on the toolbar back area and on the
 * btn_ok button both go to the activity's onViewClicked, which gets the clicked view. unbind
 * undoes this by clearing the fields and both listeners, and it may run only once per binding.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

public class LsDetailActivity_ViewBinding implements Unbinder {
  private LsDetailActivity target;

  private View backsToolBarView;

  private View btnOkView;

  @UiThread
  public LsDetailActivity_ViewBinding(LsDetailActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LsDetailActivity_ViewBinding(final LsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    // Kept in this binding so unbind can still detach the listener after the activity's own field
    // has been nulled.
    backsToolBarView = view;
    // DebouncingOnClickListener lets a click through only when no other debounced click was just
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LsDetailActivity target = this.target;
    // target doubles as the bound flag: a second unbind throws here instead of silently nulling an
    // already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.tvMoney = null;
    target.tvContent = null;
    target.btnOk = null;

    backsToolBarView.setOnClickListener(null);
    backsToolBarView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}

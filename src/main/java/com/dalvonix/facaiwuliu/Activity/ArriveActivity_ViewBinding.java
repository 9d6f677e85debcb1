/*
 * Connects ArriveActivity's annotated fields to views found under a source view and routes clicks
 * on the back bar and the submit button to onViewClicked. Each view is looked up by id and cast to
 * its field's type. The two clickable views are also kept here so that unbind can detach their
 * listeners. unbind nulls the fields and listeners and may run only once.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

public class ArriveActivity_ViewBinding implements Unbinder {
  private ArriveActivity target;

  private View backsToolBarView;

  private View btnSubmitView;

  public ArriveActivity_ViewBinding(ArriveActivity target) {
    // Binds against the window's decor view, so each required id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ArriveActivity_ViewBinding(final ArriveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    backsToolBarView = view;
    // Clicks pass through DebouncingOnClickListener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArriveActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.recycle = null;
    target.btnSubmit = null;

    // Only these two views had listeners set, so only they need them removed.
    backsToolBarView.setOnClickListener(null);
    backsToolBarView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

/*
 * Connects ApplyFeeActivity's views to its fields. Each id is looked up under the given root view,
 * cast to the field's type and assigned. The six clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked. References to those six views are kept
 * so that unbind can remove their listeners. unbind clears the fields and listeners and works
 * once; a second call throws IllegalStateException.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

public class ApplyFeeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null also marks the binding as already cleared.
   */
  private ApplyFeeActivity target;

  /**
   * This and the other View fields below are kept only so unbind can detach each click listener.
   */
  private View backsToolBarView;

  private View llChooseTimeView;

  private View btnSubmitView;

  private View llCheck1View;

  private View llCheck2View;

  private View llCheck3View;

  public ApplyFeeActivity_ViewBinding(ApplyFeeActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyFeeActivity_ViewBinding(final ApplyFeeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is absent. The text names the
    // field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
    // castView checks that the found view really is a RelativeLayout before it is stored.
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    backsToolBarView = view;
    // The debouncing listener suppresses rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler take a single lookup-and-cast step and get no listener.
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    target.etMoney1 = Utils.findRequiredViewAsType(source, R.id.et_money_1, "field 'etMoney1'", EditText.class);
    target.etMoney2 = Utils.findRequiredViewAsType(source, R.id.et_money_2, "field 'etMoney2'", EditText.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox_1, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox_2, "field 'checkbox2'", CheckBox.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox_3, "field 'checkbox3'", CheckBox.class);
    target.etMoney3 = Utils.findRequiredViewAsType(source, R.id.et_money_3, "field 'etMoney3'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_time, "field 'llChooseTime' and method 'onViewClicked'");
    target.llChooseTime = Utils.castView(view, R.id.ll_choose_time, "field 'llChooseTime'", LinearLayout.class);
    llChooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button goes through the same debounced path into onViewClicked's btn_submit
    // branch.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three check rows are bound as LinearLayouts, and their clicks toggle the matching
    // checkboxes in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_check_1, "field 'llCheck1' and method 'onViewClicked'");
    target.llCheck1 = Utils.castView(view, R.id.ll_check_1, "field 'llCheck1'", LinearLayout.class);
    llCheck1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_2, "field 'llCheck2' and method 'onViewClicked'");
    target.llCheck2 = Utils.castView(view, R.id.ll_check_2, "field 'llCheck2'", LinearLayout.class);
    llCheck2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_3, "field 'llCheck3' and method 'onViewClicked'");
    target.llCheck3 = Utils.castView(view, R.id.ll_check_3, "field 'llCheck3'", LinearLayout.class);
    llCheck3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyFeeActivity target = this.target;
    // A second unbind finds target already null and throws here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer holds the views after unbinding.
    target.backsToolBar = null;
    target.titleToolBar = null;
    target.etMoney1 = null;
    target.etMoney2 = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.etMoney3 = null;
    target.tvTime = null;
    target.llChooseTime = null;
    target.btnSubmit = null;
    target.llCheck1 = null;
    target.llCheck2 = null;
    target.llCheck3 = null;

    // Each listener's anonymous class holds target, so the listeners are removed before the view
    // references are dropped.
    backsToolBarView.setOnClickListener(null);
    backsToolBarView = null;
    llChooseTimeView.setOnClickListener(null);
    llChooseTimeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llCheck1View.setOnClickListener(null);
    llCheck1View = null;
    llCheck2View.setOnClickListener(null);
    llCheck2View = null;
    llCheck3View.setOnClickListener(null);
    llCheck3View = null;
  }
}

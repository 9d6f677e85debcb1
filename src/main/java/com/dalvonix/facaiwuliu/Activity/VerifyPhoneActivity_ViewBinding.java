/*
 * Connects the six views of VerifyPhoneActivity to its fields and routes taps on the back area,
 * the code link and the submit button to its onClick method. The constructor finds each view by id
 * under a root view, attaches a debouncing listener to the three clickable ones and keeps private
 * references to them. unbind nulls the activity's fields, detaches those listeners and can run
 * only once.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  private View backsToolBarClickView;

  private View tvGetCodeClickView;

  private View btnSubmitClickView;

  /**
   * Looks up views from the window's decor view, so the activity's content view must already be
   * set.
   */
  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws IllegalStateException, with the message naming
   * the field.
   */
  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onClick'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    backsToolBarClickView = view;
    // The debounced listener forwards the clicked view, and onClick switches on its id to pick the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * The target is cleared first, so a repeated call throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btnSubmit = null;

    // Detaching the listeners drops the references they hold to the activity, and the remembered
    // views are then forgotten.
    backsToolBarClickView.setOnClickListener(null);
    backsToolBarClickView = null;
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}

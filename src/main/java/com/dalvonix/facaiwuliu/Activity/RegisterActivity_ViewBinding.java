/*
 * Links RegisterActivity's fields to the form views and sends clicks on the back bar, get-code
 * text, agreement link and register button to target.onClick. The constructor finds each required
 * view by id under source. It keeps the four clickable views in fields so that unbind can remove
 * their listeners. unbind nulls the activity's fields and its own references, and it throws if it
 * is called twice.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

/**
 * Binds the register form; the back bar, get-code, agreement link and register button click onClick.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View backsToolBarView;

  /**
   * Kept only so unbind can detach its listener. The countdown changes this view's text and
   * clickability, not its listener.
   */
  private View tvGetCodeView;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View tvAgreementView;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View btnRegisterView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window, starting from the decor view, for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onClick'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    backsToolBarView = view;
    // A debouncing listener drops a rapid repeat tap before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
    // Checks that the view is a TextView before it is assigned to the field TimeCount updates.
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password field and the radio buttons get fields only; the activity reads them when
    // register is clicked.
    target.etPws = Utils.findRequiredViewAsType(source, R.id.et_pws, "field 'etPws'", EditText.class);
    target.rbShipper = Utils.findRequiredViewAsType(source, R.id.rb_shipper, "field 'rbShipper'", RadioButton.class);
    target.rbDriver = Utils.findRequiredViewAsType(source, R.id.rb_driver, "field 'rbDriver'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPws = null;
    target.rbShipper = null;
    target.rbDriver = null;
    target.tvAgreement = null;
    target.btnRegister = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    backsToolBarView.setOnClickListener(null);
    backsToolBarView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}

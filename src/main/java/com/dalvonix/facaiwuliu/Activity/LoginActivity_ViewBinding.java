/*
 * Connects LoginActivity's annotated fields and click handler to the views of its layout, and
 * later releases them. The constructor finds each view by id under the given root, casts it and
 * assigns it to the activity's field. For the six clickable views it also installs a listener that
 * forwards to LoginActivity.onClick and keeps the view so unbind can remove that listener. unbind
 * clears the fields and the listeners and may run only once.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the same holds for the other view fields
   * below.
   */
  private View rlShowPwsView;

  private View tvLoginCodeView;

  private View btnLoginView;

  private View tvRegisterView;

  private View tvForgetView;

  private View rlGetCodeView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set before this
   * runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw instead of leaving a null
    // field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPws = Utils.findRequiredViewAsType(source, R.id.et_pws, "field 'etPws'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_showPws, "field 'rlShowPws' and method 'onClick'");
    target.rlShowPws = Utils.castView(view, R.id.rl_showPws, "field 'rlShowPws'", RelativeLayout.class);
    rlShowPwsView = view;
    // The debouncing listener filters rapid repeated taps. Every clickable view forwards to the
    // same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginCode, "field 'tvLoginCode' and method 'onClick'");
    target.tvLoginCode = Utils.castView(view, R.id.tv_loginCode, "field 'tvLoginCode'", TextView.class);
    tvLoginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_code, tv_pws_title and iv_show have no click handler, so they are only assigned.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_getCode, "field 'rlGetCode' and method 'onClick'");
    target.rlGetCode = Utils.castView(view, R.id.rl_getCode, "field 'rlGetCode'", RelativeLayout.class);
    rlGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPwsTitle = Utils.findRequiredViewAsType(source, R.id.tv_pws_title, "field 'tvPwsTitle'", TextView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPws = null;
    target.rlShowPws = null;
    target.tvLoginCode = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.tvCode = null;
    target.rlGetCode = null;
    target.tvPwsTitle = null;
    target.ivShow = null;

    // Removing the listeners drops the references they hold to the activity, so views that outlive
    // it don't keep it reachable.
    rlShowPwsView.setOnClickListener(null);
    rlShowPwsView = null;
    tvLoginCodeView.setOnClickListener(null);
    tvLoginCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    rlGetCodeView.setOnClickListener(null);
    rlGetCodeView = null;
  }
}

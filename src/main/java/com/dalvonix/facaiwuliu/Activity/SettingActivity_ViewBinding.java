/*
 * Binds SettingActivity's views from a source view into its fields. Four of them (the back bar,
 * the two setting rows and the logout button) send clicks to target.onClick, where the view id
 * decides the action. The constructor needs the layout to be inflated already, since each lookup
 * is required. unbind clears the fields and listeners and may run only once.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

/**
 * Binds SettingActivity's views; the back bar, both rows and the logout button call target.onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * These four fields hold only the clickable views, so their listeners can be removed on unbind.
   */
  private View viewBacksToolBar;

  private View viewLlAlterPws;

  private View viewLlAlterPhone;

  private View viewBtnLogout;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the lookup root, so this constructor is valid only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A lookup-then-cast pair is used for every clickable view, because the same View must also be
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onClick'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    viewBacksToolBar = view;
    // Debounced, so a fast double tap on back, a row or logout reaches onClick only once instead
    // of starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is not clickable, so it is fetched and cast in one call and no reference is kept.
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alter_pws, "field 'llAlterPws' and method 'onClick'");
    target.llAlterPws = Utils.castView(view, R.id.ll_alter_pws, "field 'llAlterPws'", LinearLayout.class);
    viewLlAlterPws = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alter_phone, "field 'llAlterPhone' and method 'onClick'");
    target.llAlterPhone = Utils.castView(view, R.id.ll_alter_phone, "field 'llAlterPhone'", LinearLayout.class);
    viewLlAlterPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout button is the last required view; if any id is missing from the layout,
    // construction fails before any later field is set.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.llAlterPws = null;
    target.llAlterPhone = null;
    target.btnLogout = null;

    // Detaching the listeners breaks the reference chain from the views back to the activity.
    viewBacksToolBar.setOnClickListener(null);
    viewBacksToolBar = null;
    viewLlAlterPws.setOnClickListener(null);
    viewLlAlterPws = null;
    viewLlAlterPhone.setOnClickListener(null);
    viewLlAlterPhone = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
  }
}

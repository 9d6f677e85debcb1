/*
 * Connects a DriverAuthActivity's fields to views looked up by resource id in a view tree, and
 * sends clicks on eleven of those views to the activity's onViewClicked. The constructor runs once
 * per binding: it finds each view, checks its class, and stores it in the activity's field. For
 * each clickable view it also keeps a private reference and attaches a debouncing listener. unbind
 * undoes this by clearing the activity's fields and detaching every listener, and it may succeed
 * only once per binding object.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

public class DriverAuthActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private DriverAuthActivity target;

  /**
   * This field and the View fields below hold each clickable view, so that unbind can still remove
   * its listener after the activity's own fields have been nulled.
   */
  private View backsToolBarView;

  private View rlCardTView;

  private View rlCardFView;

  private View rlDrTView;

  private View rlDrFView;

  private View rlYyTView;

  private View rlBdTView;

  private View ivAddTView;

  private View ivAddFView;

  private View tvTipsView;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the activity's whole
   * content.
   */
  public DriverAuthActivity_ViewBinding(DriverAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Precondition: every id below must exist under source with the stated class. Otherwise the
   * Utils lookups throw, and the quoted field description appears in the error message.
   */
  public DriverAuthActivity_ViewBinding(final DriverAuthActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view. The listeners capture only the final target, not
    // this variable, so reassigning it is harmless.
    View view;
    // Uses findRequiredView followed by castView, rather than one typed lookup, because the
    // untyped View is also needed for the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    backsToolBarView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, and the activity tells them apart by the
        // id of p0.
        target.onViewClicked(p0);
      }
    });
    // Views that get no click handler are found and cast in one step. No extra reference is kept,
    // because unbind has no listener to remove from them.
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    target.etDriverName = Utils.findRequiredViewAsType(source, R.id.et_driver_name, "field 'etDriverName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.etVehicleLong = Utils.findRequiredViewAsType(source, R.id.et_vehicle_long, "field 'etVehicleLong'", EditText.class);
    target.etVehicleWidth = Utils.findRequiredViewAsType(source, R.id.et_vehicle_width, "field 'etVehicleWidth'", EditText.class);
    target.etVehicleHeight = Utils.findRequiredViewAsType(source, R.id.et_vehicle_height, "field 'etVehicleHeight'", EditText.class);
    target.etVehicleLifang = Utils.findRequiredViewAsType(source, R.id.et_vehicle_lifang, "field 'etVehicleLifang'", EditText.class);
    target.etVehicleDun = Utils.findRequiredViewAsType(source, R.id.et_vehicle_dun, "field 'etVehicleDun'", EditText.class);
    target.ivCardT = Utils.findRequiredViewAsType(source, R.id.iv_card_t, "field 'ivCardT'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_t, "field 'rlCardT' and method 'onViewClicked'");
    target.rlCardT = Utils.castView(view, R.id.rl_card_t, "field 'rlCardT'", RelativeLayout.class);
    rlCardTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCardF = Utils.findRequiredViewAsType(source, R.id.iv_card_f, "field 'ivCardF'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_f, "field 'rlCardF' and method 'onViewClicked'");
    target.rlCardF = Utils.castView(view, R.id.rl_card_f, "field 'rlCardF'", RelativeLayout.class);
    rlCardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDrT = Utils.findRequiredViewAsType(source, R.id.iv_dr_t, "field 'ivDrT'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_dr_t, "field 'rlDrT' and method 'onViewClicked'");
    target.rlDrT = Utils.castView(view, R.id.rl_dr_t, "field 'rlDrT'", RelativeLayout.class);
    rlDrTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDrF = Utils.findRequiredViewAsType(source, R.id.iv_dr_f, "field 'ivDrF'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_dr_f, "field 'rlDrF' and method 'onViewClicked'");
    target.rlDrF = Utils.castView(view, R.id.rl_dr_f, "field 'rlDrF'", RelativeLayout.class);
    rlDrFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYyT = Utils.findRequiredViewAsType(source, R.id.iv_yy_t, "field 'ivYyT'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_yy_t, "field 'rlYyT' and method 'onViewClicked'");
    target.rlYyT = Utils.castView(view, R.id.rl_yy_t, "field 'rlYyT'", RelativeLayout.class);
    rlYyTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBdT = Utils.findRequiredViewAsType(source, R.id.iv_bd_t, "field 'ivBdT'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bd_t, "field 'rlBdT' and method 'onViewClicked'");
    target.rlBdT = Utils.castView(view, R.id.rl_bd_t, "field 'rlBdT'", RelativeLayout.class);
    rlBdTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other iv fields, these two image views are clickable themselves, so they go
    // through the listener path.
    view = Utils.findRequiredView(source, R.id.iv_add_t, "field 'ivAddT' and method 'onViewClicked'");
    target.ivAddT = Utils.castView(view, R.id.iv_add_t, "field 'ivAddT'", ImageView.class);
    ivAddTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_f, "field 'ivAddF' and method 'onViewClicked'");
    target.ivAddF = Utils.castView(view, R.id.iv_add_f, "field 'ivAddF'", ImageView.class);
    ivAddFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is bound as a plain field with no listener attached here.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
    target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
    tvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six icon image views are bound with no listener.
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_1, "field 'ivIcon1'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_2, "field 'ivIcon2'", ImageView.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon_3, "field 'ivIcon3'", ImageView.class);
    target.ivIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon_4, "field 'ivIcon4'", ImageView.class);
    target.ivIcon5 = Utils.findRequiredViewAsType(source, R.id.iv_icon_5, "field 'ivIcon5'", ImageView.class);
    target.ivIcon6 = Utils.findRequiredViewAsType(source, R.id.iv_icon_6, "field 'ivIcon6'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls this.target before clearing anything, so a repeated
    // call throws instead of touching nulled fields.
    DriverAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds views from this layout after
    // unbinding.
    target.backsToolBar = null;
    target.titleToolBar = null;
    target.etDriverName = null;
    target.etCardNum = null;
    target.etVehicleLong = null;
    target.etVehicleWidth = null;
    target.etVehicleHeight = null;
    target.etVehicleLifang = null;
    target.etVehicleDun = null;
    target.ivCardT = null;
    target.rlCardT = null;
    target.ivCardF = null;
    target.rlCardF = null;
    target.ivDrT = null;
    target.rlDrT = null;
    target.ivDrF = null;
    target.rlDrF = null;
    target.ivYyT = null;
    target.rlYyT = null;
    target.ivBdT = null;
    target.rlBdT = null;
    target.ivAddT = null;
    target.ivAddF = null;
    target.checkbox = null;
    target.tvTips = null;
    target.btnSubmit = null;
    target.ivIcon1 = null;
    target.ivIcon2 = null;
    target.ivIcon3 = null;
    target.ivIcon4 = null;
    target.ivIcon5 = null;
    target.ivIcon6 = null;

    // Removes the listeners from the views themselves, because each anonymous listener holds the
    // activity and would otherwise keep it reachable through the view tree.
    backsToolBarView.setOnClickListener(null);
    backsToolBarView = null;
    rlCardTView.setOnClickListener(null);
    rlCardTView = null;
    rlCardFView.setOnClickListener(null);
    rlCardFView = null;
    rlDrTView.setOnClickListener(null);
    rlDrTView = null;
    rlDrFView.setOnClickListener(null);
    rlDrFView = null;
    rlYyTView.setOnClickListener(null);
    rlYyTView = null;
    rlBdTView.setOnClickListener(null);
    rlBdTView = null;
    ivAddTView.setOnClickListener(null);
    ivAddTView = null;
    ivAddFView.setOnClickListener(null);
    ivAddFView = null;
    tvTipsView.setOnClickListener(null);
    tvTipsView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

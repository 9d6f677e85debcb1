/*
 * Connects the views of the freight form to fields of a UserFreightActivity and routes taps on
 * eleven of them to its onViewClicked method. The constructor looks up each view by resource id
 * under a root view and stores it in the target's field. For each clickable view it also keeps a
 * private reference and attaches a debouncing listener. unbind reverses both steps: it nulls every
 * target field, then detaches and forgets each listener, and it may run only once per binding.
 * Every lookup is required, so binding must happen after the activity's layout is in place.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

public class UserFreightActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private UserFreightActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners attached in the
   * constructor; the target's own fields are nulled first, so these are the remaining handle on
   * each listener.
   */
  private View backsToolBarClickView;

  private View llStartLoClickView;

  private View llEndLoClickView;

  private View llStartClickView;

  private View llSpecialClickView;

  private View tvRuleClickView;

  private View btnSubmitClickView;

  private View llEndClickView;

  private View llZcTimeClickView;

  private View ivStartLoClickView;

  private View ivEndLoClickView;

  /**
   * Uses the window's decor view as the lookup root, so ids anywhere in the activity's window are
   * found; the content view must already be set or the required lookups fail.
   */
  public UserFreightActivity_ViewBinding(UserFreightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in the order written: each plain field is found and type-checked in one call, while each
   * clickable view is found once, cast to its field type, remembered for unbind and given a
   * listener. A missing id or wrong view type throws IllegalStateException, leaving the target
   * with only the fields assigned before the failure.
   */
  public UserFreightActivity_ViewBinding(final UserFreightActivity target, View source) {
    this.target = target;

    // Reused for every clickable lookup; each new assignment replaces the previous view only after
    // it has been stored in its own field.
    View view;
    // The description string is used only in the exception message when the id is missing, naming
    // both the field and the handler that needed the view.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    backsToolBarClickView = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, which stops a double tap from firing the handler twice; the clicked view is
    // passed through so the single handler can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    target.tvStart1 = Utils.findRequiredViewAsType(source, R.id.tv_start_1, "field 'tvStart1'", TextView.class);
    target.tvStart2 = Utils.findRequiredViewAsType(source, R.id.tv_start_2, "field 'tvStart2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_lo, "field 'llStartLo' and method 'onViewClicked'");
    target.llStartLo = Utils.castView(view, R.id.ll_start_lo, "field 'llStartLo'", LinearLayout.class);
    llStartLoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEnd1 = Utils.findRequiredViewAsType(source, R.id.tv_end_1, "field 'tvEnd1'", TextView.class);
    target.tvEnd2 = Utils.findRequiredViewAsType(source, R.id.tv_end_2, "field 'tvEnd2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_lo, "field 'llEndLo' and method 'onViewClicked'");
    target.llEndLo = Utils.castView(view, R.id.ll_end_lo, "field 'llEndLo'", LinearLayout.class);
    llEndLoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onViewClicked'");
    target.llStart = Utils.castView(view, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    llStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvZcTime = Utils.findRequiredViewAsType(source, R.id.tv_zc_time, "field 'tvZcTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", LinearLayout.class);
    target.etVolume = Utils.findRequiredViewAsType(source, R.id.et_volume, "field 'etVolume'", EditText.class);
    target.etMaxLong = Utils.findRequiredViewAsType(source, R.id.et_max_long, "field 'etMaxLong'", EditText.class);
    target.etMaxWidth = Utils.findRequiredViewAsType(source, R.id.et_max_width, "field 'etMaxWidth'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_special, "field 'llSpecial' and method 'onViewClicked'");
    target.llSpecial = Utils.castView(view, R.id.ll_special, "field 'llSpecial'", LinearLayout.class);
    llSpecialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The submit button shares one handler with the location and time rows, so the activity can
    // only tell it apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onViewClicked'");
    target.llEnd = Utils.castView(view, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    llEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zcTime, "field 'llZcTime' and method 'onViewClicked'");
    target.llZcTime = Utils.castView(view, R.id.ll_zcTime, "field 'llZcTime'", LinearLayout.class);
    llZcTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etMaxHeight = Utils.findRequiredViewAsType(source, R.id.et_max_height, "field 'etMaxHeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_start_lo, "field 'ivStartLo' and method 'onViewClicked'");
    target.ivStartLo = Utils.castView(view, R.id.iv_start_lo, "field 'ivStartLo'", ImageView.class);
    ivStartLoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_end_lo, "field 'ivEndLo' and method 'onViewClicked'");
    target.ivEndLo = Utils.castView(view, R.id.iv_end_lo, "field 'ivEndLo'", ImageView.class);
    ivEndLoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Must be called at most once: the target reference is read and cleared before any other work,
   * so a second call finds null and throws instead of touching the views again.
   */
  @Override
  public void unbind() {
    UserFreightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields releases the activity's references into the view tree; fields
    // are cleared whether or not their views had listeners.
    target.backsToolBar = null;
    target.titleToolBar = null;
    target.tvStart1 = null;
    target.tvStart2 = null;
    target.llStartLo = null;
    target.tvEnd1 = null;
    target.tvEnd2 = null;
    target.llEndLo = null;
    target.tvStartTime = null;
    target.llStart = null;
    target.tvZcTime = null;
    target.tvEndTime = null;
    target.etName = null;
    target.etWeight = null;
    target.tvZc = null;
    target.etVolume = null;
    target.etMaxLong = null;
    target.etMaxWidth = null;
    target.etMoney = null;
    target.tvSpecial = null;
    target.llSpecial = null;
    target.etContent = null;
    target.checkbox = null;
    target.tvRule = null;
    target.btnSubmit = null;
    target.llEnd = null;
    target.llZcTime = null;
    target.etMaxHeight = null;
    target.ivStartLo = null;
    target.ivEndLo = null;

    // Each anonymous listener captures the final target parameter, so detaching it removes the
    // views' link back to the activity; the remembered view is then dropped as well.
    backsToolBarClickView.setOnClickListener(null);
    backsToolBarClickView = null;
    llStartLoClickView.setOnClickListener(null);
    llStartLoClickView = null;
    llEndLoClickView.setOnClickListener(null);
    llEndLoClickView = null;
    llStartClickView.setOnClickListener(null);
    llStartClickView = null;
    llSpecialClickView.setOnClickListener(null);
    llSpecialClickView = null;
    tvRuleClickView.setOnClickListener(null);
    tvRuleClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    llEndClickView.setOnClickListener(null);
    llEndClickView = null;
    llZcTimeClickView.setOnClickListener(null);
    llZcTimeClickView = null;
    ivStartLoClickView.setOnClickListener(null);
    ivStartLoClickView = null;
    ivEndLoClickView.setOnClickListener(null);
    ivEndLoClickView = null;
  }
}

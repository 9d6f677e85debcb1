/*
 * Wires the password-change screen's views into an AlterPwsActivity and later undoes that wiring.
 * The constructor looks up each id under the given root and stores the view in the activity's
 * field. For the back bar, the three rl_show rows and the submit button, it also keeps its own
 * reference and routes clicks to the activity's onClick. unbind clears the activity fields and
 * those five listeners, and it can run only once.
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

public class AlterPwsActivity_ViewBinding implements Unbinder {
  private AlterPwsActivity target;

  /**
   * These view references exist only so that unbind can detach the listeners set on them. The
   * activity's own fields are nulled separately.
   */
  private View backsToolBarView;

  private View rlShow1View;

  private View rlShow2View;

  private View rlShow3View;

  private View btnSubmitView;

  public AlterPwsActivity_ViewBinding(AlterPwsActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs. Otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AlterPwsActivity_ViewBinding(final AlterPwsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method. It is used in the error thrown when
    // the id is missing from the layout or the view has another type.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onClick'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    backsToolBarView = view;
    // A debouncing listener drops a click that arrives before an earlier debounced click has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    target.etPwsOld = Utils.findRequiredViewAsType(source, R.id.et_pws_old, "field 'etPwsOld'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_show_1, "field 'rlShow1' and method 'onClick'");
    target.rlShow1 = Utils.castView(view, R.id.rl_show_1, "field 'rlShow1'", RelativeLayout.class);
    rlShow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPwsNew = Utils.findRequiredViewAsType(source, R.id.et_pws_new, "field 'etPwsNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_show_2, "field 'rlShow2' and method 'onClick'");
    target.rlShow2 = Utils.castView(view, R.id.rl_show_2, "field 'rlShow2'", RelativeLayout.class);
    rlShow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPwsSecond = Utils.findRequiredViewAsType(source, R.id.et_pws_second, "field 'etPwsSecond'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_show_3, "field 'rlShow3' and method 'onClick'");
    target.rlShow3 = Utils.castView(view, R.id.rl_show_3, "field 'rlShow3'", RelativeLayout.class);
    rlShow3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three image views get no listener, so no view reference is kept for them.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second call hits the
    // null check and throws.
    AlterPwsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.etPwsOld = null;
    target.rlShow1 = null;
    target.etPwsNew = null;
    target.rlShow2 = null;
    target.etPwsSecond = null;
    target.rlShow3 = null;
    target.btnSubmit = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;

    // Removing the listeners releases the anonymous classes, which hold the activity through the
    // captured final target.
    backsToolBarView.setOnClickListener(null);
    backsToolBarView = null;
    rlShow1View.setOnClickListener(null);
    rlShow1View = null;
    rlShow2View.setOnClickListener(null);
    rlShow2View = null;
    rlShow3View.setOnClickListener(null);
    rlShow3View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

/*
 * Wires the application screen's views into an ApplyBuyActivity and later undoes that wiring. Each
 * id is looked up under the given root and stored in the activity's field. Six of the views,
 * covering the back bar, both images, submit and both check rows, also forward clicks to
 * onViewClicked and are kept here for unbind. unbind nulls the activity fields and detaches those
 * six listeners, and it can run only once.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

public class ApplyBuyActivity_ViewBinding implements Unbinder {
  private ApplyBuyActivity target;

  /**
   * These references are held only so that unbind can remove the click listeners. The checkboxes
   * and the title are not among them.
   */
  private View backsToolBarView;

  private View ivPersonView;

  private View ivCompanyView;

  private View btnSubmitView;

  private View llCheck1View;

  private View llCheck2View;

  public ApplyBuyActivity_ViewBinding(ApplyBuyActivity target) {
    // Uses the decor view as the search root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyBuyActivity_ViewBinding(final ApplyBuyActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup throws an error that includes
    // this description.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    backsToolBarView = view;
    // The debouncing listener ignores a click that arrives before an earlier debounced click has
    // finished, so a double tap on submit posts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    // The checkboxes get no listener here. Their own taps toggle them directly, while taps on the
    // ll_check rows go through onViewClicked.
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox_1, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox_2, "field 'checkbox2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_person, "field 'ivPerson' and method 'onViewClicked'");
    target.ivPerson = Utils.castView(view, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    ivPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company, "field 'ivCompany' and method 'onViewClicked'");
    target.ivCompany = Utils.castView(view, R.id.iv_company, "field 'ivCompany'", ImageView.class);
    ivCompanyView = view;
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
  }

  @Override
  public void unbind() {
    ApplyBuyActivity target = this.target;
    // After the first call, target is null, so calling unbind again throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.ivPerson = null;
    target.ivCompany = null;
    target.btnSubmit = null;
    target.llCheck1 = null;
    target.llCheck2 = null;

    // Detaching listeners drops the anonymous classes' captured reference to the activity.
    backsToolBarView.setOnClickListener(null);
    backsToolBarView = null;
    ivPersonView.setOnClickListener(null);
    ivPersonView = null;
    ivCompanyView.setOnClickListener(null);
    ivCompanyView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llCheck1View.setOnClickListener(null);
    llCheck1View = null;
    llCheck2View.setOnClickListener(null);
    llCheck2View = null;
  }
}

/*
 * Wires a CompanyAuthActivity to its layout. Every view is looked up in source and cast into the
 * activity's field, and views that take clicks also get a debouncing listener whose doClick hands
 * the clicked view on, so the switch on its id picks the action. unbind runs once: it clears all
 * ten fields and detaches the four listeners through the View fields kept for that purpose.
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

/**
 * Binds the company form; the back bar, licence slot, notice link and submit button click onViewClicked.
 */
public class CompanyAuthActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is what makes a second unbind throw.
   */
  private CompanyAuthActivity target;

  /**
   * The four View fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View backsToolBarView;

  private View rlBusinessView;

  private View tvTipsView;

  private View btnSubmitView;

  public CompanyAuthActivity_ViewBinding(CompanyAuthActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyAuthActivity_ViewBinding(final CompanyAuthActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    backsToolBarView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which finds and casts in one step
    // and throws if the id is absent.
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    target.etCompanyTitle = Utils.findRequiredViewAsType(source, R.id.et_company_title, "field 'etCompanyTitle'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etLinkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'etLinkman'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_business, "field 'rlBusiness' and method 'onViewClicked'");
    target.rlBusiness = Utils.castView(view, R.id.rl_business, "field 'rlBusiness'", RelativeLayout.class);
    rlBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBusiness = Utils.findRequiredViewAsType(source, R.id.iv_business, "field 'ivBusiness'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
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
  }

  @Override
  public void unbind() {
    CompanyAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.etCompanyTitle = null;
    target.etCompanyAddress = null;
    target.etLinkman = null;
    target.rlBusiness = null;
    target.ivBusiness = null;
    target.ivIcon = null;
    target.tvTips = null;
    target.btnSubmit = null;

    // Listeners are removed so the views no longer hold the activity through the captured target.
    backsToolBarView.setOnClickListener(null);
    backsToolBarView = null;
    rlBusinessView.setOnClickListener(null);
    rlBusinessView = null;
    tvTipsView.setOnClickListener(null);
    tvTipsView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

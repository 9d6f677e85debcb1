/*
 * Connects the add-address screen's views to AddAddressActivity's fields using Butter Knife. The
 * constructor looks up each required view by id in the source view, casts it to the field's type
 * and stores it on the target. Four of these views also get a debouncing click listener that
 * forwards to target.onViewClicked: the back toolbar area, the right-hand text, the first location
 * text and the submit button. unbind() undoes every step and works once; a second call throws.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dalvonix.facaiwuliu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Kept apart from the target's field so unbind() can still reach the view to remove its listener
   * after the field is nulled.
   */
  private View backsToolBarView;

  private View rightTextView;

  private View tvLocation1View;

  private View btnSubmitView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the
    // activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another class; the
    // quoted text names the field in that error message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // The plain lookup comes first because this view needs both a typed field and a listener;
    // castView then checks its type, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    backsToolBarView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once; each listener passes the clicked view so the target can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_1, "field 'tvLocation1' and method 'onViewClicked'");
    target.tvLocation1 = Utils.castView(view, R.id.tv_location_1, "field 'tvLocation1'", TextView.class);
    tvLocation1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etLocation2 = Utils.findRequiredViewAsType(source, R.id.et_location_2, "field 'etLocation2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views only fill fields and get no listener, so unbind() needs no extra
    // reference for them.
    target.llChooseDialog = Utils.findRequiredViewAsType(source, R.id.ll_choose_dialog, "field 'llChooseDialog'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.llListPoi = Utils.findRequiredViewAsType(source, R.id.ll_list_poi, "field 'llListPoi'", LinearLayout.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // Clearing this.target right after the check makes any later call fail here rather than touch
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.backsToolBar = null;
    target.titleToolBar = null;
    target.rightText = null;
    target.tvLocation1 = null;
    target.etLocation2 = null;
    target.btnSubmit = null;
    target.llChooseDialog = null;
    target.recycle = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.smart = null;
    target.llListPoi = null;
    target.rlAll = null;
    target.llAll = null;

    // Each anonymous listener holds the activity, so detaching it lets the activity be released
    // with the views.
    backsToolBarView.setOnClickListener(null);
    backsToolBarView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    tvLocation1View.setOnClickListener(null);
    tvLocation1View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

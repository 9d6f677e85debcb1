/*
 * Connects OrderDetailActivity's layout to fifty fields. Most are TextViews; the rest are two
 * ScrollViews, three RecyclerViews, a CircleImageView, a few RelativeLayouts and several
 * LinearLayouts. The constructor resolves them all under one root in a single pass. Three views
 * get debounced listeners that all call onViewClicked, which must tell them apart by id. Every
 * lookup is required, so the layout must contain all fifty ids, whatever the activity later shows
 * or hides. unbind may run once: it nulls every field and detaches the three listeners.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of activity_order_detail to OrderDetailActivity and routes its three clickable
 * views to onViewClicked.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null state is what makes a second unbind throw.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can detach the listener from this clickable view; the forty-seven
   * non-clickable views have no such field.
   */
  private View backsToolBarView;

  private View rlBtnBottomView;

  private View tvChangeEndView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Delegates with the window's decor view as the search root, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up as a plain View first so the same reference can be stored for
    // unbinding, then castView checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    backsToolBarView = view;
    // Debouncing drops taps that arrive before clicks are re-enabled on the main thread, so a fast
    // double tap on a button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    // From here each non-clickable view is found and type-checked in one call. A missing id or a
    // wrong view type throws, and the message names the quoted field.
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status_1, "field 'tvStatus1'", TextView.class);
    target.tvStart1 = Utils.findRequiredViewAsType(source, R.id.tv_start_1, "field 'tvStart1'", TextView.class);
    target.tvStart2 = Utils.findRequiredViewAsType(source, R.id.tv_start_2, "field 'tvStart2'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvZcTime = Utils.findRequiredViewAsType(source, R.id.tv_zc_time, "field 'tvZcTime'", TextView.class);
    target.tvEnd1 = Utils.findRequiredViewAsType(source, R.id.tv_end_1, "field 'tvEnd1'", TextView.class);
    target.tvEnd2 = Utils.findRequiredViewAsType(source, R.id.tv_end_2, "field 'tvEnd2'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvLongMax = Utils.findRequiredViewAsType(source, R.id.tv_long_max, "field 'tvLongMax'", TextView.class);
    target.tvWidthMax = Utils.findRequiredViewAsType(source, R.id.tv_width_max, "field 'tvWidthMax'", TextView.class);
    target.tvHeightMax = Utils.findRequiredViewAsType(source, R.id.tv_height_max, "field 'tvHeightMax'", TextView.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
    // recycle, recycleDriver and recycle2 are only bound here, with no adapter or layout manager
    // attached; they show nothing until those are set on them.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status_2, "field 'tvStatus2'", TextView.class);
    // iv_head must be a CircleImageView; a plain ImageView with this id fails the type check and
    // stops the constructor.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverTime = Utils.findRequiredViewAsType(source, R.id.tv_driver_time, "field 'tvDriverTime'", TextView.class);
    target.tvStartLocation = Utils.findRequiredViewAsType(source, R.id.tv_start_location, "field 'tvStartLocation'", TextView.class);
    target.tvEndLocation = Utils.findRequiredViewAsType(source, R.id.tv_end_location, "field 'tvEndLocation'", TextView.class);
    target.tvResidueWeight = Utils.findRequiredViewAsType(source, R.id.tv_residue_weight, "field 'tvResidueWeight'", TextView.class);
    target.tvResidueCube = Utils.findRequiredViewAsType(source, R.id.tv_residue_cube, "field 'tvResidueCube'", TextView.class);
    target.tvContentDriver = Utils.findRequiredViewAsType(source, R.id.tv_content_driver, "field 'tvContentDriver'", TextView.class);
    target.recycleDriver = Utils.findRequiredViewAsType(source, R.id.recycle_driver, "field 'recycleDriver'", RecyclerView.class);
    target.tvOrderIdDriver = Utils.findRequiredViewAsType(source, R.id.tv_orderId_driver, "field 'tvOrderIdDriver'", TextView.class);
    target.tvOrderTimeDriver = Utils.findRequiredViewAsType(source, R.id.tv_orderTime_driver, "field 'tvOrderTimeDriver'", TextView.class);
    // Binding changes no visibility, so both scroll views keep whatever the layout declares until
    // the activity changes them.
    target.scroll1 = Utils.findRequiredViewAsType(source, R.id.scroll_1, "field 'scroll1'", ScrollView.class);
    target.scroll2 = Utils.findRequiredViewAsType(source, R.id.scroll_2, "field 'scroll2'", ScrollView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // rl_btn_bottom is the second clickable view. Like the back area, it is found as a plain View,
    // kept for unbind, then cast and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_btn_bottom, "field 'rlBtnBottom' and method 'onViewClicked'");
    target.rlBtnBottom = Utils.castView(view, R.id.rl_btn_bottom, "field 'rlBtnBottom'", RelativeLayout.class);
    rlBtnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEnding = Utils.findRequiredViewAsType(source, R.id.ll_ending, "field 'llEnding'", LinearLayout.class);
    target.llEnding2 = Utils.findRequiredViewAsType(source, R.id.ll_ending_2, "field 'llEnding2'", LinearLayout.class);
    // tv_change_end is the third and last clickable view, and its reference is kept so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_change_end, "field 'tvChangeEnd' and method 'onViewClicked'");
    target.tvChangeEnd = Utils.castView(view, R.id.tv_change_end, "field 'tvChangeEnd'", TextView.class);
    tvChangeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle2 = Utils.findRequiredViewAsType(source, R.id.recycle_2, "field 'recycle2'", RecyclerView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.llArriveTime = Utils.findRequiredViewAsType(source, R.id.ll_arrive_time, "field 'llArriveTime'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
    target.tvPayTime2 = Utils.findRequiredViewAsType(source, R.id.tv_payTime_2, "field 'tvPayTime2'", TextView.class);
    target.llLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout_2, "field 'llLayout2'", LinearLayout.class);
    target.tvSureTime = Utils.findRequiredViewAsType(source, R.id.tv_sureTime, "field 'tvSureTime'", TextView.class);
    target.llSureTime = Utils.findRequiredViewAsType(source, R.id.ll_sure_time, "field 'llSureTime'", LinearLayout.class);
    // llTkMoney is the last required lookup. If any earlier id fails, the constructor stops with
    // the fields before it already assigned and no binding returned.
    target.llTkMoney = Utils.findRequiredViewAsType(source, R.id.ll_tk_money, "field 'llTkMoney'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all fifty fields stops the activity from holding the view tree once bindings are
    // cleared.
    target.backsToolBar = null;
    target.titleToolBar = null;
    target.tvStatus1 = null;
    target.tvStart1 = null;
    target.tvStart2 = null;
    target.tvStartTime = null;
    target.tvZcTime = null;
    target.tvEnd1 = null;
    target.tvEnd2 = null;
    target.tvEndTime = null;
    target.tvName = null;
    target.tvWeight = null;
    target.tvVolume = null;
    target.tvLongMax = null;
    target.tvWidthMax = null;
    target.tvHeightMax = null;
    target.tvSpecial = null;
    target.recycle = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvRefund = null;
    target.tvContent = null;
    target.tvStatus2 = null;
    target.ivHead = null;
    target.tvDriverName = null;
    target.tvDriverTime = null;
    target.tvStartLocation = null;
    target.tvEndLocation = null;
    target.tvResidueWeight = null;
    target.tvResidueCube = null;
    target.tvContentDriver = null;
    target.recycleDriver = null;
    target.tvOrderIdDriver = null;
    target.tvOrderTimeDriver = null;
    target.scroll1 = null;
    target.scroll2 = null;
    target.tvCancel = null;
    target.rlBtnBottom = null;
    target.llEnding = null;
    target.llEnding2 = null;
    target.tvChangeEnd = null;
    target.recycle2 = null;
    target.tvArriveTime = null;
    target.llArriveTime = null;
    target.tvPayTime = null;
    target.tvPayTime2 = null;
    target.llLayout2 = null;
    target.tvSureTime = null;
    target.llSureTime = null;
    target.llTkMoney = null;

    // Removing each listener releases the anonymous class that captured target, so views that
    // outlive the binding do not keep the activity reachable.
    backsToolBarView.setOnClickListener(null);
    backsToolBarView = null;
    rlBtnBottomView.setOnClickListener(null);
    rlBtnBottomView = null;
    tvChangeEndView.setOnClickListener(null);
    tvChangeEndView = null;
  }
}

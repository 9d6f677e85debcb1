/*
 * Connects a ChooseCityActivity to its layout. The constructor looks up each required view in
 * source, stores it in the activity's field with the expected type, and gives the back bar and the
 * right text a click listener that calls target.onViewClicked. unbind reverses this once, nulling
 * the activity's fields and removing the two listeners. The two View fields exist only so that
 * unbind can find those listeners again.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;
import com.dalvonix.facaiwuliu.View.SearchEditText;
import com.dalvonix.facaiwuliu.View.WaveSideBarView;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  private View backsToolBarView;

  private View rightTextView;

  /**
   * Uses the window's decor view as source, so the activity's layout must already be set.
   */
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    backsToolBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.citySearch = Utils.findRequiredViewAsType(source, R.id.city_search, "field 'citySearch'", SearchEditText.class);
    target.searchToolBar = Utils.findRequiredViewAsType(source, R.id.search_toolBar, "field 'searchToolBar'", RelativeLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBarView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseCityActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.rightText = null;
    target.citySearch = null;
    target.searchToolBar = null;
    target.sideBar = null;
    target.tvLocation = null;
    target.recycle = null;

    backsToolBarView.setOnClickListener(null);
    backsToolBarView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}

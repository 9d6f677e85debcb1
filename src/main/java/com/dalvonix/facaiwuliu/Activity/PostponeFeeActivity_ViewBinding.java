/*
 * Links PostponeFeeActivity's fields to its layout views and sends clicks on the back bar and
 * submit button to target.onViewClicked. The constructor finds each required view by id under
 * source, and keeps the two clickable views so unbind can remove their listeners. unbind clears
 * everything and may run only once.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

/**
 * Binds PostponeFeeActivity's views; the back area and the apply button call onViewClicked.
 */
public class PostponeFeeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private PostponeFeeActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View viewBacksToolBar;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View viewBtnSubmit;

  /**
   * As annotated, both constructors are meant to run on the UI thread.
   */
  @UiThread
  public PostponeFeeActivity_ViewBinding(PostponeFeeActivity target) {
    // Searches the whole window, starting from the decor view, for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostponeFeeActivity_ViewBinding(final PostponeFeeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onViewClicked'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    viewBacksToolBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    // ivBg gets a field only; it has no listener.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostponeFeeActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.ivBg = null;
    target.btnSubmit = null;

    // Removing the listeners lets the views stop holding the activity through the anonymous
    // listeners.
    viewBacksToolBar.setOnClickListener(null);
    viewBacksToolBar = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

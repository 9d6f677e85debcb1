/*
 * Binds a ContactUsActivity. The back bar is found, cast and given a debouncing listener, and the
 * five text views are found and cast into the activity's fields. unbind clears the six fields and
 * the one listener, and throws if it is called again.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

/**
 * Binds ContactUsActivity's views; the back bar calls target.onClick.
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  /**
   * Held only so that unbind can remove the back bar's listener.
   */
  private View viewBacksToolBar;

  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    View view;
    // The message string names the field and method. findRequiredView puts it into the exception
    // thrown when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onClick'");
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    viewBacksToolBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactUsActivity target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvWorkTime = null;

    viewBacksToolBar.setOnClickListener(null);
    viewBacksToolBar = null;
  }
}

/*
 * Assigns LookPicActivity's counter text and pager fields from the layout and clears them on
 * unbind. It has no click handlers, so it keeps no view references besides the target. A missing
 * or mistyped view makes the lookup throw, and a second unbind throws as well.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

public class LookPicActivity_ViewBinding implements Unbinder {
  private LookPicActivity target;

  public LookPicActivity_ViewBinding(LookPicActivity target) {
    // Uses the decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LookPicActivity_ViewBinding(LookPicActivity target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LookPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.viewPager = null;
  }
}

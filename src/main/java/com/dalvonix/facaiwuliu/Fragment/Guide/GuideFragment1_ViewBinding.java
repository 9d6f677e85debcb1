/*
 * Binds GuideFragment1's background image view from the inflated layout and clears it on unbind. A
 * missing or wrongly typed iv_bg view fails at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.dalvonix.facaiwuliu.Fragment.Guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

public class GuideFragment1_ViewBinding implements Unbinder {
  private GuideFragment1 target;

  public GuideFragment1_ViewBinding(GuideFragment1 target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuideFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
  }
}

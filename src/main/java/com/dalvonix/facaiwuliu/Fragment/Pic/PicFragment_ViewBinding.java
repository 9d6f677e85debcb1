/*
 * Finds iv_pic under source and assigns it to the fragment's ivPic, failing at construction if the
 * view is absent or is not an ImageView.
 */
package com.dalvonix.facaiwuliu.Fragment.Pic;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

/**
 * Binds ivPic from the inflated page; unbind may run only once.
 */
public class PicFragment_ViewBinding implements Unbinder {
  private PicFragment target;

  public PicFragment_ViewBinding(PicFragment target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    PicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into the exception above instead of a silent
    // no-op.
    this.target = null;

    target.ivPic = null;
  }
}

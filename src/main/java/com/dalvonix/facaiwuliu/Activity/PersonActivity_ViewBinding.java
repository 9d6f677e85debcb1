/*
 * Links PersonActivity's fields to the views in its layout and sends clicks on the back bar,
 * avatar row and submit button to target.onClick. The constructor looks up each required view by
 * id under source and casts it to the field's type. It keeps the three clickable views so that
 * unbind can detach their listeners. unbind clears the target's fields and this object's own
 * references, and it may be called only once.
 */
package com.dalvonix.facaiwuliu.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonix.facaiwuliu.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PersonActivity's views; the back bar, the avatar row and the submit button call target.onClick.
 */
public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private PersonActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View viewBacksToolBar;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View viewRlHead;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View viewBtnSubmit;

  public PersonActivity_ViewBinding(PersonActivity target) {
    // Searches the whole window, starting from the decor view, for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.backs_toolBar, "field 'backsToolBar' and method 'onClick'");
    // Checks that the found view is a RelativeLayout before assigning the field.
    target.backsToolBar = Utils.castView(view, R.id.backs_toolBar, "field 'backsToolBar'", RelativeLayout.class);
    viewBacksToolBar = view;
    // A debouncing listener drops a rapid repeat tap before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title_toolBar, "field 'titleToolBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onClick'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    viewRlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only get fields and no listeners.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backsToolBar = null;
    target.titleToolBar = null;
    target.rlHead = null;
    target.ivHead = null;
    target.tvPhone = null;
    target.etName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.etAddress = null;
    target.btnSubmit = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewBacksToolBar.setOnClickListener(null);
    viewBacksToolBar = null;
    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

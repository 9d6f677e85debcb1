/*
 * Binds MainActivity's views from a view hierarchy. The second constructor looks up each required
 * view by id and casts it into the matching activity field. For clickable views it also attaches a
 * debouncing listener that forwards to target.onClick and keeps the view in a private field.
 * unbind later nulls every activity field and detaches each stored listener, so it pairs with
 * exactly one constructor call. All lookups go through ButterKnife's Utils, whose description
 * strings name the field and method being bound so a missing or mistyped view can be reported.
 */
package com.dalvonix.facaiwuliu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the owner can undo all bindings through the single unbind call.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which nulls it; the null value is what marks the
   * bindings as already cleared.
   */
  private MainActivity target;

  /**
   * Each viewXxx field keeps a clickable view so unbind can still reach it to remove its listener
   * after the activity's own field has been nulled.
   */
  private View viewRlUser;

  private View viewLlSearch;

  private View viewRlMsg;

  private View viewRlMainBtn1;

  private View viewRlMainBtn2;

  private View viewRlMainBtn3;

  private View viewTvSearchAll;

  private View viewLlMenuBtn1;

  private View viewLlMenuBtn2;

  private View viewLlMenuBtn3;

  private View viewLlMenuBtn4;

  private View viewLlLimit;

  private View viewLlContact;

  private View viewLlIdea;

  private View viewLlShare;

  private View viewLlSetting;

  private View viewLlPerson;

  private View viewIvBack;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this constructor runs, or the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view between lookup, cast and listener setup.
    View view;
    // The description string goes into ButterKnife's error if the id is absent, naming both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout before it is assigned, so a layout
    // change to another widget type fails here, not later in the activity.
    target.rlUser = Utils.castView(view, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    viewRlUser = view;
    // DebouncingOnClickListener suppresses repeat clicks delivered in quick succession. Every
    // bound view sends itself to the same onClick, which must tell the views apart, for example by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in a viewXxx
    // field, since unbind has no listener to remove from them.
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onClick'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    viewRlMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The banner is only assigned here; its content and behaviour are left to the activity.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.rl_main_btn_1, "field 'rlMainBtn1' and method 'onClick'");
    target.rlMainBtn1 = Utils.castView(view, R.id.rl_main_btn_1, "field 'rlMainBtn1'", RelativeLayout.class);
    viewRlMainBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_btn_2, "field 'rlMainBtn2' and method 'onClick'");
    target.rlMainBtn2 = Utils.castView(view, R.id.rl_main_btn_2, "field 'rlMainBtn2'", RelativeLayout.class);
    viewRlMainBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_btn_3, "field 'rlMainBtn3' and method 'onClick'");
    target.rlMainBtn3 = Utils.castView(view, R.id.rl_main_btn_3, "field 'rlMainBtn3'", RelativeLayout.class);
    viewRlMainBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three user text views are display-only, so no listener is attached and unbind only
    // clears their fields.
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_userType, "field 'tvUserType'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    // A TextView takes the same click path as the layouts: it is cast to TextView and forwards to
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_search_all, "field 'tvSearchAll' and method 'onClick'");
    target.tvSearchAll = Utils.castView(view, R.id.tv_search_all, "field 'tvSearchAll'", TextView.class);
    viewTvSearchAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_btn1, "field 'llMenuBtn1' and method 'onClick'");
    target.llMenuBtn1 = Utils.castView(view, R.id.ll_menu_btn1, "field 'llMenuBtn1'", LinearLayout.class);
    viewLlMenuBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_btn2, "field 'llMenuBtn2' and method 'onClick'");
    target.llMenuBtn2 = Utils.castView(view, R.id.ll_menu_btn2, "field 'llMenuBtn2'", LinearLayout.class);
    viewLlMenuBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_btn3, "field 'llMenuBtn3' and method 'onClick'");
    target.llMenuBtn3 = Utils.castView(view, R.id.ll_menu_btn3, "field 'llMenuBtn3'", LinearLayout.class);
    viewLlMenuBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_btn4, "field 'llMenuBtn4' and method 'onClick'");
    target.llMenuBtn4 = Utils.castView(view, R.id.ll_menu_btn4, "field 'llMenuBtn4'", LinearLayout.class);
    viewLlMenuBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_limit, "field 'llLimit' and method 'onClick'");
    target.llLimit = Utils.castView(view, R.id.ll_limit, "field 'llLimit'", LinearLayout.class);
    viewLlLimit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'onClick'");
    target.llContact = Utils.castView(view, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    viewLlContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idea, "field 'llIdea' and method 'onClick'");
    target.llIdea = Utils.castView(view, R.id.ll_idea, "field 'llIdea'", LinearLayout.class);
    viewLlIdea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The drawer layout is bound as a plain field; opening and closing it is left to the activity,
    // typically from onClick.
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onClick'");
    target.llPerson = Utils.castView(view, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    viewLlPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlMsgIcon is a separate view from rlMsg: this one is display-only, while rlMsg gets a
    // listener.
    target.rlMsgIcon = Utils.findRequiredViewAsType(source, R.id.rl_msg_icon, "field 'rlMsgIcon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both head images are CircleImageView instances, so castView rejects a plain ImageView under
    // these ids.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivSmHead = Utils.findRequiredViewAsType(source, R.id.iv_sm_head, "field 'ivSmHead'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first so the field can be nulled before the activity's views are
    // cleared.
    MainActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views so they can be collected
    // with the old hierarchy.
    target.rlUser = null;
    target.llSearch = null;
    target.ivMsg = null;
    target.rlMsg = null;
    target.banner = null;
    target.rlMainBtn1 = null;
    target.rlMainBtn2 = null;
    target.rlMainBtn3 = null;
    target.tvUserType = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvSearchAll = null;
    target.llMenuBtn1 = null;
    target.llMenuBtn2 = null;
    target.llMenuBtn3 = null;
    target.llMenuBtn4 = null;
    target.llLimit = null;
    target.llContact = null;
    target.llIdea = null;
    target.llShare = null;
    target.llSetting = null;
    target.drawerlayout = null;
    target.llPerson = null;
    target.rlMsgIcon = null;
    target.ivBack = null;
    target.ivHead = null;
    target.ivSmHead = null;

    // Listeners are removed through the stored views because the activity fields are null by now.
    // Removing them also drops each anonymous listener's captured reference to the activity.
    viewRlUser.setOnClickListener(null);
    viewRlUser = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewRlMsg.setOnClickListener(null);
    viewRlMsg = null;
    viewRlMainBtn1.setOnClickListener(null);
    viewRlMainBtn1 = null;
    viewRlMainBtn2.setOnClickListener(null);
    viewRlMainBtn2 = null;
    viewRlMainBtn3.setOnClickListener(null);
    viewRlMainBtn3 = null;
    viewTvSearchAll.setOnClickListener(null);
    viewTvSearchAll = null;
    viewLlMenuBtn1.setOnClickListener(null);
    viewLlMenuBtn1 = null;
    viewLlMenuBtn2.setOnClickListener(null);
    viewLlMenuBtn2 = null;
    viewLlMenuBtn3.setOnClickListener(null);
    viewLlMenuBtn3 = null;
    viewLlMenuBtn4.setOnClickListener(null);
    viewLlMenuBtn4 = null;
    viewLlLimit.setOnClickListener(null);
    viewLlLimit = null;
    viewLlContact.setOnClickListener(null);
    viewLlContact = null;
    viewLlIdea.setOnClickListener(null);
    viewLlIdea = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
    viewLlPerson.setOnClickListener(null);
    viewLlPerson = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

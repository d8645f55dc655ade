/*
 * Gives typed access to the views of the dialog layout jh_dialog_third_party_room_recommend.
 * inflate builds the view tree, and can attach it to a parent. bind then resolves 25 child ids
 * through the shared find helper and passes the results, in a fixed order, to the private
 * constructor. Any id that cannot be found stops binding with a NullPointerException that names
 * the resource. After that, every public field is non-null and final for the life of the binding.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for jh_dialog_third_party_room_recommend: the third-party room recommend dialog's views. */
public final class JhDialogThirdPartyRoomRecommendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root can only be reached as the
   * FrameLayout that bind cast it to.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final android.widget.ImageView ivTopBg;
  @NonNull
  public final android.widget.LinearLayout layoutPanel;
  @NonNull
  public final android.widget.ImageView ivAvatar;
  /**
   * A custom view class from the ui.recommend package. find resolves it with the same generic
   * lookup as the platform widgets, so its declared type must match the class used in the layout.
   */
  @NonNull
  public final com.cydanix.feature.echo.echo_api.ui.recommend.RippleWaveView avatarWave;
  @NonNull
  public final android.widget.TextView tvNickname;
  @NonNull
  public final android.widget.TextView tvAge;
  @NonNull
  public final android.widget.ImageView ivSex;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvSubtitle;
  @NonNull
  public final android.widget.ImageView ivTitleIcon;
  @NonNull
  public final android.widget.ImageView ivSubtitleIcon;
  @NonNull
  public final android.widget.TextView tvButton;
  @NonNull
  public final android.widget.FrameLayout flBonusBadge;
  @NonNull
  public final android.widget.TextView tvBonusBadge;
  @NonNull
  public final android.widget.LinearLayout llTagCity;
  @NonNull
  public final android.widget.ImageView ivTagCity;
  @NonNull
  public final android.widget.TextView tvTagCity;
  @NonNull
  public final android.widget.LinearLayout llTagRoom;
  @NonNull
  public final android.widget.ImageView ivTagRoom;
  @NonNull
  public final android.widget.TextView tvTagRoom;
  @NonNull
  public final android.widget.LinearLayout llTags;
  @NonNull
  public final android.view.View viewOutside;
  @NonNull
  public final android.widget.LinearLayout clContent;
  @NonNull
  public final android.widget.ImageView ivClose;
  @NonNull
  public final android.widget.FrameLayout btnJoin;

  /**
   * Only bind calls this constructor. Parameter positions decide which resolved view lands in
   * which field, so the order of the find calls in bind must match this list exactly.
   */
  private JhDialogThirdPartyRoomRecommendBinding(FrameLayout rootView, android.widget.ImageView ivTopBg, android.widget.LinearLayout layoutPanel, android.widget.ImageView ivAvatar, com.cydanix.feature.echo.echo_api.ui.recommend.RippleWaveView avatarWave, android.widget.TextView tvNickname, android.widget.TextView tvAge, android.widget.ImageView ivSex, android.widget.TextView tvTitle, android.widget.TextView tvSubtitle, android.widget.ImageView ivTitleIcon, android.widget.ImageView ivSubtitleIcon, android.widget.TextView tvButton, android.widget.FrameLayout flBonusBadge, android.widget.TextView tvBonusBadge, android.widget.LinearLayout llTagCity, android.widget.ImageView ivTagCity, android.widget.TextView tvTagCity, android.widget.LinearLayout llTagRoom, android.widget.ImageView ivTagRoom, android.widget.TextView tvTagRoom, android.widget.LinearLayout llTags, android.view.View viewOutside, android.widget.LinearLayout clContent, android.widget.ImageView ivClose, android.widget.FrameLayout btnJoin) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.layoutPanel = layoutPanel;
    this.ivAvatar = ivAvatar;
    this.avatarWave = avatarWave;
    this.tvNickname = tvNickname;
    this.tvAge = tvAge;
    this.ivSex = ivSex;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.ivTitleIcon = ivTitleIcon;
    this.ivSubtitleIcon = ivSubtitleIcon;
    this.tvButton = tvButton;
    this.flBonusBadge = flBonusBadge;
    this.tvBonusBadge = tvBonusBadge;
    this.llTagCity = llTagCity;
    this.ivTagCity = ivTagCity;
    this.tvTagCity = tvTagCity;
    this.llTagRoom = llTagRoom;
    this.ivTagRoom = ivTagRoom;
    this.tvTagRoom = tvTagRoom;
    this.llTags = llTags;
    this.viewOutside = viewOutside;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.btnJoin = btnJoin;
  }

  /**
   * Returns the inflated layout root, not the parent the caller may have attached it to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise parent.addView throws a
   * NullPointerException before any binding is done.
   */
  @NonNull
  public static JhDialogThirdPartyRoomRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still supplying parent lets the inflater build LayoutParams from
    // the parent without attaching. The inflater then returns the layout's own root rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.jh_dialog_third_party_room_recommend, parent, false);
    // Attaching by hand after inflation keeps the root returned above pointing at the inflated
    // layout in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. The FrameLayout cast throws ClassCastException for
   * any other root type, and ids are searched only below rootView.
   */
  @NonNull
  public static JhDialogThirdPartyRoomRecommendBinding bind(@NonNull View rootView) {
    // Java evaluates these arguments left to right, so the first absent id in this order is the
    // one reported. For example, if both iv_avatar and tv_title are absent, the exception names
    // iv_avatar. Two views of the same type (such as tvTitle and tvSubtitle) could be swapped here
    // without any compile error, so the ids must be kept aligned with the constructor parameters.
    return new JhDialogThirdPartyRoomRecommendBinding((FrameLayout) rootView, find(rootView, R.id.iv_top_bg), find(rootView, R.id.layout_panel), find(rootView, R.id.iv_avatar), find(rootView, R.id.avatar_wave), find(rootView, R.id.tv_nickname), find(rootView, R.id.tv_age), find(rootView, R.id.iv_sex), find(rootView, R.id.tv_title), find(rootView, R.id.tv_subtitle), find(rootView, R.id.iv_title_icon), find(rootView, R.id.iv_subtitle_icon), find(rootView, R.id.tv_button), find(rootView, R.id.fl_bonus_badge), find(rootView, R.id.tv_bonus_badge), find(rootView, R.id.ll_tag_city), find(rootView, R.id.iv_tag_city), find(rootView, R.id.tv_tag_city), find(rootView, R.id.ll_tag_room), find(rootView, R.id.iv_tag_room), find(rootView, R.id.tv_tag_room), find(rootView, R.id.ll_tags), find(rootView, R.id.view_outside), find(rootView, R.id.cl_content), find(rootView, R.id.iv_close), find(rootView, R.id.btn_join));
  }

  /**
   * The type T is inferred from the constructor parameter each call feeds, so one helper serves
   * every view type in this binding.
   */
  private static <T extends View> T find(View rootView, int id) {
    // ViewBindings.findChildViewById searches only the descendants of rootView and returns null if
    // none has this id.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the integer id into its package:type/name form, so the failure says
      // which layout entry is absent.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

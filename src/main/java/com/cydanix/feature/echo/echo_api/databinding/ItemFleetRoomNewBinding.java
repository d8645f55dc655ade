/*
 * Inflates or wraps the fleet room list item layout and exposes fourteen child views on a
 * ConstraintLayout root, among them five member avatar images. bind resolves every id with
 * findViewById, rejects the whole binding if any is null, and passes the views to the constructor
 * in a fixed order; both inflate overloads end in bind.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.mltech.cyrerex.R;

/** Binding for item_fleet_room_new. */
public final class ItemFleetRoomNewBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView ivBackground;
  /**
   * Tag, area, province and title are four TextViews in a row, so their positions in the
   * constructor and in bind must stay aligned.
   */
  @NonNull public final TextView tvTag;
  @NonNull public final TextView tvArea;
  @NonNull public final TextView tvProvince;
  @NonNull public final TextView tvTitle;
  @NonNull public final ImageView ivLeaderAvatar;
  @NonNull public final TextView tvLeaderAge;
  /**
   * Five separate fields rather than a collection, filled from iv_member_1 to iv_member_5; code
   * that shows fewer members has to handle the unused ones one by one.
   */
  @NonNull public final ImageView ivMember1;
  @NonNull public final ImageView ivMember2;
  @NonNull public final ImageView ivMember3;
  @NonNull public final ImageView ivMember4;
  @NonNull public final ImageView ivMember5;
  /**
   * Owner avatar and name are distinct from the leader avatar and age fields above, and come from
   * their own ids.
   */
  @NonNull public final ImageView ivOwnerAvatar;
  @NonNull public final TextView tvOwnerName;

  /**
   * Fifteen parameters, the root plus fourteen children, in the same order bind passes them; most
   * share ImageView or TextView, so a swap still compiles.
   */
  private ItemFleetRoomNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground, @NonNull TextView tvTag, @NonNull TextView tvArea, @NonNull TextView tvProvince, @NonNull TextView tvTitle, @NonNull ImageView ivLeaderAvatar, @NonNull TextView tvLeaderAge, @NonNull ImageView ivMember1, @NonNull ImageView ivMember2, @NonNull ImageView ivMember3, @NonNull ImageView ivMember4, @NonNull ImageView ivMember5, @NonNull ImageView ivOwnerAvatar, @NonNull TextView tvOwnerName) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvTag = tvTag;
    this.tvArea = tvArea;
    this.tvProvince = tvProvince;
    this.tvTitle = tvTitle;
    this.ivLeaderAvatar = ivLeaderAvatar;
    this.tvLeaderAge = tvLeaderAge;
    this.ivMember1 = ivMember1;
    this.ivMember2 = ivMember2;
    this.ivMember3 = ivMember3;
    this.ivMember4 = ivMember4;
    this.ivMember5 = ivMember5;
    this.ivOwnerAvatar = ivOwnerAvatar;
    this.tvOwnerName = tvOwnerName;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout.
   */
  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  @NonNull public static ItemFleetRoomNewBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ItemFleetRoomNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent supplies layout params; attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fleet_room_new, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ItemFleetRoomNewBinding bind(@NonNull View rootView) {
    // Every lookup happens before the null check, and findViewById on rootView includes rootView
    // itself among the candidates.
    ImageView ivBackground = rootView.findViewById(R.id.iv_background);
    TextView tvTag = rootView.findViewById(R.id.tv_tag);
    TextView tvArea = rootView.findViewById(R.id.tv_area);
    TextView tvProvince = rootView.findViewById(R.id.tv_province);
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    ImageView ivLeaderAvatar = rootView.findViewById(R.id.iv_leader_avatar);
    TextView tvLeaderAge = rootView.findViewById(R.id.tv_leader_age);
    ImageView ivMember1 = rootView.findViewById(R.id.iv_member_1);
    ImageView ivMember2 = rootView.findViewById(R.id.iv_member_2);
    ImageView ivMember3 = rootView.findViewById(R.id.iv_member_3);
    ImageView ivMember4 = rootView.findViewById(R.id.iv_member_4);
    ImageView ivMember5 = rootView.findViewById(R.id.iv_member_5);
    ImageView ivOwnerAvatar = rootView.findViewById(R.id.iv_owner_avatar);
    TextView tvOwnerName = rootView.findViewById(R.id.tv_owner_name);
    // Any of the fourteen being null throws one NullPointerException; the message names the layout
    // only, so the absent id has to be found by comparing against the layout.
    if (ivBackground == null || tvTag == null || tvArea == null || tvProvince == null || tvTitle == null || ivLeaderAvatar == null || tvLeaderAge == null || ivMember1 == null || ivMember2 == null || ivMember3 == null || ivMember4 == null || ivMember5 == null || ivOwnerAvatar == null || tvOwnerName == null) throw new NullPointerException("Missing required view in item_fleet_room_new");
    // A root that is not a ConstraintLayout throws ClassCastException on this cast.
    return new ItemFleetRoomNewBinding((ConstraintLayout) rootView, ivBackground, tvTag, tvArea, tvProvince, tvTitle, ivLeaderAvatar, tvLeaderAge, ivMember1, ivMember2, ivMember3, ivMember4, ivMember5, ivOwnerAvatar, tvOwnerName);
  }
}

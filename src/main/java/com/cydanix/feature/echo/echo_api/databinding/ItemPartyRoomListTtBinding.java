/*
 * Inflates or wraps the party room list item layout, exposing nine child views on a
 * ConstraintLayout root. bind looks each one up by id, throws if any is missing, and passes them
 * to the constructor in a fixed order; the inflate overloads both end in bind.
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

/** Binding for item_party_room_list_tt. */
public final class ItemPartyRoomListTtBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView ivLeaderAvatar;
  @NonNull public final TextView tvTitle;
  @NonNull public final ImageView ivLiveIcon;
  /**
   * Typed as plain View, so any widget carrying v_live_status satisfies bind and callers get only
   * View methods without a cast.
   */
  @NonNull public final View vLiveStatus;
  /**
   * Three fixed avatar slots, filled from iv_online_avatar_1 to iv_online_avatar_3, with no
   * collection over them.
   */
  @NonNull public final ImageView ivOnlineAvatar1;
  @NonNull public final ImageView ivOnlineAvatar2;
  @NonNull public final ImageView ivOnlineAvatar3;
  @NonNull public final TextView tvLiveCount;
  @NonNull public final TextView tvSortValue;

  /**
   * Ten parameters, the root plus nine children, matching bind's argument order; neighbouring
   * ImageView and TextView parameters would still compile if swapped.
   */
  private ItemPartyRoomListTtBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeaderAvatar, @NonNull TextView tvTitle, @NonNull ImageView ivLiveIcon, @NonNull View vLiveStatus, @NonNull ImageView ivOnlineAvatar1, @NonNull ImageView ivOnlineAvatar2, @NonNull ImageView ivOnlineAvatar3, @NonNull TextView tvLiveCount, @NonNull TextView tvSortValue) {
    this.rootView = rootView;
    this.ivLeaderAvatar = ivLeaderAvatar;
    this.tvTitle = tvTitle;
    this.ivLiveIcon = ivLiveIcon;
    this.vLiveStatus = vLiveStatus;
    this.ivOnlineAvatar1 = ivOnlineAvatar1;
    this.ivOnlineAvatar2 = ivOnlineAvatar2;
    this.ivOnlineAvatar3 = ivOnlineAvatar3;
    this.tvLiveCount = tvLiveCount;
    this.tvSortValue = tvSortValue;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout.
   */
  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  @NonNull public static ItemPartyRoomListTtBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ItemPartyRoomListTtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; the root joins parent only through the
    // addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_party_room_list_tt, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ItemPartyRoomListTtBinding bind(@NonNull View rootView) {
    // All nine lookups run before the combined check; findViewById on rootView also matches
    // rootView itself if it carries one of these ids.
    ImageView ivLeaderAvatar = rootView.findViewById(R.id.iv_leader_avatar);
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    ImageView ivLiveIcon = rootView.findViewById(R.id.iv_live_icon);
    View vLiveStatus = rootView.findViewById(R.id.v_live_status);
    ImageView ivOnlineAvatar1 = rootView.findViewById(R.id.iv_online_avatar_1);
    ImageView ivOnlineAvatar2 = rootView.findViewById(R.id.iv_online_avatar_2);
    ImageView ivOnlineAvatar3 = rootView.findViewById(R.id.iv_online_avatar_3);
    TextView tvLiveCount = rootView.findViewById(R.id.tv_live_count);
    TextView tvSortValue = rootView.findViewById(R.id.tv_sort_value);
    // One NullPointerException covers all nine views, and its message names the layout rather than
    // the missing id.
    if (ivLeaderAvatar == null || tvTitle == null || ivLiveIcon == null || vLiveStatus == null || ivOnlineAvatar1 == null || ivOnlineAvatar2 == null || ivOnlineAvatar3 == null || tvLiveCount == null || tvSortValue == null) throw new NullPointerException("Missing required view in item_party_room_list_tt");
    // The root must be a ConstraintLayout for this cast; the arguments follow the constructor's
    // parameter order.
    return new ItemPartyRoomListTtBinding((ConstraintLayout) rootView, ivLeaderAvatar, tvTitle, ivLiveIcon, vLiveStatus, ivOnlineAvatar1, ivOnlineAvatar2, ivOnlineAvatar3, tvLiveCount, tvSortValue);
  }
}

/*
 * Binds the fourteen required children of item_friend_state_detail, a mix of TextView, ImageView
 * and CircleView, under a FrameLayout root. Two inflate entries exist, one without a parent, and
 * both end in bind. bind looks up every id, throws if any is missing, casts the root, and only
 * then calls the private constructor. The fields are final and set once, so a binding keeps
 * pointing at the tree it was built from.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.daltavia.business.moment.view.CircleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/** The views of layout item_friend_state_detail. */
public final class ItemFriendStateDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as FrameLayout; bind's cast fixes this type, and a root of another class
   * fails with ClassCastException.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final TextView tvNickname;
  @NonNull public final ImageView ivStateBg;
  @NonNull public final ImageView ivStateIcon;
  /**
   * If the view carrying id cvAvatarBg or cvLikeBg is not a CircleView, the assignment in bind
   * throws ClassCastException rather than yielding null.
   */
  @NonNull public final CircleView cvAvatarBg;
  @NonNull public final ImageView ivAvatar;
  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvContent;
  @NonNull public final TextView tvStateName;
  @NonNull public final ImageView ivStateTagIcon;
  @NonNull public final TextView changeStateHint;
  @NonNull public final TextView btnChangeState;
  @NonNull public final ImageView ivLike;
  @NonNull public final CircleView cvLikeBg;
  @NonNull public final TextView tvLikeCount;

  /**
   * Only bind calls this, after all fourteen child lookups passed the null test.
   */
  private ItemFriendStateDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNickname, @NonNull ImageView ivStateBg, @NonNull ImageView ivStateIcon, @NonNull CircleView cvAvatarBg, @NonNull ImageView ivAvatar, @NonNull TextView tvTime, @NonNull TextView tvContent, @NonNull TextView tvStateName, @NonNull ImageView ivStateTagIcon, @NonNull TextView changeStateHint, @NonNull TextView btnChangeState, @NonNull ImageView ivLike, @NonNull CircleView cvLikeBg, @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.tvNickname = tvNickname;
    this.ivStateBg = ivStateBg;
    this.ivStateIcon = ivStateIcon;
    this.cvAvatarBg = cvAvatarBg;
    this.ivAvatar = ivAvatar;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
    this.tvStateName = tvStateName;
    this.ivStateTagIcon = ivStateTagIcon;
    this.changeStateHint = changeStateHint;
    this.btnChangeState = btnChangeState;
    this.ivLike = ivLike;
    this.cvLikeBg = cvLikeBg;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root receives no layout params from a parent
   * and stays detached.
   */
  @NonNull
  public static ItemFriendStateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendStateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friend_state_detail, parent, false);
    // The one-argument overload passes false, so it never takes this branch; a direct call with
    // true needs a non-null parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemFriendStateDetailBinding bind(@NonNull View rootView) {
    // All fourteen lookups finish before the combined test, so one missing id still lets the
    // others resolve before the throw.
    TextView tvNickname = ViewBindings.findChildViewById(rootView, R.id.tvNickname);
    ImageView ivStateBg = ViewBindings.findChildViewById(rootView, R.id.ivStateBg);
    ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, R.id.ivStateIcon);
    CircleView cvAvatarBg = ViewBindings.findChildViewById(rootView, R.id.cvAvatarBg);
    ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
    TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
    TextView tvStateName = ViewBindings.findChildViewById(rootView, R.id.tvStateName);
    ImageView ivStateTagIcon = ViewBindings.findChildViewById(rootView, R.id.ivStateTagIcon);
    TextView changeStateHint = ViewBindings.findChildViewById(rootView, R.id.changeStateHint);
    TextView btnChangeState = ViewBindings.findChildViewById(rootView, R.id.btnChangeState);
    ImageView ivLike = ViewBindings.findChildViewById(rootView, R.id.ivLike);
    CircleView cvLikeBg = ViewBindings.findChildViewById(rootView, R.id.cvLikeBg);
    TextView tvLikeCount = ViewBindings.findChildViewById(rootView, R.id.tvLikeCount);
    // For example, a layout lacking btnChangeState yields null only there; the test throws with a
    // message naming the layout, not btnChangeState.
    if (tvNickname == null || ivStateBg == null || ivStateIcon == null || cvAvatarBg == null || ivAvatar == null || tvTime == null || tvContent == null || tvStateName == null || ivStateTagIcon == null || changeStateHint == null || btnChangeState == null || ivLike == null || cvLikeBg == null || tvLikeCount == null) {
      throw new NullPointerException("Missing required view in item_friend_state_detail");
    }
    return new ItemFriendStateDetailBinding((FrameLayout) rootView, tvNickname, ivStateBg, ivStateIcon, cvAvatarBg, ivAvatar, tvTime, tvContent, tvStateName, ivStateTagIcon, changeStateHint, btnChangeState, ivLike, cvLikeBg, tvLikeCount);
  }
}

/*
 * Holds typed references to the views of one family square list item. These are an avatar, title,
 * level image and slogan, followed by paired rows where a LinearLayout container sits beside the
 * text it shows (exp, relation tags, restaurant rank, game tag). After them come an online strip
 * with four fixed avatar slots and live and member counts, and an action text. bind checks all
 * twenty children one by one through View.findViewById. It builds the holder only when every id is
 * found. Both inflate overloads end in bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for item_jh_family_square. */
public final class ItemJhFamilySquareBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivAvatar;
  @NonNull public final TextView tvTitle;
  @NonNull public final ImageView ivLevel;
  @NonNull public final TextView tvSlogan;
  /**
   * Container for the exp row, bound apart from tvExp. The same container-plus-text pairing
   * repeats for relation tags, restaurant rank and game tag.
   */
  @NonNull public final LinearLayout llExp;
  @NonNull public final TextView tvExp;
  @NonNull public final LinearLayout llRelationTags;
  @NonNull public final TextView tvRelationTags;
  @NonNull public final LinearLayout llOnline;
  /**
   * First of four fixed avatar slots rather than a list. The binding exposes exactly four, so
   * showing more online avatars needs both a layout and a binding change.
   */
  @NonNull public final ImageView ivOnlineAvatar1;
  @NonNull public final ImageView ivOnlineAvatar2;
  @NonNull public final ImageView ivOnlineAvatar3;
  @NonNull public final ImageView ivOnlineAvatar4;
  @NonNull public final TextView tvLiveCount;
  @NonNull public final TextView tvMemberCount;
  @NonNull public final LinearLayout llRestaurantRank;
  @NonNull public final TextView tvRestaurantRank;
  @NonNull public final LinearLayout llGameTag;
  @NonNull public final TextView tvGameTag;
  @NonNull public final TextView tvAction;
  /**
   * Takes 21 views in field order. bind passes them by position, so swapping two arguments of the
   * same type would compile but bind the wrong views.
   */
  private ItemJhFamilySquareBinding(LinearLayout rootView, ImageView ivAvatar, TextView tvTitle, ImageView ivLevel, TextView tvSlogan, LinearLayout llExp, TextView tvExp, LinearLayout llRelationTags, TextView tvRelationTags, LinearLayout llOnline, ImageView ivOnlineAvatar1, ImageView ivOnlineAvatar2, ImageView ivOnlineAvatar3, ImageView ivOnlineAvatar4, TextView tvLiveCount, TextView tvMemberCount, LinearLayout llRestaurantRank, TextView tvRestaurantRank, LinearLayout llGameTag, TextView tvGameTag, TextView tvAction) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvTitle = tvTitle;
    this.ivLevel = ivLevel;
    this.tvSlogan = tvSlogan;
    this.llExp = llExp;
    this.tvExp = tvExp;
    this.llRelationTags = llRelationTags;
    this.tvRelationTags = tvRelationTags;
    this.llOnline = llOnline;
    this.ivOnlineAvatar1 = ivOnlineAvatar1;
    this.ivOnlineAvatar2 = ivOnlineAvatar2;
    this.ivOnlineAvatar3 = ivOnlineAvatar3;
    this.ivOnlineAvatar4 = ivOnlineAvatar4;
    this.tvLiveCount = tvLiveCount;
    this.tvMemberCount = tvMemberCount;
    this.llRestaurantRank = llRestaurantRank;
    this.tvRestaurantRank = tvRestaurantRank;
    this.llGameTag = llGameTag;
    this.tvGameTag = tvGameTag;
    this.tvAction = tvAction;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * Inflates with no parent and no attachment, so the root carries default layout params.
   */
  @NonNull public static ItemJhFamilySquareBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ItemJhFamilySquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even with a parent, letting parent supply layout params. A list adapter
    // can therefore pass its parent with attachToParent false and add the view later.
    View root = inflater.inflate(R.layout.item_jh_family_square, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ItemJhFamilySquareBinding bind(@NonNull View rootView) {
    // View.findViewById checks the root itself before its subtree, so an id on the root would
    // match here. The first depth-first match is the one bound.
    ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
    // Each check names its own id. If iv_level were absent, the message would read "Missing
    // required view with ID: " followed by getResourceName's full package:id/iv_level form.
    if (ivAvatar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_avatar));
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
    ImageView ivLevel = rootView.findViewById(R.id.iv_level);
    if (ivLevel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_level));
    TextView tvSlogan = rootView.findViewById(R.id.tv_slogan);
    if (tvSlogan == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_slogan));
    LinearLayout llExp = rootView.findViewById(R.id.ll_exp);
    if (llExp == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_exp));
    TextView tvExp = rootView.findViewById(R.id.tv_exp);
    if (tvExp == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_exp));
    LinearLayout llRelationTags = rootView.findViewById(R.id.ll_relation_tags);
    if (llRelationTags == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_relation_tags));
    TextView tvRelationTags = rootView.findViewById(R.id.tv_relation_tags);
    if (tvRelationTags == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_relation_tags));
    LinearLayout llOnline = rootView.findViewById(R.id.ll_online);
    if (llOnline == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_online));
    // Each of the four online avatar ids is checked separately, so the layout must define all
    // four, and a missing one fails bind outright.
    ImageView ivOnlineAvatar1 = rootView.findViewById(R.id.iv_online_avatar1);
    if (ivOnlineAvatar1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_online_avatar1));
    ImageView ivOnlineAvatar2 = rootView.findViewById(R.id.iv_online_avatar2);
    if (ivOnlineAvatar2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_online_avatar2));
    ImageView ivOnlineAvatar3 = rootView.findViewById(R.id.iv_online_avatar3);
    if (ivOnlineAvatar3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_online_avatar3));
    ImageView ivOnlineAvatar4 = rootView.findViewById(R.id.iv_online_avatar4);
    if (ivOnlineAvatar4 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_online_avatar4));
    TextView tvLiveCount = rootView.findViewById(R.id.tv_live_count);
    if (tvLiveCount == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_live_count));
    TextView tvMemberCount = rootView.findViewById(R.id.tv_member_count);
    if (tvMemberCount == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_member_count));
    LinearLayout llRestaurantRank = rootView.findViewById(R.id.ll_restaurant_rank);
    if (llRestaurantRank == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_restaurant_rank));
    TextView tvRestaurantRank = rootView.findViewById(R.id.tv_restaurant_rank);
    if (tvRestaurantRank == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_restaurant_rank));
    LinearLayout llGameTag = rootView.findViewById(R.id.ll_game_tag);
    if (llGameTag == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_game_tag));
    TextView tvGameTag = rootView.findViewById(R.id.tv_game_tag);
    if (tvGameTag == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_game_tag));
    // The last check. Reaching the constructor below means all twenty lookups returned non-null
    // views.
    TextView tvAction = rootView.findViewById(R.id.tv_action);
    if (tvAction == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_action));
    // The root cast assumes a LinearLayout top element; any other class throws ClassCastException
    // after every child was found.
    return new ItemJhFamilySquareBinding((LinearLayout) rootView, ivAvatar, tvTitle, ivLevel, tvSlogan, llExp, tvExp, llRelationTags, tvRelationTags, llOnline, ivOnlineAvatar1, ivOnlineAvatar2, ivOnlineAvatar3, ivOnlineAvatar4, tvLiveCount, tvMemberCount, llRestaurantRank, tvRestaurantRank, llGameTag, tvGameTag, tvAction);
  }
}

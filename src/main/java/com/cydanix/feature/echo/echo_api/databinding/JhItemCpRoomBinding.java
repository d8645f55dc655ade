/*
 * Gives typed access to the views of the list item layout jh_item_cp_room under a LinearLayout
 * root. It binds a title, a host line with an avatar, and a female and a male avatar, each with
 * its own age block, plus a marker view. bind checks each lookup as it runs, in field order, and
 * throws a NullPointerException naming the first absent id. Unlike the other bindings, the root is
 * a public field named rootLayout.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.mltech.cyrerex.R;

/** Binding for jh_item_cp_room. */
public final class JhItemCpRoomBinding implements ViewBinding {
  /**
   * Public, unlike the private rootView in the sibling bindings, so callers can reach the root
   * either directly or through getRoot.
   */
  @NonNull public final LinearLayout rootLayout;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvHost;
  @NonNull public final ImageView ivHostAvatar;
  /**
   * The two avatar fields use ShapeableImageView from the Material Components library; the layout
   * must use that class at both ids.
   */
  @NonNull public final ShapeableImageView ivFemaleAvatar;
  @NonNull public final LinearLayout llFemaleAge;
  @NonNull public final TextView tvFemaleAge;
  @NonNull public final ShapeableImageView ivMaleAvatar;
  @NonNull public final LinearLayout llMaleAge;
  @NonNull public final TextView tvMaleAge;
  /**
   * Typed as plain View, so any view class in the layout at v_cp_mark is accepted.
   */
  @NonNull public final View vCpMark;

  /**
   * Called only from bind; the female fields and the male fields have the same types, so any swap
   * between them would compile but bind the wrong views.
   */
  private JhItemCpRoomBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvTitle, @NonNull TextView tvHost, @NonNull ImageView ivHostAvatar, @NonNull ShapeableImageView ivFemaleAvatar, @NonNull LinearLayout llFemaleAge, @NonNull TextView tvFemaleAge, @NonNull ShapeableImageView ivMaleAvatar, @NonNull LinearLayout llMaleAge, @NonNull TextView tvMaleAge, @NonNull View vCpMark) {
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.tvHost = tvHost;
    this.ivHostAvatar = ivHostAvatar;
    this.ivFemaleAvatar = ivFemaleAvatar;
    this.llFemaleAge = llFemaleAge;
    this.tvFemaleAge = tvFemaleAge;
    this.ivMaleAvatar = ivMaleAvatar;
    this.llMaleAge = llMaleAge;
    this.tvMaleAge = tvMaleAge;
    this.vCpMark = vCpMark;
  }

  /**
   * Returns the same object as the public rootLayout field.
   */
  @Override @NonNull public LinearLayout getRoot() { return rootLayout; }

  /**
   * The only inflate form here; a null parent is allowed, but it must be non-null when
   * attachToParent is true.
   */
  @NonNull public static JhItemCpRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets a list container supply LayoutParams, while the
    // layout root is still returned.
    View root = inflater.inflate(R.layout.jh_item_cp_room, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Lookups and checks alternate, so the first absent id in field order is reported. If both
   * ll_female_age and v_cp_mark are absent, the message names ll_female_age.
   */
  @NonNull public static JhItemCpRoomBinding bind(@NonNull View rootView) {
    // Searches only the descendants of rootView; a null result leads to the exception on the next
    // line.
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
    TextView tvHost = ViewBindings.findChildViewById(rootView, R.id.tv_host);
    if (tvHost == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_host));
    ImageView ivHostAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_host_avatar);
    if (ivHostAvatar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_host_avatar));
    ShapeableImageView ivFemaleAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_female_avatar);
    if (ivFemaleAvatar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_female_avatar));
    LinearLayout llFemaleAge = ViewBindings.findChildViewById(rootView, R.id.ll_female_age);
    if (llFemaleAge == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_female_age));
    TextView tvFemaleAge = ViewBindings.findChildViewById(rootView, R.id.tv_female_age);
    if (tvFemaleAge == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_female_age));
    ShapeableImageView ivMaleAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_male_avatar);
    if (ivMaleAvatar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_male_avatar));
    LinearLayout llMaleAge = ViewBindings.findChildViewById(rootView, R.id.ll_male_age);
    if (llMaleAge == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_male_age));
    TextView tvMaleAge = ViewBindings.findChildViewById(rootView, R.id.tv_male_age);
    if (tvMaleAge == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_male_age));
    // The last lookup; once it succeeds, all ten child views are non-null.
    View vCpMark = ViewBindings.findChildViewById(rootView, R.id.v_cp_mark);
    if (vCpMark == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.v_cp_mark));
    // Throws ClassCastException if the item layout's root is not a LinearLayout.
    return new JhItemCpRoomBinding((LinearLayout) rootView, tvTitle, tvHost, ivHostAvatar, ivFemaleAvatar, llFemaleAge, tvFemaleAge, ivMaleAvatar, llMaleAge, tvMaleAge, vCpMark);
  }
}

/*
 * Turns the public_live_three_mic_fishing_cf_container layout into an object with direct, typed
 * references to its 25 child views plus the LinearLayout root. Callers enter through one of the
 * two inflate overloads or call bind directly. Inflate builds the view tree from the layout
 * resource and passes it to bind, which looks up every child by resource ID and stops at the first
 * one absent. Only then does bind call the private constructor. After that the instance holds
 * nothing but these final references, so callers read views through the public fields and getRoot
 * instead of repeated findViewById calls.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;
import com.cydanix.dranolor.dranolor_api.shitu.view.FemaleMentorLiveProgressView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAvatarView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveRelationLineView;

/** Binding for public_live_three_mic_fishing_cf_container. */
public final class PublicLiveThreeMicFishingCfContainerBinding implements ViewBinding {
  /**
   * This is the root of the tree passed to bind, and it is reached only through getRoot. Bind
   * casts it to LinearLayout, so the layout's top-level element has to be a LinearLayout or
   * binding fails.
   */
  @NonNull private final LinearLayout rootView;
  /**
   * Every public view field here is final and marked non-null. That holds because bind throws
   * before construction if any lookup returns null, so code reading these fields needs no null
   * checks.
   */
  @NonNull public final ConstraintLayout flOwnerContainer;
  @NonNull public final PublicLiveMicAvatarView avatarOwner;
  @NonNull public final LinearLayout llOwnerNameRow;
  @NonNull public final TextView tvOwnerName;
  @NonNull public final ConstraintLayout micMaleContainer;
  @NonNull public final PublicLiveMicAvatarView avatarMale;
  @NonNull public final ImageView ivMicDecor;
  @NonNull public final TextView tvMaleNickname;
  @NonNull public final ImageView ivMaleNewFlag;
  @NonNull public final ImageView ivMaleCanAcceptStudent;
  @NonNull public final View vMaleReadyBg;
  @NonNull public final ImageView ivMaleReadyIcon;
  @NonNull public final TextView tvMaleReady;
  @NonNull public final PublicLiveRelationLineView relationLine;
  @NonNull public final ConstraintLayout micFemaleContainer;
  @NonNull public final PublicLiveMicAvatarView avatarFemale;
  @NonNull public final TextView tvFemaleNickname;
  @NonNull public final ImageView ivFemaleNewFlag;
  @NonNull public final ImageView ivFemaleCanAcceptStudent;
  @NonNull public final View vFemaleReadyBg;
  @NonNull public final ImageView ivFemaleReadyIcon;
  @NonNull public final TextView tvFemaleReady;
  @NonNull public final FemaleMentorLiveProgressView femaleMentorLiveProgress;
  @NonNull public final TextView tvShoutuFemaleEntry;
  @NonNull public final TextView tvBaishiHostEntry;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked all
   * 26 arguments. It only stores them in the same order as the fields.
   */
  private PublicLiveThreeMicFishingCfContainerBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout flOwnerContainer, @NonNull PublicLiveMicAvatarView avatarOwner, @NonNull LinearLayout llOwnerNameRow, @NonNull TextView tvOwnerName, @NonNull ConstraintLayout micMaleContainer, @NonNull PublicLiveMicAvatarView avatarMale, @NonNull ImageView ivMicDecor, @NonNull TextView tvMaleNickname, @NonNull ImageView ivMaleNewFlag, @NonNull ImageView ivMaleCanAcceptStudent, @NonNull View vMaleReadyBg, @NonNull ImageView ivMaleReadyIcon, @NonNull TextView tvMaleReady, @NonNull PublicLiveRelationLineView relationLine, @NonNull ConstraintLayout micFemaleContainer, @NonNull PublicLiveMicAvatarView avatarFemale, @NonNull TextView tvFemaleNickname, @NonNull ImageView ivFemaleNewFlag, @NonNull ImageView ivFemaleCanAcceptStudent, @NonNull View vFemaleReadyBg, @NonNull ImageView ivFemaleReadyIcon, @NonNull TextView tvFemaleReady, @NonNull FemaleMentorLiveProgressView femaleMentorLiveProgress, @NonNull TextView tvShoutuFemaleEntry, @NonNull TextView tvBaishiHostEntry) {
    this.rootView = rootView;
    this.flOwnerContainer = flOwnerContainer;
    this.avatarOwner = avatarOwner;
    this.llOwnerNameRow = llOwnerNameRow;
    this.tvOwnerName = tvOwnerName;
    this.micMaleContainer = micMaleContainer;
    this.avatarMale = avatarMale;
    this.ivMicDecor = ivMicDecor;
    this.tvMaleNickname = tvMaleNickname;
    this.ivMaleNewFlag = ivMaleNewFlag;
    this.ivMaleCanAcceptStudent = ivMaleCanAcceptStudent;
    this.vMaleReadyBg = vMaleReadyBg;
    this.ivMaleReadyIcon = ivMaleReadyIcon;
    this.tvMaleReady = tvMaleReady;
    this.relationLine = relationLine;
    this.micFemaleContainer = micFemaleContainer;
    this.avatarFemale = avatarFemale;
    this.tvFemaleNickname = tvFemaleNickname;
    this.ivFemaleNewFlag = ivFemaleNewFlag;
    this.ivFemaleCanAcceptStudent = ivFemaleCanAcceptStudent;
    this.vFemaleReadyBg = vFemaleReadyBg;
    this.ivFemaleReadyIcon = ivFemaleReadyIcon;
    this.tvFemaleReady = tvFemaleReady;
    this.femaleMentorLiveProgress = femaleMentorLiveProgress;
    this.tvShoutuFemaleEntry = tvShoutuFemaleEntry;
    this.tvBaishiHostEntry = tvBaishiHostEntry;
  }

  /**
   * Returns the LinearLayout given to bind, typed more narrowly than the View the ViewBinding
   * interface declares. Callers can use LinearLayout methods on it without a cast.
   */
  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * Shortcut for a detached tree: it passes a null parent and false. The root is therefore added
   * to nothing, and the caller must place getRoot() somewhere itself.
   */
  @NonNull public static PublicLiveThreeMicFishingCfContainerBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * When attachToParent is true, parent has to be non-null, because parent.addView is called on it
   * directly. When it is false, parent may be null and only affects inflation.
   */
  @NonNull public static PublicLiveThreeMicFishingCfContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, which
    // bind depends on for its LinearLayout cast. A non-null parent still lets the inflater build
    // layout params of the parent's type for that root.
    View root = inflater.inflate(R.layout.public_live_three_mic_fishing_cf_container, parent, false);
    // Attaching by hand adds the root as the last child of parent, using the layout params made
    // during inflation.
    if (attachToParent) parent.addView(root);
    // If a child is missing, bind throws here, even though the root may already sit inside parent
    // from the line above.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all 25 IDs. The search covers descendants at any
   * depth, not just direct children, so views nested inside the owner or mic containers are found.
   * Lookups run in field order and stop at the first failure.
   */
  @NonNull public static PublicLiveThreeMicFishingCfContainerBinding bind(@NonNull View rootView) {
    // A single variable is reused for every lookup so each error message names the ID that was
    // being searched when the failure happened.
    int id;
    id = R.id.fl_owner_container;
    // ViewBindings.findChildViewById searches the root's children and returns null when the root
    // is not a ViewGroup. If an ID occurs more than once in the tree, the first match in child
    // order is the one bound.
    ConstraintLayout flOwnerContainer = ViewBindings.findChildViewById(rootView, id);
    // getResourceName turns the integer ID into its package:id/name form. A layout without
    // fl_owner_container therefore fails with "Missing required view with ID:
    // <package>:id/fl_owner_container" rather than a bare number.
    if (flOwnerContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.avatar_owner;
    // The lookup's generic type comes from the local variable's declared type. A view with this ID
    // that is not a PublicLiveMicAvatarView therefore fails with ClassCastException on assignment,
    // not with the null-check message.
    PublicLiveMicAvatarView avatarOwner = ViewBindings.findChildViewById(rootView, id);
    if (avatarOwner == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.ll_owner_name_row;
    LinearLayout llOwnerNameRow = ViewBindings.findChildViewById(rootView, id);
    if (llOwnerNameRow == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.tv_owner_name;
    TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
    if (tvOwnerName == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.mic_male_container;
    ConstraintLayout micMaleContainer = ViewBindings.findChildViewById(rootView, id);
    if (micMaleContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.avatar_male;
    PublicLiveMicAvatarView avatarMale = ViewBindings.findChildViewById(rootView, id);
    if (avatarMale == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.iv_mic_decor;
    ImageView ivMicDecor = ViewBindings.findChildViewById(rootView, id);
    if (ivMicDecor == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.tv_male_nickname;
    TextView tvMaleNickname = ViewBindings.findChildViewById(rootView, id);
    if (tvMaleNickname == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.iv_male_new_flag;
    ImageView ivMaleNewFlag = ViewBindings.findChildViewById(rootView, id);
    if (ivMaleNewFlag == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.iv_male_can_accept_student;
    ImageView ivMaleCanAcceptStudent = ViewBindings.findChildViewById(rootView, id);
    if (ivMaleCanAcceptStudent == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.v_male_ready_bg;
    View vMaleReadyBg = ViewBindings.findChildViewById(rootView, id);
    if (vMaleReadyBg == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.iv_male_ready_icon;
    ImageView ivMaleReadyIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivMaleReadyIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.tv_male_ready;
    TextView tvMaleReady = ViewBindings.findChildViewById(rootView, id);
    if (tvMaleReady == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    // Lookup order has no effect on the result; it only decides which missing ID gets reported
    // when several are absent.
    id = R.id.relation_line;
    PublicLiveRelationLineView relationLine = ViewBindings.findChildViewById(rootView, id);
    if (relationLine == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.mic_female_container;
    ConstraintLayout micFemaleContainer = ViewBindings.findChildViewById(rootView, id);
    if (micFemaleContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.avatar_female;
    PublicLiveMicAvatarView avatarFemale = ViewBindings.findChildViewById(rootView, id);
    if (avatarFemale == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.tv_female_nickname;
    TextView tvFemaleNickname = ViewBindings.findChildViewById(rootView, id);
    if (tvFemaleNickname == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.iv_female_new_flag;
    ImageView ivFemaleNewFlag = ViewBindings.findChildViewById(rootView, id);
    if (ivFemaleNewFlag == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.iv_female_can_accept_student;
    ImageView ivFemaleCanAcceptStudent = ViewBindings.findChildViewById(rootView, id);
    if (ivFemaleCanAcceptStudent == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.v_female_ready_bg;
    View vFemaleReadyBg = ViewBindings.findChildViewById(rootView, id);
    if (vFemaleReadyBg == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.iv_female_ready_icon;
    ImageView ivFemaleReadyIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivFemaleReadyIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.tv_female_ready;
    TextView tvFemaleReady = ViewBindings.findChildViewById(rootView, id);
    if (tvFemaleReady == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.female_mentor_live_progress;
    FemaleMentorLiveProgressView femaleMentorLiveProgress = ViewBindings.findChildViewById(rootView, id);
    if (femaleMentorLiveProgress == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.tv_shoutu_female_entry;
    TextView tvShoutuFemaleEntry = ViewBindings.findChildViewById(rootView, id);
    if (tvShoutuFemaleEntry == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    // This is the last lookup, so reaching the return below means all 25 null checks passed.
    id = R.id.tv_baishi_host_entry;
    TextView tvBaishiHostEntry = ViewBindings.findChildViewById(rootView, id);
    if (tvBaishiHostEntry == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    // The cast throws ClassCastException if rootView is not a LinearLayout. Because it runs after
    // every child lookup, a wrong root type together with a missing child reports the missing
    // child first.
    return new PublicLiveThreeMicFishingCfContainerBinding((LinearLayout) rootView, flOwnerContainer, avatarOwner, llOwnerNameRow, tvOwnerName, micMaleContainer, avatarMale, ivMicDecor, tvMaleNickname, ivMaleNewFlag, ivMaleCanAcceptStudent, vMaleReadyBg, ivMaleReadyIcon, tvMaleReady, relationLine, micFemaleContainer, avatarFemale, tvFemaleNickname, ivFemaleNewFlag, ivFemaleCanAcceptStudent, vFemaleReadyBg, ivFemaleReadyIcon, tvFemaleReady, femaleMentorLiveProgress, tvShoutuFemaleEntry, tvBaishiHostEntry);
  }
}

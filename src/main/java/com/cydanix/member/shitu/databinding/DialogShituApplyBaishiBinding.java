/*
 * Exposes dialog_shitu_apply_baishi as fields: an avatar image, a benefit RecyclerView, close and
 * confirm controls, an invite text, and hiddenView. inflate creates the tree and hands it to bind.
 * bind looks up each id, fails on the first one that is absent, and builds the binding around the
 * ConstraintLayout root that getRoot returns.
 */
package com.cydanix.member.shitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for dialog_shitu_apply_baishi: the ConstraintLayout root and the views its code uses. */
public final class DialogShituApplyBaishiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final RecyclerView benefitList;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final TextView confirmButton;
  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View hiddenView;
  @NonNull
  public final TextView inviteText;

  private DialogShituApplyBaishiBinding(ConstraintLayout rootView, ImageView avatarImage, RecyclerView benefitList, ImageView closeButton, TextView confirmButton, View hiddenView, TextView inviteText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.benefitList = benefitList;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.hiddenView = hiddenView;
    this.inviteText = inviteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShituApplyBaishiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShituApplyBaishiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is the layout's own view;
    // attachToParent true then adds it to parent by hand.
    View root = inflater.inflate(R.layout.dialog_shitu_apply_baishi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShituApplyBaishiBinding bind(@NonNull View rootView) {
    return new DialogShituApplyBaishiBinding((ConstraintLayout) rootView, find(rootView, R.id.avatar_image), find(rootView, R.id.benefit_list), find(rootView, R.id.close_button), find(rootView, R.id.confirm_button), find(rootView, R.id.hidden_view), find(rootView, R.id.invite_text));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // Searches the children of rootView and their subtrees, not rootView itself.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

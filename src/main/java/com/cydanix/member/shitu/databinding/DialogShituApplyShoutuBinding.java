/*
 * Binds dialog_shitu_apply_shoutu under a ConstraintLayout root: an apply button, a close icon, an
 * avatar, a title, a benefits RecyclerView and a view named hiddenView. inflate, then bind, then
 * the private constructor is the only way to get an instance. Because bind throws from find for
 * the first id the layout lacks, a returned binding has every field set.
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

/** Binding for dialog_shitu_apply_shoutu: the ConstraintLayout root and the views its code uses. */
public final class DialogShituApplyShoutuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final TextView btnApply;
  @NonNull
  public final ImageView btnClose;
  @NonNull
  public final View hiddenView;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final RecyclerView rvBenefits;
  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the ids, and bind passes the found views in that
   * same order.
   */
  private DialogShituApplyShoutuBinding(ConstraintLayout rootView, TextView btnApply, ImageView btnClose, View hiddenView, ImageView ivAvatar, RecyclerView rvBenefits, TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.hiddenView = hiddenView;
    this.ivAvatar = ivAvatar;
    this.rvBenefits = rvBenefits;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShituApplyShoutuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root's XML layout_ attributes have no parent to turn them
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShituApplyShoutuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shitu_apply_shoutu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShituApplyShoutuBinding bind(@NonNull View rootView) {
    // For example, if only tv_title is missing, the five earlier lookups succeed and the sixth
    // throws naming tv_title.
    return new DialogShituApplyShoutuBinding((ConstraintLayout) rootView, find(rootView, R.id.btn_apply), find(rootView, R.id.btn_close), find(rootView, R.id.hidden_view), find(rootView, R.id.iv_avatar), find(rootView, R.id.rv_benefits), find(rootView, R.id.tv_title));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

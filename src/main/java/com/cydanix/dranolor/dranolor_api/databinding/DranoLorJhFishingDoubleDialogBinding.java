/*
 * Gives the fishing double dialog layout typed access to its content container, close icon, title,
 * subtitle, countdown text and list. Both inflate overloads end in bind, which looks up six
 * children by id in a labeled block and returns from inside it. The first absent view breaks out
 * to one shared throw naming that id. The root view fills two fields, since it is the layout's
 * root and cannot be found among its own children.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for drano_lor_jh_fishing_double_dialog. */
public final class DranoLorJhFishingDoubleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout jhFishingDoubleDialogRoot;

  @NonNull
  public final ConstraintLayout jhFishingDoubleDialogContent;

  @NonNull
  public final ImageView ivJhFishingDoubleDialogClose;

  @NonNull
  public final TextView tvJhFishingDoubleTitle;

  @NonNull
  public final TextView tvJhFishingDoubleSubtitle;

  @NonNull
  public final TextView tvJhFishingDoubleCountdown;

  /**
   * Only the RecyclerView reference is kept; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvJhFishingDoubleList;

  private DranoLorJhFishingDoubleDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout jhFishingDoubleDialogRoot, @NonNull ConstraintLayout jhFishingDoubleDialogContent, @NonNull ImageView ivJhFishingDoubleDialogClose, @NonNull TextView tvJhFishingDoubleTitle, @NonNull TextView tvJhFishingDoubleSubtitle, @NonNull TextView tvJhFishingDoubleCountdown, @NonNull RecyclerView rvJhFishingDoubleList) {
    this.rootView = rootView;
    this.jhFishingDoubleDialogRoot = jhFishingDoubleDialogRoot;
    this.jhFishingDoubleDialogContent = jhFishingDoubleDialogContent;
    this.ivJhFishingDoubleDialogClose = ivJhFishingDoubleDialogClose;
    this.tvJhFishingDoubleTitle = tvJhFishingDoubleTitle;
    this.tvJhFishingDoubleSubtitle = tvJhFishingDoubleSubtitle;
    this.tvJhFishingDoubleCountdown = tvJhFishingDoubleCountdown;
    this.rvJhFishingDoubleList = rvJhFishingDoubleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoLorJhFishingDoubleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DranoLorJhFishingDoubleDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below if asked, so bind receives the layout's own root rather
    // than parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.drano_lor_jh_fishing_double_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranoLorJhFishingDoubleDialogBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, and a failed check breaks out of missingId with
    // id still set. For example, a missing countdown view leaves id equal to
    // R.id.tv_jh_fishing_double_countdown: the message ends in id/tv_jh_fishing_double_countdown
    // and the list lookup never runs.
    int id;
    missingId: {
      // No lookup is made for the root field: findChildViewById searches only rootView's
      // descendants, so the root is taken from rootView itself.
      id = R.id.jh_fishing_double_dialog_content;
      ConstraintLayout jhFishingDoubleDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (jhFishingDoubleDialogContent == null) {
        break missingId;
      }
      id = R.id.iv_jh_fishing_double_dialog_close;
      ImageView ivJhFishingDoubleDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivJhFishingDoubleDialogClose == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_double_title;
      TextView tvJhFishingDoubleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingDoubleTitle == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_double_subtitle;
      TextView tvJhFishingDoubleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingDoubleSubtitle == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_double_countdown;
      TextView tvJhFishingDoubleCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingDoubleCountdown == null) {
        break missingId;
      }
      id = R.id.rv_jh_fishing_double_list;
      RecyclerView rvJhFishingDoubleList = ViewBindings.findChildViewById(rootView, id);
      if (rvJhFishingDoubleList == null) {
        break missingId;
      }
      // rootView is cast once per parameter; a root that is not a ConstraintLayout throws
      // ClassCastException only after all six children were found.
      return new DranoLorJhFishingDoubleDialogBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, jhFishingDoubleDialogContent, ivJhFishingDoubleDialogClose, tvJhFishingDoubleTitle, tvJhFishingDoubleSubtitle, tvJhFishingDoubleCountdown, rvJhFishingDoubleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references for the exit warning dialog layout: its root, an inner content layout, a
 * close image, a confirm text and a description text. inflate builds
 * R.layout.drano_lor_jh_fishing_exit_warning_dialog and passes the root to bind. bind looks up the
 * four children by id and fails on the first absent one. The root is exposed twice, through
 * getRoot and as jhFishingExitWarningRoot.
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
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for drano_lor_jh_fishing_exit_warning_dialog. */
public final class DranoLorJhFishingExitWarningDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind fills it from the root itself instead of a lookup, so it
   * always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout jhFishingExitWarningRoot;

  @NonNull
  public final ConstraintLayout jhFishingExitWarningContent;

  @NonNull
  public final ImageView ivJhFishingExitWarningClose;

  @NonNull
  public final TextView tvJhFishingExitWarningConfirm;

  @NonNull
  public final TextView tvJhFishingExitWarningDesc;

  private DranoLorJhFishingExitWarningDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout jhFishingExitWarningRoot, @NonNull ConstraintLayout jhFishingExitWarningContent, @NonNull ImageView ivJhFishingExitWarningClose, @NonNull TextView tvJhFishingExitWarningConfirm, @NonNull TextView tvJhFishingExitWarningDesc) {
    this.rootView = rootView;
    this.jhFishingExitWarningRoot = jhFishingExitWarningRoot;
    this.jhFishingExitWarningContent = jhFishingExitWarningContent;
    this.ivJhFishingExitWarningClose = ivJhFishingExitWarningClose;
    this.tvJhFishingExitWarningConfirm = tvJhFishingExitWarningConfirm;
    this.tvJhFishingExitWarningDesc = tvJhFishingExitWarningDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoLorJhFishingExitWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DranoLorJhFishingExitWarningDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives layout params for that parent without attaching.
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drano_lor_jh_fishing_exit_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranoLorJhFishingExitWarningDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's id. For example, a layout
    // with the content and close views but no confirm text exits with id equal to
    // R.id.tv_jh_fishing_exit_warning_confirm.
    missingId: {
      id = R.id.jh_fishing_exit_warning_content;
      ConstraintLayout jhFishingExitWarningContent = ViewBindings.findChildViewById(rootView, id);
      if (jhFishingExitWarningContent == null) {
        break missingId;
      }
      id = R.id.iv_jh_fishing_exit_warning_close;
      ImageView ivJhFishingExitWarningClose = ViewBindings.findChildViewById(rootView, id);
      if (ivJhFishingExitWarningClose == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_exit_warning_confirm;
      TextView tvJhFishingExitWarningConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingExitWarningConfirm == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_exit_warning_desc;
      TextView tvJhFishingExitWarningDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingExitWarningDesc == null) {
        break missingId;
      }
      // rootView is cast twice, once for each root field, so a root that is not a ConstraintLayout
      // throws ClassCastException here after all lookups have passed.
      return new DranoLorJhFishingExitWarningDialogBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, jhFishingExitWarningContent, ivJhFishingExitWarningClose, tvJhFishingExitWarningConfirm, tvJhFishingExitWarningDesc);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

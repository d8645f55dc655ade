/*
 * Wraps the drano_lor_jh_fishing_switch_room_type_dialog layout, which has a title, a gradient
 * target label, a description, and cancel and confirm text views. Both inflate overloads end in
 * bind. bind looks up six required children in a fixed order and throws on the first absent one,
 * so any instance it returns has all fields set. The root field and jhFishingSwitchRoomTypeRoot
 * refer to the same view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.daltavia.core.uikit.view.UikitGradientTextView;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for drano_lor_jh_fishing_switch_room_type_dialog. */
public final class DranoLorJhFishingSwitchRoomTypeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is set to the same cast root as rootView. It exists only so the root can also be reached
   * under this name.
   */
  @NonNull
  public final ConstraintLayout jhFishingSwitchRoomTypeRoot;

  @NonNull
  public final ConstraintLayout jhFishingSwitchRoomTypeContent;

  @NonNull
  public final TextView tvJhFishingSwitchRoomTypeTitle;

  /**
   * The lookup in bind is generic, so if the view under tv_jh_fishing_switch_room_type_target is
   * not a UikitGradientTextView, the assignment there fails with ClassCastException.
   */
  @NonNull
  public final UikitGradientTextView tvJhFishingSwitchRoomTypeTarget;

  @NonNull
  public final TextView tvJhFishingSwitchRoomTypeDesc;

  @NonNull
  public final TextView tvJhFishingSwitchRoomTypeCancel;

  @NonNull
  public final TextView tvJhFishingSwitchRoomTypeConfirm;

  private DranoLorJhFishingSwitchRoomTypeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout jhFishingSwitchRoomTypeRoot, @NonNull ConstraintLayout jhFishingSwitchRoomTypeContent, @NonNull TextView tvJhFishingSwitchRoomTypeTitle, @NonNull UikitGradientTextView tvJhFishingSwitchRoomTypeTarget, @NonNull TextView tvJhFishingSwitchRoomTypeDesc, @NonNull TextView tvJhFishingSwitchRoomTypeCancel, @NonNull TextView tvJhFishingSwitchRoomTypeConfirm) {
    this.rootView = rootView;
    this.jhFishingSwitchRoomTypeRoot = jhFishingSwitchRoomTypeRoot;
    this.jhFishingSwitchRoomTypeContent = jhFishingSwitchRoomTypeContent;
    this.tvJhFishingSwitchRoomTypeTitle = tvJhFishingSwitchRoomTypeTitle;
    this.tvJhFishingSwitchRoomTypeTarget = tvJhFishingSwitchRoomTypeTarget;
    this.tvJhFishingSwitchRoomTypeDesc = tvJhFishingSwitchRoomTypeDesc;
    this.tvJhFishingSwitchRoomTypeCancel = tvJhFishingSwitchRoomTypeCancel;
    this.tvJhFishingSwitchRoomTypeConfirm = tvJhFishingSwitchRoomTypeConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoLorJhFishingSwitchRoomTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null. With it true, parent must be non-null, because
   * the root is added to it by addView.
   */
  @NonNull
  public static DranoLorJhFishingSwitchRoomTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so this call returns the layout's own root rather than the
    // parent. bind relies on that, since it casts the root to ConstraintLayout.
    View root = inflater.inflate(R.layout.drano_lor_jh_fishing_switch_room_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranoLorJhFishingSwitchRoomTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break missingId leaves this block with id set to the last id tried, and
    // the code after the block builds the error message from it.
    missingId: {
      id = R.id.jh_fishing_switch_room_type_content;
      ConstraintLayout jhFishingSwitchRoomTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (jhFishingSwitchRoomTypeContent == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_switch_room_type_title;
      TextView tvJhFishingSwitchRoomTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingSwitchRoomTypeTitle == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_switch_room_type_target;
      UikitGradientTextView tvJhFishingSwitchRoomTypeTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingSwitchRoomTypeTarget == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_switch_room_type_desc;
      TextView tvJhFishingSwitchRoomTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingSwitchRoomTypeDesc == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_switch_room_type_cancel;
      TextView tvJhFishingSwitchRoomTypeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingSwitchRoomTypeCancel == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_switch_room_type_confirm;
      TextView tvJhFishingSwitchRoomTypeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingSwitchRoomTypeConfirm == null) {
        break missingId;
      }
      // This is reached only when all six lookups found a view. A root that is not a
      // ConstraintLayout fails the cast here.
      return new DranoLorJhFishingSwitchRoomTypeDialogBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, jhFishingSwitchRoomTypeContent, tvJhFishingSwitchRoomTypeTitle, tvJhFishingSwitchRoomTypeTarget, tvJhFishingSwitchRoomTypeDesc, tvJhFishingSwitchRoomTypeCancel, tvJhFishingSwitchRoomTypeConfirm);
    }
    // If tv_jh_fishing_switch_room_type_cancel is the first one missing, the NullPointerException
    // message ends with that id's package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

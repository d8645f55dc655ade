/*
 * Binds nine required views of public_live_dialog_edit_room_name: two texts, an EditText, an
 * ImageView, a LinearLayout, a UiKitSwitchButton, a plain View, another text and a second
 * LinearLayout, under a LinearLayout root. Unlike the labeled-block bindings, the lookups run
 * inside the constructor through a private find helper. So bind only casts the root and constructs
 * the object, and a missing view aborts construction.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.daltavia.core.uikit.view.UiKitSwitchButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mltech.cyrerex.R;

/** Binding for public_live_dialog_edit_room_name. */
public final class PublicLiveDialogEditRoomNameBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView btnCancel;
  @NonNull public final TextView btnSave;
  @NonNull public final EditText etRoomName;
  @NonNull public final ImageView ivRandomName;
  @NonNull public final LinearLayout roomOptionLayout;
  /**
   * Typed UiKitSwitchButton. Another view class under switch_lock throws ClassCastException in the
   * constructor, not the missing-view exception.
   */
  @NonNull public final UiKitSwitchButton switchLock;
  @NonNull public final View roomOptionDivider;
  @NonNull public final TextView backgroundTitle;
  @NonNull public final LinearLayout layoutBackground;

  /**
   * Looks up views in field order. The first id that find cannot resolve throws
   * NullPointerException, and no binding object is returned.
   */
  private PublicLiveDialogEditRoomNameBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    btnCancel = find(rootView, R.id.btn_cancel);
    btnSave = find(rootView, R.id.btn_save);
    etRoomName = find(rootView, R.id.et_room_name);
    ivRandomName = find(rootView, R.id.iv_random_name);
    roomOptionLayout = find(rootView, R.id.room_option_layout);
    switchLock = find(rootView, R.id.switch_lock);
    roomOptionDivider = find(rootView, R.id.room_option_divider);
    backgroundTitle = find(rootView, R.id.background_title);
    layoutBackground = find(rootView, R.id.layout_background);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * Uses View.findViewById, which also matches root itself if it carries the id. The unchecked
   * return type V is fixed by the field being assigned, so a type mismatch shows up as
   * ClassCastException at that assignment.
   */
  private static <V extends View> V find(View root, int id) {
    V v = root.findViewById(id);
    if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return v;
  }

  @NonNull public static PublicLiveDialogEditRoomNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so inflate returns the layout root. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.public_live_dialog_edit_room_name, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static PublicLiveDialogEditRoomNameBinding bind(@NonNull View rootView) {
    // The cast to LinearLayout runs before any lookup, so a root of the wrong class fails before
    // the children are checked.
    return new PublicLiveDialogEditRoomNameBinding((LinearLayout) rootView);
  }
}

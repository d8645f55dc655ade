/*
 * Gives typed access to three required views of public_live_dialog_change_room_type: a title text,
 * a LinearLayout container and a cancel text, all under a LinearLayout root. Both inflate
 * overloads end in bind, which finds each view by id and throws on the first one missing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for public_live_dialog_change_room_type. */
public final class PublicLiveDialogChangeRoomTypeBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView titleText;
  /**
   * Typed LinearLayout. A view of another class under constraint_layout passes the null check and
   * throws ClassCastException at the assignment in bind.
   */
  @NonNull public final LinearLayout constraintLayout;
  @NonNull public final TextView cancelText;

  private PublicLiveDialogChangeRoomTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull LinearLayout constraintLayout, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.constraintLayout = constraintLayout;
    this.cancelText = cancelText;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout parameters
   * from a parent; the caller places it.
   */
  @NonNull public static PublicLiveDialogChangeRoomTypeBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * Inflates against parent without attaching, so inflate returns the layout root itself, then
   * adds it by hand only when attachToParent is true. That case needs a non-null parent.
   */
  @NonNull public static PublicLiveDialogChangeRoomTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_dialog_change_room_type, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static PublicLiveDialogChangeRoomTypeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so each failure message is built from the same value
    // that was just searched.
    int id;
    id = R.id.title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.constraint_layout;
    LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
    if (constraintLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.cancel_text;
    TextView cancelText = ViewBindings.findChildViewById(rootView, id);
    if (cancelText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    // The root is cast to LinearLayout only after all three children are found.
    return new PublicLiveDialogChangeRoomTypeBinding((LinearLayout) rootView, titleText, constraintLayout, cancelText);
  }
}

/*
 * Binds weak_guide_add_playmate_in_dialog, a layout with a title text and a reward text. Unlike
 * the other bindings, the lookups happen inside the constructor through the generic find helper.
 * So bind either returns a complete binding or throws before one exists.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mltech.cyrerex.R;

/** Binding for weak_guide_add_playmate_in_dialog. */
public final class WeakGuideAddPlaymateInDialogBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView titleTextView;
  @NonNull public final TextView rewardTextView;

  private WeakGuideAddPlaymateInDialogBinding(@NonNull View rootView) {
    this.rootView = rootView;
    titleTextView = find(rootView, R.id.title_text_view);
    rewardTextView = find(rootView, R.id.reward_text_view);
  }

  @Override @NonNull public View getRoot() { return rootView; }

  /**
   * V is inferred from the field being assigned, so one helper serves any view type; findViewById
   * searches the root and all its descendants.
   */
  private static <V extends View> V find(View root, int id) {
    V v = root.findViewById(id);
    if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return v;
  }

  @NonNull public static WeakGuideAddPlaymateInDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by addView only when asked; there is no
    // one-argument overload here.
    View root = inflater.inflate(R.layout.weak_guide_add_playmate_in_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static WeakGuideAddPlaymateInDialogBinding bind(@NonNull View rootView) {
    return new WeakGuideAddPlaymateInDialogBinding(rootView);
  }
}

/*
 * Holds the five views of the uikit_spine_pet_menu_item layout so callers reach them as typed
 * fields instead of looking each one up. inflate builds the layout and hands its root to bind,
 * which finds every view by id and rejects a root that lacks any of them. The constructor is
 * private, so every instance comes through bind with all fields set.
 */
package com.daltavia.core.uikit.databinding;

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
import com.daltavia.core.uikit.R;
import com.daltavia.core.uikit.view.UikitCountDownTextView;

/** Binding for uikit_spine_pet_menu_item. */
public final class UikitSpinePetMenuItemBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final ImageView ivBackground;
  @NonNull public final ImageView ivName;
  @NonNull public final LinearLayout layoutCountdown;
  @NonNull public final UikitCountDownTextView countdownView;
  @NonNull public final TextView tvCountdown;

  private UikitSpinePetMenuItemBinding(@NonNull View rootView, @NonNull ImageView ivBackground, @NonNull ImageView ivName,
      @NonNull LinearLayout layoutCountdown, @NonNull UikitCountDownTextView countdownView, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivName = ivName;
    this.layoutCountdown = layoutCountdown;
    this.countdownView = countdownView;
    this.tvCountdown = tvCountdown;
  }

  @Override @NonNull public View getRoot() { return rootView; }

  @NonNull public static UikitSpinePetMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false keeps the parent's layout params on the root without attaching
    // it; the next line attaches it only when the caller asked.
    View root = inflater.inflate(R.layout.uikit_spine_pet_menu_item, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static UikitSpinePetMenuItemBinding bind(@NonNull View rootView) {
    // findViewById also checks the root itself, so the root's own id would match here as well as a
    // child's.
    ImageView ivBackground = rootView.findViewById(R.id.iv_background);
    ImageView ivName = rootView.findViewById(R.id.iv_name);
    LinearLayout layoutCountdown = rootView.findViewById(R.id.layout_countdown);
    UikitCountDownTextView countdownView = rootView.findViewById(R.id.countdown_view);
    TextView tvCountdown = rootView.findViewById(R.id.tv_countdown);
    // One missing view fails the whole bind, with the layout's name in the message, so no field is
    // ever left null.
    if (ivBackground == null || ivName == null || layoutCountdown == null || countdownView == null || tvCountdown == null)
      throw new NullPointerException("Missing required view in uikit_spine_pet_menu_item");
    return new UikitSpinePetMenuItemBinding(rootView, ivBackground, ivName, layoutCountdown, countdownView, tvCountdown);
  }
}

/*
 * Binds the three child views of the chorus_effects_item layout (two ImageView fields and a
 * TextView) under a ConstraintLayout root. inflate leads to bind, which finds each child by ID.
 * bind constructs the object only when all three exist; otherwise it throws a NullPointerException
 * carrying the resource name of the missing ID.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;

public final class ChorusEffectsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView effectsBg;

  @NonNull
  public final ImageView ivEffects;

  @NonNull
  public final TextView tvEffectName;

  private ChorusEffectsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView effectsBg, @NonNull ImageView ivEffects,
      @NonNull TextView tvEffectName) {
    this.rootView = rootView;
    this.effectsBg = effectsBg;
    this.ivEffects = ivEffects;
    this.tvEffectName = tvEffectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusEffectsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusEffectsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.chorus_effects_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusEffectsItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being looked up, so a break leaves the failing ID in
    // id for the error message.
    missingId: {
      id = R.id.effects_bg;
      ImageView effectsBg = ViewBindings.findChildViewById(rootView, id);
      if (effectsBg == null) {
        break missingId;
      }

      id = R.id.iv_effects;
      ImageView ivEffects = ViewBindings.findChildViewById(rootView, id);
      if (ivEffects == null) {
        break missingId;
      }

      id = R.id.tv_effect_name;
      TextView tvEffectName = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of any other type throws ClassCastException.
      return new ChorusEffectsItemBinding((ConstraintLayout) rootView, effectsBg, ivEffects,
          tvEffectName);
    }
    // Example: effects_bg is found but iv_effects is not. Then id is R.id.iv_effects, and the
    // message ends with package:id/iv_effects.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

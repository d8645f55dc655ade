/*
 * Wraps an inflated benefit layout in an object holding typed references to its LinearLayout root,
 * one image view and two text views, so callers can reach them without repeated lookups. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order and either builds
 * the holder or throws, naming the first id it cannot find.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for fragment_join_family_benefit. */
public final class FragmentJoinFamilyBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBenefit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  private FragmentJoinFamilyBenefitBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBenefit, @NonNull TextView tvTitle, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.imgBenefit = imgBenefit;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinFamilyBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinFamilyBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A given parent only supplies layout params, and attaching happens
    // below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.fragment_join_family_benefit, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinFamilyBenefitBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the missing view's id, so
    // the code after the block can name it in the error.
    missingId: {
      id = R.id.img_benefit;
      ImageView imgBenefit = ViewBindings.findChildViewById(rootView, id);
      if (imgBenefit == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new FragmentJoinFamilyBenefitBinding((LinearLayout) rootView, imgBenefit, tvTitle, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

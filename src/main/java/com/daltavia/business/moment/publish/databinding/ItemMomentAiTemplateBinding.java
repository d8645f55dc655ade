/*
 * Holds the views of the AI moment template card: the LinearLayout root, the cover image, the
 * title and the click area frame. inflate builds item_moment_ai_template and passes its root to
 * bind, which looks each child up by id and builds the holder; bind also works on a root that was
 * inflated elsewhere.
 */
package com.daltavia.business.moment.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/** The views of an AI moment template card (layout item_moment_ai_template). */
public final class ItemMomentAiTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout clickArea;

  private ItemMomentAiTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover, @NonNull TextView title, @NonNull FrameLayout clickArea) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
    this.clickArea = clickArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentAiTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the call returns the layout's own root rather than
    // parent; with attachToParent true the root is added afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_moment_ai_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentAiTemplateBinding bind(@NonNull View rootView) {
    // Lookups run below rootView; a layout that lacks one of these ids yields null here.
    ImageView cover = ViewBindings.findChildViewById(rootView, R.id.cover);
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    FrameLayout clickArea = ViewBindings.findChildViewById(rootView, R.id.clickArea);
    if (cover == null || title == null || clickArea == null) {
      throw new NullPointerException("Missing required view in item_moment_ai_template");
    }
    // The cast needs the layout's root to be a LinearLayout; any other root type fails with a
    // ClassCastException.
    return new ItemMomentAiTemplateBinding((LinearLayout) rootView, cover, title, clickArea);
  }
}

/*
 * Holds the views of the text moment template card: the LinearLayout root, the title, the content
 * text and the click area frame. inflate builds item_moment_text_template and hands the root to
 * bind, which finds each child by id and wraps them; bind can also be given a root inflated
 * elsewhere.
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

/** The views of a text moment template card (layout item_moment_text_template). */
public final class ItemMomentTextTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout clickArea;

  private ItemMomentTextTemplateBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView content, @NonNull FrameLayout clickArea) {
    this.rootView = rootView;
    this.title = title;
    this.content = content;
    this.clickArea = clickArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentTextTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself; the optional attach
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_moment_text_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentTextTemplateBinding bind(@NonNull View rootView) {
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
    FrameLayout clickArea = ViewBindings.findChildViewById(rootView, R.id.clickArea);
    // All three views are required: a missing id stops binding with a NullPointerException naming
    // the layout, so no @NonNull field is ever left null.
    if (title == null || content == null || clickArea == null) {
      throw new NullPointerException("Missing required view in item_moment_text_template");
    }
    // The layout's root must be a LinearLayout for this cast to succeed.
    return new ItemMomentTextTemplateBinding((LinearLayout) rootView, title, content, clickArea);
  }
}

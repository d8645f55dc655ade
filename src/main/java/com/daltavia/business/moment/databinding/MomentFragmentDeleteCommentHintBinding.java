/*
 * Built only through bind, on a view the caller has already inflated. bind finds the icon, content
 * text and delete image by id, throws if any is absent, and stores them with the LinearLayout
 * root.
 */
package com.daltavia.business.moment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/** The views of the "comment deleted" hint row (layout moment_fragment_delete_comment_hint). */
public final class MomentFragmentDeleteCommentHintBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot; both routes give the same instance.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHintIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivDelete;

  private MomentFragmentDeleteCommentHintBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHintIcon,
      @NonNull TextView tvContent, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.ivHintIcon = ivHintIcon;
    this.tvContent = tvContent;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentFragmentDeleteCommentHintBinding bind(@NonNull View rootView) {
    // Lookups search below rootView only, and an absent id gives null.
    ImageView ivHintIcon = ViewBindings.findChildViewById(rootView, R.id.ivHintIcon);
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
    ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.ivDelete);
    if (ivHintIcon == null || tvContent == null || ivDelete == null) {
      throw new NullPointerException("Missing required view in moment_fragment_delete_comment_hint");
    }
    // The root must be a LinearLayout; any other root type throws ClassCastException.
    return new MomentFragmentDeleteCommentHintBinding((LinearLayout) rootView, ivHintIcon, tvContent, ivDelete);
  }
}

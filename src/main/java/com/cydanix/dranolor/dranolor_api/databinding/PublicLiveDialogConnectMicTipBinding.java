/*
 * Binds the public_live_dialog_connect_mic_tip layout. The FrameLayout root is exposed twice, as
 * getRoot() and as containerLayout, and three required children are looked up under it: a
 * ConstraintLayout, an ImageView and a TextView. bind uses a labeled block so every failed lookup
 * reaches one throw that names the id that was missing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for public_live_dialog_connect_mic_tip: the backdrop, its card, the avatar and the text. */
public final class PublicLiveDialogConnectMicTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  /**
   * Always the same object as rootView. It is set from the root in the constructor and is not
   * looked up, since findChildViewById does not match the root view itself.
   */
  @NonNull
  public final FrameLayout containerLayout;
  @NonNull
  public final ConstraintLayout childLayout;
  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final TextView contentText;

  /**
   * Has no container parameter, because containerLayout is taken from rootView.
   */
  private PublicLiveDialogConnectMicTipBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout childLayout,
      @NonNull ImageView avatarImage, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.containerLayout = rootView;
    this.childLayout = childLayout;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogConnectMicTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so inflate returns the layout root and parent only
    // supplies layout parameters. The later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.public_live_dialog_connect_mic_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogConnectMicTipBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order child_layout, avatar_image, content_text, and id keeps the one
    // in progress. A missing avatar_image therefore skips the content_text lookup and reports
    // avatar_image.
    missingId: {
      id = R.id.child_layout;
      ConstraintLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }
      // The root is cast to FrameLayout here, after all three children are found; a root of
      // another class throws ClassCastException.
      return new PublicLiveDialogConnectMicTipBinding((FrameLayout) rootView, childLayout, avatarImage, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

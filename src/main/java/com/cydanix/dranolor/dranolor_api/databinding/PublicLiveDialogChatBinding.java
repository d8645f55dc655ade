/*
 * Binds the two required ImageViews, back_button and close_button, of public_live_dialog_chat
 * under a ConstraintLayout root. inflate builds the tree and calls bind. bind returns from inside
 * a labeled block when both lookups succeed; otherwise it jumps to a single throw that names the
 * missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for public_live_dialog_chat. */
public final class PublicLiveDialogChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  private PublicLiveDialogChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned view is the layout root. The
    // manual addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.public_live_dialog_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogChatBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id it was searching for.
    // For example, if back_button is found but close_button is not, id equals R.id.close_button
    // when the throw below runs.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // The only normal exit, so the code after the block runs only through a break.
      return new PublicLiveDialogChatBinding((ConstraintLayout) rootView, backButton, closeButton);
    }
    // Turns the recorded id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

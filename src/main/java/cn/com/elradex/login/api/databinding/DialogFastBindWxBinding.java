/*
 * Wraps the dialog_fast_bind_wx layout in a ViewBinding that exposes its close image, logo, bind
 * button and two texts as fields. inflate always inflates detached and adds the root itself when
 * attachToParent is set. bind looks up every required child and either returns the filled binding
 * or throws for the first id that is absent.
 */
package cn.com.elradex.login.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import privacy.LayoutIds;
import privacy.ViewIds;

import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogFastBindWxBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final StateTextView bindButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public DialogFastBindWxBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView logoImage, @NonNull StateTextView bindButton, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.logoImage = logoImage;
    this.bindButton = bindButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastBindWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters, since attachment happens on the next lines.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.dialog_fast_bind_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFastBindWxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order written, and the first missing one breaks out with id still holding
    // its value. So if bind_button is absent, the message names bind_button even when later views
    // are missing too.
    missingId: {
      id = ViewIds.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The wx_logo_image view becomes the logoImage field.
      id = ViewIds.wx_logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The bind_button child must be a StateTextView for this assignment to succeed.
      id = ViewIds.bind_button;
      StateTextView bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = ViewIds.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The unchecked cast requires the layout root
      // to be a FrameLayout.
      return new DialogFastBindWxBinding((FrameLayout) rootView, closeImage, logoImage, bindButton,
          messageText, titleText);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_bottom_phone_login layout, so callers avoid
 * repeated id lookups. inflate builds the layout unattached and adds it to the parent only when
 * asked. bind then resolves each child by id and throws, naming the first id it cannot find.
 */
package cn.com.elradex.login.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import privacy.LayoutIds;
import privacy.ViewIds;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class DialogBottomPhoneLoginBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public DialogBottomPhoneLoginBinding(@NonNull StateConstraintLayout rootView,
      @NonNull View maskView, @NonNull ImageView backImage, @NonNull ImageView logoImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.backImage = backImage;
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, which is what
    // bind expects; the view is added afterwards. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.dialog_bottom_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPhoneLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the missing view. For example, a layout lacking close_image leaves id at
    // ViewIds.close_image, and the exception names that resource.
    missingId: {
      id = ViewIds.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The close_image view is stored in the backImage field.
      id = ViewIds.close_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = ViewIds.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's root must be a StateConstraintLayout or
      // a ClassCastException follows.
      return new DialogBottomPhoneLoginBinding((StateConstraintLayout) rootView, maskView,
          backImage, logoImage, subtitleText, titleText);
    }
    // getResourceName gives the full package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds three background images under a ConstraintLayout root, taking their ids from
 * CaptchaViewIds. Only bind is offered, so the caller supplies a view that is already inflated.
 * bind fetches the images one at a time and builds the binding only when all three exist.
 */
package cn.com.elradex.login.api.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import captcha.CaptchaViewIds;

/** The login guide's background (the layout the guide includes as bgCommon): three images. */
public final class LoginGuideBgCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bgImageOne;

  @NonNull
  public final ImageView bgImageTwo;

  @NonNull
  public final ImageView bgImageThree;

  /**
   * Unlike the other bindings here, the constructor is public and takes each view separately.
   */
  public LoginGuideBgCommonBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView bgImageOne, @NonNull ImageView bgImageTwo,
      @NonNull ImageView bgImageThree) {
    this.rootLayout = rootLayout;
    this.bgImageOne = bgImageOne;
    this.bgImageTwo = bgImageTwo;
    this.bgImageThree = bgImageThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LoginGuideBgCommonBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it is the one that was not found. For example,
    // if bgImageTwo is absent, the message names CaptchaViewIds.bgImageTwo and bgImageThree is
    // never looked up.
    int id;
    missingId: {
      id = CaptchaViewIds.bgImageOne;
      ImageView bgImageOne = ViewBindings.findChildViewById(rootView, id);
      if (bgImageOne == null) {
        break missingId;
      }

      id = CaptchaViewIds.bgImageTwo;
      ImageView bgImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (bgImageTwo == null) {
        break missingId;
      }

      id = CaptchaViewIds.bgImageThree;
      ImageView bgImageThree = ViewBindings.findChildViewById(rootView, id);
      if (bgImageThree == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeed; the cast assumes a ConstraintLayout
      // root.
      return new LoginGuideBgCommonBinding((ConstraintLayout) rootView, bgImageOne,
          bgImageTwo, bgImageThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a `ConstraintLayout` root that holds three `ImageView`s. `bind` looks each child up by id
 * in a fixed order and constructs the binding only when all three are found. Otherwise it throws,
 * naming the first id that was missing.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import captcha.CaptchaViewIds;

public final class LoginFragmentCaptchaBgCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bgImageOne;

  @NonNull
  public final ImageView bgImageTwo;

  @NonNull
  public final ImageView bgImageThree;

  public LoginFragmentCaptchaBgCommonBinding(@NonNull ConstraintLayout rootLayout,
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

  /**
   * `rootView` must itself be a `ConstraintLayout`, or the cast in the return statement throws
   * `ClassCastException`.
   */
  @NonNull
  public static LoginFragmentCaptchaBgCommonBinding bind(@NonNull View rootView) {
    // id holds the first child id that could not be found
    int id;
    // Each failed lookup breaks out of this block with `id` still set to that view's id. For
    // example, if `bgImageOne` and `bgImageTwo` are found but `bgImageThree` is not, `id` holds
    // `bgImageThree`'s id when control reaches the error code.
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

      return new LoginFragmentCaptchaBgCommonBinding((ConstraintLayout) rootView, bgImageOne,
          bgImageTwo, bgImageThree);
    }
    // Turns the numeric id into its resource name for the message; `getResourceName` throws
    // `Resources.NotFoundException` if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to every view of the captcha login layout so callers avoid repeated id
 * lookups. inflate builds the tree from CaptchaLayoutIds.captchaCyrerexLayout and hands its root
 * to bind. bind resolves each child by its CaptchaViewIds entry in a fixed order and wraps the
 * included background view in its own binding. It builds an instance only when every lookup
 * succeeds, and otherwise throws naming the first missing view. getRoot returns the outer
 * ConstraintLayout that callers attach, and every field is final and set once, so an instance
 * stays tied to the one view tree it was bound from.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import captcha.CaptchaLayoutIds;
import captcha.CaptchaViewIds;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
* LoginFragmentCaptchaCyrerexBinding 提供验证码布局的视图绑定。
 */
public final class LoginFragmentCaptchaCyrerexBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns this, which is a different
   * view from rootLayout, a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under CaptchaViewIds.shared, not under an id that matches the field name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout guideline that positions constrained siblings and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Not a view but the binding built on the included background view, so its children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LoginFragmentCaptchaBgCommonBinding bgCommonBinding;

  @NonNull
  public final LinearLayout captchaPanel;

  @NonNull
  public final StateTextView sendCodeText;

  @NonNull
  public final LinearLayout phoneInputLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ConstraintLayout captchaContainer;

  @NonNull
  public final EditText captchaInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView captchaImage;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final CheckBox agreementCheckBox;

  /**
   * A ConstraintLayout helper that applies its visibility and elevation to all the views it
   * references. Changing visibility through the group overrides changes made to those views one by
   * one.
   */
  @NonNull
  public final Group captchaGroup;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final UiKitHrefTextView hrefAgreementText;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final EditText phoneInput;

  /**
   * Stores each argument as given; bind calls this only after every lookup returned a non-null
   * view.
   */
  public LoginFragmentCaptchaCyrerexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull Guideline guideline, @NonNull LoginFragmentCaptchaBgCommonBinding bgCommonBinding,
      @NonNull LinearLayout captchaPanel, @NonNull StateTextView sendCodeText,
      @NonNull LinearLayout phoneInputLayout, @NonNull ImageView logoImage,
      @NonNull ImageView closeImage, @NonNull View dividerOne, @NonNull LinearLayout buttonLayout,
      @NonNull ConstraintLayout captchaContainer, @NonNull EditText captchaInput,
      @NonNull TextView titleText, @NonNull ImageView captchaImage,
      @NonNull LinearLayout agreementLayout, @NonNull CheckBox agreementCheckBox,
      @NonNull Group captchaGroup, @NonNull LinearLayout bottomLayout,
      @NonNull UiKitHrefTextView hrefAgreementText, @NonNull View dividerTwo,
      @NonNull ImageView backImage, @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull UiKitLoadingView loadingView, @NonNull RelativeLayout phoneLayout,
      @NonNull ImageView clearImage, @NonNull View dividerThree, @NonNull EditText phoneInput) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.bgCommonBinding = bgCommonBinding;
    this.captchaPanel = captchaPanel;
    this.sendCodeText = sendCodeText;
    this.phoneInputLayout = phoneInputLayout;
    this.logoImage = logoImage;
    this.closeImage = closeImage;
    this.dividerOne = dividerOne;
    this.buttonLayout = buttonLayout;
    this.captchaContainer = captchaContainer;
    this.captchaInput = captchaInput;
    this.titleText = titleText;
    this.captchaImage = captchaImage;
    this.agreementLayout = agreementLayout;
    this.agreementCheckBox = agreementCheckBox;
    this.captchaGroup = captchaGroup;
    this.bottomLayout = bottomLayout;
    this.hrefAgreementText = hrefAgreementText;
    this.dividerTwo = dividerTwo;
    this.backImage = backImage;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.loadingView = loadingView;
    this.phoneLayout = phoneLayout;
    this.clearImage = clearImage;
    this.dividerThree = dividerThree;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so a given parent still supplies layout parameters, and then
   * adds the view itself only when asked. A true attachToParent therefore needs a non-null parent.
   * Both paths end in bind, so a missing view fails here exactly as it does when binding an
   * existing tree.
   */
  @NonNull
  public static LoginFragmentCaptchaCyrerexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CaptchaLayoutIds.captchaCyrerexLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentCaptchaCyrerexBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, so the error points at the first missing id in lookup order.
    int id;
    // A null lookup breaks out of this labelled block rather than returning, which skips
    // construction and falls through to the one shared error path below.
    missingId: {
      id = CaptchaViewIds.shared;
      // The lookups go through ViewBindings.findChildViewById under rootView. The order of these
      // steps decides which id is reported when several views are missing.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = CaptchaViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = CaptchaViewIds.bgCommon;
      View bgCommon = ViewBindings.findChildViewById(rootView, id);
      if (bgCommon == null) {
        break missingId;
      }
      // The nested binding runs its own lookups on the included view and can throw its own
      // missing-view error before the remaining views here are checked.
      LoginFragmentCaptchaBgCommonBinding bgCommonBinding = LoginFragmentCaptchaBgCommonBinding.bind(bgCommon);

      id = CaptchaViewIds.captchaPanel;
      LinearLayout captchaPanel = ViewBindings.findChildViewById(rootView, id);
      if (captchaPanel == null) {
        break missingId;
      }

      id = CaptchaViewIds.sendCodeText;
      StateTextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = CaptchaViewIds.phoneInputLayout;
      LinearLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = CaptchaViewIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = CaptchaViewIds.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = CaptchaViewIds.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = CaptchaViewIds.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = CaptchaViewIds.captchaContainer;
      ConstraintLayout captchaContainer = ViewBindings.findChildViewById(rootView, id);
      if (captchaContainer == null) {
        break missingId;
      }

      id = CaptchaViewIds.captchaInput;
      EditText captchaInput = ViewBindings.findChildViewById(rootView, id);
      if (captchaInput == null) {
        break missingId;
      }

      id = CaptchaViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = CaptchaViewIds.captchaImage;
      ImageView captchaImage = ViewBindings.findChildViewById(rootView, id);
      if (captchaImage == null) {
        break missingId;
      }

      id = CaptchaViewIds.agreementLayout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = CaptchaViewIds.agreementCheckBox;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = CaptchaViewIds.captchaGroup;
      Group captchaGroup = ViewBindings.findChildViewById(rootView, id);
      if (captchaGroup == null) {
        break missingId;
      }

      id = CaptchaViewIds.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = CaptchaViewIds.hrefAgreementText;
      UiKitHrefTextView hrefAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (hrefAgreementText == null) {
        break missingId;
      }

      id = CaptchaViewIds.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = CaptchaViewIds.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = CaptchaViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = CaptchaViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = CaptchaViewIds.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = CaptchaViewIds.phoneLayout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = CaptchaViewIds.clearImage;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = CaptchaViewIds.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every view and the nested binding resolved.
      id = CaptchaViewIds.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new LoginFragmentCaptchaCyrerexBinding((ConstraintLayout) rootView, rootLayout,
          guideline, bgCommonBinding, captchaPanel, sendCodeText, phoneInputLayout, logoImage,
          closeImage, dividerOne, buttonLayout, captchaContainer, captchaInput, titleText,
          captchaImage, agreementLayout, agreementCheckBox, captchaGroup, bottomLayout,
          hrefAgreementText, dividerTwo, backImage, subtitleText, hintText, loadingView,
          phoneLayout, clearImage, dividerThree, phoneInput);
    }
    // Reached only through a break. The numeric id is turned into its resource name, in the
    // package:type/entry form, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

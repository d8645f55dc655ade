/*
 * Abstract data binding for the captcha login layout. It holds twenty-four view references as
 * final fields, including constraint helpers such as `Guideline`s and a `Group`. The static
 * `inflate` methods inflate `CaptchaLayoutIds.captchaLayout` through
 * `ViewDataBinding.inflateInternal`. The three-argument form delegates to the four-argument one,
 * passing the default binding component.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import captcha.CaptchaLayoutIds;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public abstract class LoginFragmentCaptchaBinding extends ViewDataBinding {
  /**
   * Despite its name, this field is a `LinearLayout` passed in by the constructor, not the value
   * the `ViewDataBinding` root is built from.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView protocolIcon;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView touristText;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final CheckBox agreeCheckBox;

  /**
   * `topGuideline` and `bottomGuideline` are layout guides rather than drawn views; `contentGroup`
   * is a `ConstraintLayout` `Group` that references other views.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final UiKitHrefTextView protocolText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText codeInput;

  /**
   * The first three arguments go to `ViewDataBinding`, and the remaining twenty-four are stored as
   * given, with no null checks. Several share a type, so the caller must follow this parameter
   * order exactly: swapping `titleText` and `subtitleText`, for instance, compiles but binds the
   * wrong views.
   */
  public LoginFragmentCaptchaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, Button submitButton, ImageView logoImage, ImageButton closeButton,
      ImageView protocolIcon, RelativeLayout phoneLayout, RelativeLayout codeLayout,
      TextView titleText, TextView subtitleText, TextView sendCodeText, EditText phoneInput,
      TextView touristText, ImageView checkIcon, CheckBox agreeCheckBox, Guideline topGuideline,
      Group contentGroup, Guideline bottomGuideline, UiKitHrefTextView protocolText,
      TextView hintText, UiKitLoadingView loadingView, RelativeLayout bottomBar, ImageView backIcon,
      View divider, EditText codeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.logoImage = logoImage;
    this.closeButton = closeButton;
    this.protocolIcon = protocolIcon;
    this.phoneLayout = phoneLayout;
    this.codeLayout = codeLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.sendCodeText = sendCodeText;
    this.phoneInput = phoneInput;
    this.touristText = touristText;
    this.checkIcon = checkIcon;
    this.agreeCheckBox = agreeCheckBox;
    this.topGuideline = topGuideline;
    this.contentGroup = contentGroup;
    this.bottomGuideline = bottomGuideline;
    this.protocolText = protocolText;
    this.hintText = hintText;
    this.loadingView = loadingView;
    this.bottomBar = bottomBar;
    this.backIcon = backIcon;
    this.divider = divider;
    this.codeInput = codeInput;
  }

  /**
   * `DataBindingUtil.getDefaultComponent` returns whatever component was set as the default, which
   * may be null.
   */
  @NonNull
  public static LoginFragmentCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the captcha layout and returns its binding; when `attachToRoot` is true, the inflated
   * view is added to `root`.
   */
  @Deprecated
  @NonNull
  public static LoginFragmentCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` resolves the binding through the registered mappers. In
    // `DataBinderMapperImpl`, `captchaLayout` maps to index 1, and a root tagged
    // "layout/login_fragment_captcha_0" becomes a `LoginFragmentCaptchaBindingImpl`, so that tag
    // must be on the inflated root.
    return ViewDataBinding.<LoginFragmentCaptchaBinding>inflateInternal(inflater, CaptchaLayoutIds.captchaLayout, root, attachToRoot, component);
  }
}

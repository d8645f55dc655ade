/*
 * Abstract data binding for the bind-detail layout. It keeps fourteen view references as final
 * fields, each assigned once in the constructor. The subclass looks the views up and passes them
 * in.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFragmentCaptchaBindDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout captchaLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText phoneInput;

  /**
   * The first three arguments go to `ViewDataBinding`, and the remaining fourteen are stored
   * exactly as given, with no null checks. A caller must pass views in this parameter order, since
   * several share a type: swapping two `TextView` or two `EditText` arguments compiles but binds
   * the wrong views.
   */
  public LoginFragmentCaptchaBindDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerLayout, TextView titleText, ImageButton backButton,
      RelativeLayout captchaLayout, TextView hintText, TextView timerText, TextView sendText,
      EditText codeInput, ImageView clearIcon, TextView tipText, LinearLayout bottomLayout,
      ImageView arrowIcon, View divider, EditText phoneInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.backButton = backButton;
    this.captchaLayout = captchaLayout;
    this.hintText = hintText;
    this.timerText = timerText;
    this.sendText = sendText;
    this.codeInput = codeInput;
    this.clearIcon = clearIcon;
    this.tipText = tipText;
    this.bottomLayout = bottomLayout;
    this.arrowIcon = arrowIcon;
    this.divider = divider;
    this.phoneInput = phoneInput;
  }
}

/*
 * Declares the data-binding base for the phone binding page. It holds eleven views as final
 * fields, which a generated subclass supplies through the constructor. ViewDataBinding manages
 * dirty tracking and rebinding for it.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elradex.login.common.view.ClickSpanTextView;

/**
* LoginFragmentPhoneBindingBinding 负责手机号绑定页的视图绑定。
 */
public abstract class LoginFragmentPhoneBindingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ClickSpanTextView agreementText;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView otherLoginText;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final TextView registerText;

  /**
   * Passes the component, root and observable field count to ViewDataBinding first, as its
   * constructor requires. It then stores each view exactly as the subclass passed it, with no
   * casting or null checks at this level.
   */
  public LoginFragmentPhoneBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, RelativeLayout headerLayout,
      TextView titleText, TextView descText, TextView hintText, ClickSpanTextView agreementText,
      TextView sendButton, TextView loginText, TextView otherLoginText, TextView forgotText,
      TextView registerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.descText = descText;
    this.hintText = hintText;
    this.agreementText = agreementText;
    this.sendButton = sendButton;
    this.loginText = loginText;
    this.otherLoginText = otherLoginText;
    this.forgotText = forgotText;
    this.registerText = registerText;
  }

}

/*
 * Declares the data-binding base for the one-key bind screen. It exposes seven views as final
 * fields that a generated subclass fills from its mapped view array. The ViewDataBinding
 * superclass tracks dirty state and schedules rebinding.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elradex.login.common.view.ClickSpanTextView;

/**
* LoginFragmentOneKeyBindBinding 负责一键绑定页面的视图绑定。
 */
public abstract class LoginFragmentOneKeyBindBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ClickSpanTextView agreementText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView submitText;

  /**
   * Hands the component, root and observable field count to ViewDataBinding first, as its
   * constructor requires, then stores each view exactly as passed, with no null checks here.
   */
  public LoginFragmentOneKeyBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ClickSpanTextView agreementText, ImageView logoImage,
      TextView titleText, TextView subtitleText, TextView hintText, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.agreementText = agreementText;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.submitText = submitText;
  }

}

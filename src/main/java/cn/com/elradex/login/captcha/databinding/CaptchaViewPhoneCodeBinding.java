/*
 * Exposes a `RelativeLayout` as the binding root; `getRoot` returns whatever `rootLayout` holds,
 * which is null until it is assigned.
 */
package cn.com.elradex.login.captcha.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CaptchaViewPhoneCodeBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}

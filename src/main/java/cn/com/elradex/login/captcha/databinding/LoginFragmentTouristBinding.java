/*
 * Abstract binding type that LoginFragmentTouristBindingImpl extends; its constructor only hands
 * the component, root view and observed-field count to ViewDataBinding.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoginFragmentTouristBinding extends ViewDataBinding {
  protected LoginFragmentTouristBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Abstract binding type that LoginDaltaviaItemLoadingBindingImpl extends; it passes the component,
 * root and observed-field count straight to ViewDataBinding.
 */
package cn.com.elradex.login.common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoginDaltaviaItemLoadingBinding extends ViewDataBinding {
  protected LoginDaltaviaItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

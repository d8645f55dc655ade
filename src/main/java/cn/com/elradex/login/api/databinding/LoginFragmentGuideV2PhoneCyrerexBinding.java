/*
 * Base type for a binding with no typed view fields. It passes the component, root and
 * observed-field count straight to ViewDataBinding.
 */
package cn.com.elradex.login.api.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoginFragmentGuideV2PhoneCyrerexBinding extends ViewDataBinding {
  protected LoginFragmentGuideV2PhoneCyrerexBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Exposes the child views of the Cyrerex guide layout as typed fields and provides the inflate
 * entry points. The three-argument inflate passes DataBindingUtil's default component to the
 * four-argument one, which inflates LayoutIds.loginFragmentGuideCyrerex through
 * ViewDataBinding.inflateInternal and returns the result cast to this type.
 * LoginFragmentGuideCyrerexBindingImpl supplies the field values from its bindings array.
 */
package cn.com.elradex.login.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import privacy.LayoutIds;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * View holder for the Cyrerex guide layout. Every field is final and set once from the subclass
 * constructor.
 */
public abstract class LoginFragmentGuideCyrerexBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; the Impl passes null here when slot 1 of its bindings
   * array is empty.
   */
  @NonNull
  public final LoginGuideBgCommonBinding bgCommon;

  @NonNull
  public final Group group1;

  @NonNull
  public final StateTextView stateTextView1;

  /**
   * Holds the view with id phoneText, slot 2 in the Impl table.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final StateTextView stateTextView2;

  /**
   * Holds the view with id primaryButton, slot 6.
   */
  @NonNull
  public final StateTextView stateTextView3;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final UiKitHrefTextView hrefTextView;

  /**
   * The layout root, slot 0 of the bindings array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView2;

  /**
   * Holds the view with id wechatIcon, slot 7.
   */
  @NonNull
  public final StateLinearLayout stateLinearLayout;

  @NonNull
  public final Group group2;

  /**
   * Arguments are taken by position in this order; the Impl passes 0 for _localFieldCount because
   * nothing is observed.
   */
  public LoginFragmentGuideCyrerexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginGuideBgCommonBinding bgCommon, Group group1, StateTextView stateTextView1,
      TextView textView1, UiKitLoadingView loadingView, StateTextView stateTextView2,
      StateTextView stateTextView3, CheckBox checkBox, UiKitHrefTextView hrefTextView,
      ConstraintLayout rootLayout, TextView textView2, StateLinearLayout stateLinearLayout,
      Group group2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCommon = bgCommon;
    this.group1 = group1;
    this.stateTextView1 = stateTextView1;
    this.textView1 = textView1;
    this.loadingView = loadingView;
    this.stateTextView2 = stateTextView2;
    this.stateTextView3 = stateTextView3;
    this.checkBox = checkBox;
    this.hrefTextView = hrefTextView;
    this.rootLayout = rootLayout;
    this.textView2 = textView2;
    this.stateLinearLayout = stateLinearLayout;
    this.group2 = group2;
  }

  @NonNull
  public static LoginFragmentGuideCyrerexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever DataBindingUtil holds as its default component, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentGuideCyrerexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates LayoutIds.loginFragmentGuideCyrerex. When attachToRoot is false, root only supplies
    // layout params and the view is not added to it.
    return ViewDataBinding.<LoginFragmentGuideCyrerexBinding>inflateInternal(inflater, LayoutIds.loginFragmentGuideCyrerex, root, attachToRoot, component);
  }
}

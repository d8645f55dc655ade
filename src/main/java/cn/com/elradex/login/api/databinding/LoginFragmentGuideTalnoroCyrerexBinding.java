/*
 * Holds twelve view references and one nested LoginGuideBgCommonBinding for a guide layout, each
 * assigned once from a constructor argument by position.
 */
package cn.com.elradex.login.api.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Same fields in the same order as LoginFragmentGuideCyrerexBinding. The two share no type beyond
 * ViewDataBinding, so code written for one cannot take the other.
 */
public abstract class LoginFragmentGuideTalnoroCyrerexBinding extends ViewDataBinding {
  /**
   * A binding object for an included layout rather than a view; a subclass may pass null, as
   * LoginFragmentGuideCyrerexBindingImpl does for its sibling class when that view is absent.
   */
  @NonNull
  public final LoginGuideBgCommonBinding bgCommon;

  @NonNull
  public final Group group1;

  @NonNull
  public final StateTextView stateTextView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final StateTextView stateTextView2;

  @NonNull
  public final StateTextView stateTextView3;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final UiKitHrefTextView hrefTextView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final StateLinearLayout stateLinearLayout;

  @NonNull
  public final Group group2;

  /**
   * Arguments bind by position, so two of the same type, such as the three StateTextViews, can be
   * swapped without a compile error.
   */
  public LoginFragmentGuideTalnoroCyrerexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoginGuideBgCommonBinding bgCommon, Group group1,
      StateTextView stateTextView1, TextView textView1, UiKitLoadingView loadingView,
      StateTextView stateTextView2, StateTextView stateTextView3, CheckBox checkBox,
      UiKitHrefTextView hrefTextView, ConstraintLayout rootLayout, TextView textView2,
      StateLinearLayout stateLinearLayout, Group group2) {
    // Fields are assigned only after super returns, so they are still null while the
    // ViewDataBinding constructor runs.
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
}

/*
 * Holds the 17 views of the Talnoro guide layout as fields and assigns them by position in one
 * constructor; LoginFragmentGuideTalnoroBindingImpl supplies them from its bindings array. Several
 * field names differ from the ids of the views they hold, so the Impl's slot table shows which
 * view each field is.
 */
package cn.com.elradex.login.api.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * View holder for the Talnoro guide layout. All fields are final and assigned once from the
 * subclass constructor.
 */
public abstract class LoginFragmentGuideTalnoroBinding extends ViewDataBinding {
  @NonNull
  public final Group group1;

  @NonNull
  public final StateTextView stateTextView1;

  /**
   * Holds the view with id phoneText, slot 2.
   */
  @NonNull
  public final TextView textView1;

  /**
   * Holds the view with id titleText, slot 3.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final View divider;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * Holds the view with id policyText, slot 8.
   */
  @NonNull
  public final TextView textView3;

  /**
   * The view under the primaryButton id. It is typed as a Button here, while the Cyrerex layouts
   * take a StateTextView for that id.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Holds topGuideline, slot 13; guideline2 holds bottomGuideline, slot 12.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final UiKitHrefTextView hrefTextView;

  /**
   * Holds the view with id bottomDivider, slot 10.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds logoImage, slot 1; imageView2 holds wechatIcon, slot 11.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Group group2;

  /**
   * The Impl passes 0 for _localFieldCount and each view by position, so reordering parameters
   * here changes which view each field gets.
   */
  public LoginFragmentGuideTalnoroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group group1, StateTextView stateTextView1, TextView textView1,
      TextView textView2, View divider, UiKitLoadingView loadingView, TextView textView3,
      Button button, CheckBox checkBox, Guideline guideline1, Guideline guideline2,
      UiKitHrefTextView hrefTextView, View view2, ConstraintLayout rootLayout, ImageView imageView1,
      ImageView imageView2, Group group2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group1 = group1;
    this.stateTextView1 = stateTextView1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.divider = divider;
    this.loadingView = loadingView;
    this.textView3 = textView3;
    this.button = button;
    this.checkBox = checkBox;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.hrefTextView = hrefTextView;
    this.view2 = view2;
    this.rootLayout = rootLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.group2 = group2;
  }
}

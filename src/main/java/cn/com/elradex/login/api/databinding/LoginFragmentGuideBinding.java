/*
 * Abstract data binding base for the login_fragment_guide layout, exposing each identified view as
 * a public final field. A subclass supplies the views through the constructor, which forwards the
 * binding component, root and local field count to ViewDataBinding. Both inflate methods end in
 * ViewDataBinding.inflateInternal. For this layout, DataBinderMapperImpl returns
 * LoginFragmentGuideBindingImpl once the root tag is layout/login_fragment_guide_0, and any other
 * tag makes it throw.
 */
package cn.com.elradex.login.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import privacy.LayoutIds;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public abstract class LoginFragmentGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  /**
   * Guidelines are invisible constraint anchors and take no part in drawing.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final UiKitHrefTextView agreementLinkText;

  @NonNull
  public final StateTextView primaryButton;

  @NonNull
  public final StateTextView talnoroButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A Group holds no children and only applies visibility and elevation to the views it
   * references. Changing contentGroup or guideGroup therefore affects views elsewhere in the
   * layout.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group guideGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView otherLoginText;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final LinearLayout thirdPartyLayout;

  @NonNull
  public final ImageView wechatIcon;

  /**
   * The parameter order differs from the order in which the fields are declared. Arguments are
   * matched positionally and assigned to the field of the same name, so a subclass must pass the
   * views in exactly this sequence.
   */
  public LoginFragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, Group contentGroup, StateTextView primaryButton, TextView titleText,
      TextView phoneText, View bottomDivider, LinearLayout thirdPartyLayout,
      UiKitLoadingView loadingView, TextView otherLoginText, StateTextView talnoroButton,
      CheckBox agreementCheckBox, Guideline bottomGuideline, Guideline topGuideline,
      UiKitHrefTextView agreementLinkText, View divider, ConstraintLayout contentLayout,
      ImageView logoImage, TextView policyText, ImageView wechatIcon, Group guideGroup) {
    // _localFieldCount sizes the superclass's array of local field observers, one per observed
    // variable in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.contentGroup = contentGroup;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.phoneText = phoneText;
    this.bottomDivider = bottomDivider;
    this.thirdPartyLayout = thirdPartyLayout;
    this.loadingView = loadingView;
    this.otherLoginText = otherLoginText;
    this.talnoroButton = talnoroButton;
    this.agreementCheckBox = agreementCheckBox;
    this.bottomGuideline = bottomGuideline;
    this.topGuideline = topGuideline;
    this.agreementLinkText = agreementLinkText;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
    this.policyText = policyText;
    this.wechatIcon = wechatIcon;
    this.guideGroup = guideGroup;
  }

  @NonNull
  public static LoginFragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which is null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginFragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because the mapper builds a LoginFragmentGuideBinding subclass for this
    // layout. With attachToRoot true, root must be non-null.
    return (LoginFragmentGuideBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.login_fragment_guide, root, attachToRoot, component);
  }
}

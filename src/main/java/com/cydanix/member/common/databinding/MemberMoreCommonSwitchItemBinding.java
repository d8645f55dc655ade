/*
 * Binds one switch row of member_more_common_switch_item. Both inflate overloads end in bind,
 * which resolves the title, the switch container and the switch before the binding exists. A
 * missing view therefore fails at once with its resource name rather than later as a null field.
 */
package com.cydanix.member.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.core.uikit.view.UiKitSwitchButton;
import com.mltech.cyrerex.R;

/** Binding for member_more_common_switch_item: the LinearLayout root and the views its code uses. */
public final class MemberMoreCommonSwitchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final FrameLayout switchContainer;
  @NonNull
  public final UiKitSwitchButton switchButton;

  private MemberMoreCommonSwitchItemBinding(LinearLayout rootView, TextView titleText, FrameLayout switchContainer, UiKitSwitchButton switchButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.switchContainer = switchContainer;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberMoreCommonSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_ attributes, so the row gets default
    // params from whatever container it is added to later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberMoreCommonSwitchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_more_common_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberMoreCommonSwitchItemBinding bind(@NonNull View rootView) {
    // Java evaluates these arguments left to right. A root that is not a LinearLayout throws
    // ClassCastException before any lookup; otherwise the first missing id in the order
    // title_text, switch_container, switch_button throws.
    return new MemberMoreCommonSwitchItemBinding((LinearLayout) rootView, find(rootView, R.id.title_text), find(rootView, R.id.switch_container), find(rootView, R.id.switch_button));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // findChildViewById searches only below rootView and returns null when rootView is not a
    // ViewGroup, so the root's own id never matches.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

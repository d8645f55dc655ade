/*
 * Holds the six child views of the WeChat account page under a LinearLayout root. bind resolves
 * the six ids through find in the constructor's parameter order and fails on the first absent one.
 * inflate feeds its freshly inflated view into bind. There is only the three-argument inflate, so
 * callers always pass a parent and an attach flag. All fields are final and set once.
 */
package com.cydanix.feature.member.delete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for fragment_change_wx_account: the WeChat bind/unbind page (phone, captcha, send and submit). */
public final class FragmentChangeWxAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView phoneText;
  @NonNull
  public final EditText codeInput;
  @NonNull
  public final TextView sendCodeButton;
  @NonNull
  public final TextView submitButton;

  private FragmentChangeWxAccountBinding(LinearLayout rootView, ImageView backButton, TextView titleText, TextView phoneText, EditText codeInput, TextView sendCodeButton, TextView submitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.phoneText = phoneText;
    this.codeInput = codeInput;
    this.sendCodeButton = sendCodeButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeWxAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand; attachToParent true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.fragment_change_wx_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeWxAccountBinding bind(@NonNull View rootView) {
    // Arguments evaluate left to right: the LinearLayout cast of the root first, then back_button
    // through submit_button, so the error names the earliest missing id. Four parameters are
    // TextViews, so reordering the find calls compiles but binds the wrong views.
    return new FragmentChangeWxAccountBinding((LinearLayout) rootView, find(rootView, R.id.back_button), find(rootView, R.id.title_text), find(rootView, R.id.phone_text), find(rootView, R.id.code_input), find(rootView, R.id.send_code_button), find(rootView, R.id.submit_button));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

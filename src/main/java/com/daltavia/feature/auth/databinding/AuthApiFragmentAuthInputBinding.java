/*
 * Gives typed access to the views of the auth input layout. inflate builds the view tree and hands
 * it to bind, which looks up each required child by id and returns the binding. bind can also wrap
 * a tree inflated elsewhere. A missing child throws at bind time with that id's resource name, so
 * a layout that drops or renames a view fails at once instead of at first use.
 */
package com.daltavia.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for auth_api_fragment_auth_input: the LinearLayout root and the views its page uses. */
public final class AuthApiFragmentAuthInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvAuthTip;
  @NonNull
  public final EditText etName;
  @NonNull
  public final EditText etIdNumber;
  @NonNull
  public final CheckBox cbAgreement;
  @NonNull
  public final TextView tvComplianceTips;
  @NonNull
  public final TextView btnSubmit;

  private AuthApiFragmentAuthInputBinding(LinearLayout rootView, TextView tvAuthTip, EditText etName, EditText etIdNumber, CheckBox cbAgreement, TextView tvComplianceTips, TextView btnSubmit) {
    this.rootView = rootView;
    this.tvAuthTip = tvAuthTip;
    this.etName = etName;
    this.etIdNumber = etIdNumber;
    this.cbAgreement = cbAgreement;
    this.tvComplianceTips = tvComplianceTips;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthApiFragmentAuthInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML have nothing to resolve against,
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthApiFragmentAuthInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params, and the next
    // step does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.auth_api_fragment_auth_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthApiFragmentAuthInputBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the LinearLayout cast runs first, then the lookups
    // in order, and the first missing id is the one reported.
    return new AuthApiFragmentAuthInputBinding((LinearLayout) rootView, find(rootView, R.id.tv_auth_tip), find(rootView, R.id.et_name), find(rootView, R.id.et_id_number), find(rootView, R.id.cb_agreement), find(rootView, R.id.tv_compliance_tips), find(rootView, R.id.btn_submit));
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

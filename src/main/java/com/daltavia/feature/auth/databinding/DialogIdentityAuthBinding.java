/*
 * Gives typed access to the five child views of the identity dialog layout and its LinearLayout
 * root. Only the three-argument inflate exists here, so callers always choose the parent and
 * whether to attach. It inflates without attaching, attaches when asked, then hands the tree to
 * bind, which throws on the first required view it cannot find.
 */
package com.daltavia.feature.auth.databinding;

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

/** Binding for dialog_identity_auth: the name and ID-number form of the identity check. */
public final class DialogIdentityAuthBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView btnClose;
  @NonNull public final TextView tvContent;
  @NonNull public final EditText etRealName;
  @NonNull public final EditText etIdCardNo;
  @NonNull public final TextView btnSubmit;

  private DialogIdentityAuthBinding(LinearLayout rootView, ImageView btnClose, TextView tvContent, EditText etRealName, EditText etIdCardNo, TextView btnSubmit) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvContent = tvContent;
    this.etRealName = etRealName;
    this.etIdCardNo = etIdCardNo;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdentityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_identity_auth, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogIdentityAuthBinding bind(@NonNull View rootView) {
    // The root cast runs first, then the lookups from the close button to the submit button, and
    // the first missing view stops the binding through find.
    return new DialogIdentityAuthBinding((LinearLayout) rootView, find(rootView, R.id.btn_close), find(rootView, R.id.tv_content),
        find(rootView, R.id.et_real_name), find(rootView, R.id.et_id_card_no), find(rootView, R.id.btn_submit));
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    // The message names the id's resource name rather than its number, so the missing view can be
    // traced to the layout.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

/*
 * Keeps the views of one privacy-list row: a LinearLayout root and its title TextView. bind
 * resolves tv_title once, so whatever fills a row can set its text directly. A row layout without
 * that id fails in bind with the id's name in the message.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for member_wallet_item_privacy_list: the LinearLayout root and the views its code uses. */
public final class MemberWalletItemPrivacyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvTitle;

  private MemberWalletItemPrivacyListBinding(LinearLayout rootView, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletItemPrivacyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberWalletItemPrivacyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attachment happens at most once, through addView below.
    View root = inflater.inflate(R.layout.member_wallet_item_privacy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWalletItemPrivacyListBinding bind(@NonNull View rootView) {
    // Casting the root fails for any type other than LinearLayout. The title is the only child
    // looked up, so no other view in the row can be reached through this binding.
    return new MemberWalletItemPrivacyListBinding((LinearLayout) rootView, find(rootView, R.id.tv_title));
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

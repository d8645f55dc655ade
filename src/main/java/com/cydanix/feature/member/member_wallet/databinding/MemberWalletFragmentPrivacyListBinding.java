/*
 * Keeps the views of the privacy-list fragment layout: a LinearLayout root with a title bar and a
 * RecyclerView. The inflate overloads build the view tree and pass it to bind, which looks up each
 * child by id once and stores it in a final field. Callers then reach the views through these
 * fields without their own lookups. A layout that lacks either id fails in bind with a
 * NullPointerException, not later when the view is first used.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.member.common.view.MemberTitleBar;
import com.mltech.cyrerex.R;

/** Binding for member_wallet_fragment_privacy_list: the LinearLayout root and the views its code uses. */
public final class MemberWalletFragmentPrivacyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MemberTitleBar titleBar;
  @NonNull
  public final RecyclerView recyclerView;

  private MemberWalletFragmentPrivacyListBinding(LinearLayout rootView, MemberTitleBar titleBar, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletFragmentPrivacyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberWalletFragmentPrivacyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. Attachment, when
    // asked for, is done by addView below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.member_wallet_fragment_privacy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWalletFragmentPrivacyListBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException if the root is not a LinearLayout. Arguments are
    // evaluated left to right, so if both ids are missing, title_bar is the one reported.
    return new MemberWalletFragmentPrivacyListBinding((LinearLayout) rootView, find(rootView, R.id.title_bar), find(rootView, R.id.recycler_view));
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

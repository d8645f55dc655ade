/*
 * Wraps the inflated fragment_jh_my_moment layout so a fragment reaches its title bar and moment
 * container as fields instead of repeated lookups. inflate builds the view tree and attaches it if
 * asked, and the private constructor then looks up both children by id once.
 */
package com.cydanix.member.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydanix.member.common.view.MemberTitleBar;
import com.mltech.cyrerex.R;

/** Views of fragment_jh_my_moment: a title bar over the moment list container. */
public final class FragmentJhMyMomentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MemberTitleBar titleBar;
  @NonNull public final FrameLayout momentContainer;

  private FragmentJhMyMomentBinding(@NonNull LinearLayout root) {
    rootView = root;
    titleBar = root.findViewById(R.id.title_bar);
    momentContainer = root.findViewById(R.id.MOMENT_CONTAINER);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJhMyMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can build the root's layout
    // params without adding it. If attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_jh_my_moment, parent, false);
    if (attachToParent) parent.addView(root);
    // The cast requires the layout's root element to be a LinearLayout.
    return new FragmentJhMyMomentBinding((LinearLayout) root);
  }
}

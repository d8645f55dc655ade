/*
 * Binds the three required children of fragment_member_latest_moment, the RecyclerView imageList
 * and two text views, under a FrameLayout root. Calls run from inflate to bind to the private
 * constructor, and bind throws before construction if any of the three ids is absent.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/** The views of layout fragment_member_latest_moment. */
public final class FragmentMemberLatestMomentBinding implements ViewBinding {
  /**
   * FrameLayout because bind casts the root to it; a root of another type throws
   * ClassCastException.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final RecyclerView imageList;
  @NonNull public final TextView contentText;
  @NonNull public final TextView emptyView;

  private FragmentMemberLatestMomentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView imageList,
      @NonNull TextView contentText, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.imageList = imageList;
    this.contentText = contentText;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberLatestMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_latest_moment, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentMemberLatestMomentBinding bind(@NonNull View rootView) {
    RecyclerView imageList = ViewBindings.findChildViewById(rootView, R.id.imageList);
    TextView contentText = ViewBindings.findChildViewById(rootView, R.id.contentText);
    TextView emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
    // If, say, contentText is missing, imageList and emptyView are still found, but this test
    // throws with a message naming only the layout.
    if (imageList == null || contentText == null || emptyView == null) {
      throw new NullPointerException("Missing required view in fragment_member_latest_moment");
    }
    return new FragmentMemberLatestMomentBinding((FrameLayout) rootView, imageList, contentText, emptyView);
  }
}

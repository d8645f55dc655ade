/*
 * Inflates appeal_main_fragment and looks up its named views once, in the constructor, so callers
 * use them as fields. inflate is the only entry point; it casts the root to FrameLayout. Each
 * findViewById searches that root's subtree and gives null for an id the layout lacks, rather than
 * throwing.
 */
package com.cydanix.feature.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydanix.feature.report.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;

/** View binding for the appeal_main_fragment layout: the appeal form and its success view. */
public final class AppealMainFragmentBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  /**
   * layoutContent and layoutSuccess are typed as plain View, so only View methods such as
   * setVisibility are available without a cast.
   */
  @NonNull public final View layoutContent;
  @NonNull public final View layoutSuccess;
  @NonNull public final ImageView ivBack;
  @NonNull public final EditText etReason;
  @NonNull public final TextView tvCount;
  @NonNull public final RecyclerView rvMedia;
  @NonNull public final TextView btnSubmit;
  @NonNull public final UiKitLoadingView loadingView;

  /**
   * Every lookup runs here once. The fields are final, so they always refer to views inside this
   * root.
   */
  private AppealMainFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    layoutContent = rootView.findViewById(R.id.layoutContent);
    layoutSuccess = rootView.findViewById(R.id.layoutSuccess);
    ivBack = rootView.findViewById(R.id.ivBack);
    etReason = rootView.findViewById(R.id.etReason);
    tvCount = rootView.findViewById(R.id.tvCount);
    rvMedia = rootView.findViewById(R.id.rvMedia);
    btnSubmit = rootView.findViewById(R.id.btnSubmit);
    loadingView = rootView.findViewById(R.id.loadingView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppealMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated FrameLayout as the return value. Attaching by hand
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.appeal_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A root of another type throws ClassCastException here.
    return new AppealMainFragmentBinding((FrameLayout) root);
  }
}

/*
 * Inflates or wraps report_center_fragment, whose views ReportCenterFragment drives: the reason
 * list, the text box and its counter, the media grid and its counter, the submit button and the
 * loading view. inflate hands its root to bind. bind casts the root to FrameLayout, and the
 * private constructor then finds each id once with findViewById.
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

/** View binding for the report_center_fragment layout. */
public final class ReportCenterFragmentBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView ivBack;
  /**
   * rvReason and rvPhoto get their layout managers and adapters from the fragment, not from here.
   */
  @NonNull public final RecyclerView rvReason;
  @NonNull public final EditText etContent;
  @NonNull public final TextView tvCount;
  @NonNull public final TextView tvPhotoCount;
  @NonNull public final RecyclerView rvPhoto;
  @NonNull public final TextView submitButton;
  @NonNull public final UiKitLoadingView loadingView;

  /**
   * A missing id leaves its field null; nothing here checks.
   */
  private ReportCenterFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    ivBack = rootView.findViewById(R.id.ivBack);
    rvReason = rootView.findViewById(R.id.rvReason);
    etContent = rootView.findViewById(R.id.etContent);
    tvCount = rootView.findViewById(R.id.tvCount);
    tvPhotoCount = rootView.findViewById(R.id.tvPhotoCount);
    rvPhoto = rootView.findViewById(R.id.rvPhoto);
    submitButton = rootView.findViewById(R.id.submitButton);
    loadingView = rootView.findViewById(R.id.loadingView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the FrameLayout as what the inflater returns, which bind needs.
    // Attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.report_center_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCenterFragmentBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException for a root that is not a FrameLayout.
    return new ReportCenterFragmentBinding((FrameLayout) rootView);
  }
}

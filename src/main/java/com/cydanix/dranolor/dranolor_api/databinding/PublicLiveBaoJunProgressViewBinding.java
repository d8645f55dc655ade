/*
 * Binds public_live_bao_jun_progress_view, a ConstraintLayout root with a ProgressBar and a
 * progress TextView. bind only casts the root and constructs the binding. The constructor runs the
 * lookups itself through find, so a missing view surfaces as an exception from the constructor,
 * with progress_bar checked before tv_progress.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mltech.cyrerex.R;

/** Binding for public_live_bao_jun_progress_view. */
public final class PublicLiveBaoJunProgressViewBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final TextView tvProgress;

  /**
   * If progress_bar is missing, the exception is thrown before tv_progress is searched.
   */
  private PublicLiveBaoJunProgressViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    progressBar = find(rootView, R.id.progress_bar);
    tvProgress = find(rootView, R.id.tv_progress);
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  /**
   * The return type is inferred from the assigned field, so the cast to ProgressBar or TextView
   * happens at the assignment, not inside find.
   */
  private static <V extends View> V find(View root, int id) {
    V v = root.findViewById(id);
    if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return v;
  }

  @NonNull public static PublicLiveBaoJunProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_bao_jun_progress_view, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * The cast comes first, so a root that is not a ConstraintLayout fails before any child is
   * searched.
   */
  @NonNull public static PublicLiveBaoJunProgressViewBinding bind(@NonNull View rootView) {
    return new PublicLiveBaoJunProgressViewBinding((ConstraintLayout) rootView);
  }
}

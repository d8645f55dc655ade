/*
 * Binds a layout whose ConstraintLayout root has no referenced children, so the binding carries
 * only the root. inflate turns the resource into a tree and passes it to bind, which checks and
 * casts the root.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import im.zego.ktv.chorus.R;

public final class ChorusSearchSongEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChorusSearchSongEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusSearchSongEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusSearchSongEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout itself; parent only supplies layout params
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.chorus_search_song_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusSearchSongEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only guard against null; casting null to
    // ConstraintLayout would succeed and yield a rootless binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChorusSearchSongEmptyBinding((ConstraintLayout) rootView);
  }
}

/*
 * Binds the chorus_item_song_type layout, a ConstraintLayout root with one TextView child, after
 * inflating it or from a view that is already inflated. bind has a single lookup, so the object
 * exists only if tv_song_type is present under the root.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;

public final class ChorusItemSongTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSongType;

  private ChorusItemSongTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSongType) {
    this.rootView = rootView;
    this.tvSongType = tvSongType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusItemSongTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusItemSongTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, so the returned View is always
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.chorus_item_song_type, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusItemSongTypeBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    // With one lookup, a break here can only mean tv_song_type was not found.
    missingId: {
      id = R.id.tv_song_type;
      TextView tvSongType = ViewBindings.findChildViewById(rootView, id);
      if (tvSongType == null) {
        break missingId;
      }

      // This throws a ClassCastException if the root is not a ConstraintLayout.
      return new ChorusItemSongTypeBinding((ConstraintLayout) rootView, tvSongType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

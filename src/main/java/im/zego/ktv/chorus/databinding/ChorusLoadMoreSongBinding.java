/*
 * Binds the chorus_load_more_song layout, exposing its ConstraintLayout root twice and two
 * children looked up by id. Inflating goes through bind, just as in the other bindings. One
 * difference matters: clLoadingMore is not searched for, because it is the root view itself. Only
 * the two children can therefore cause the missing-view exception.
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
import im.zego.ktv.chorus.view.KTVLoadMoreTagView;

public final class ChorusLoadMoreSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same object as rootView and getRoot(), so changing it changes the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout clLoadingMore;

  @NonNull
  public final TextView ktvLoadMoreName;

  @NonNull
  public final KTVLoadMoreTagView ktvLoadMoreTag;

  private ChorusLoadMoreSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoadingMore, @NonNull TextView ktvLoadMoreName,
      @NonNull KTVLoadMoreTagView ktvLoadMoreTag) {
    this.rootView = rootView;
    this.clLoadingMore = clLoadingMore;
    this.ktvLoadMoreName = ktvLoadMoreName;
    this.ktvLoadMoreTag = ktvLoadMoreTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusLoadMoreSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusLoadMoreSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.chorus_load_more_song, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusLoadMoreSongBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    missingId: {
      // The id that clLoadingMore carries in the layout is on the root itself, so the root is
      // taken directly instead of searching its children. A mismatched root type would throw a
      // ClassCastException here, before any lookup.
      ConstraintLayout clLoadingMore = (ConstraintLayout) rootView;

      // From here on, each id is assigned before its search, so a break reports the view that was
      // not found.
      id = R.id.ktv_load_more_name;
      TextView ktvLoadMoreName = ViewBindings.findChildViewById(rootView, id);
      if (ktvLoadMoreName == null) {
        break missingId;
      }

      id = R.id.ktv_load_more_tag;
      KTVLoadMoreTagView ktvLoadMoreTag = ViewBindings.findChildViewById(rootView, id);
      if (ktvLoadMoreTag == null) {
        break missingId;
      }

      // rootView and clLoadingMore are passed as two arguments but are one object.
      return new ChorusLoadMoreSongBinding((ConstraintLayout) rootView, clLoadingMore,
          ktvLoadMoreName, ktvLoadMoreTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

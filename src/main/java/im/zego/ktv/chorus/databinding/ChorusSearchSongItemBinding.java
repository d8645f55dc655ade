/*
 * Binds a layout with a ConstraintLayout root and one TextView, tvSearchName. inflate produces the
 * tree and hands it to bind, which looks up the text view by id. It constructs the binding only if
 * the view exists and otherwise throws, naming the id.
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

public final class ChorusSearchSongItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSearchName;

  private ChorusSearchSongItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSearchName) {
    this.rootView = rootView;
    this.tvSearchName = tvSearchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusSearchSongItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusSearchSongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chorus_search_song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusSearchSongItemBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so the error path below can report which view was missing.
    int id;
    missingId: {
      id = R.id.tv_search_name;
      TextView tvSearchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookup, so a root of the wrong type
      // throws ClassCastException only once the text view was found.
      return new ChorusSearchSongItemBinding((ConstraintLayout) rootView, tvSearchName);
    }
    // Reached only through the break, when tv_search_name is absent from the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

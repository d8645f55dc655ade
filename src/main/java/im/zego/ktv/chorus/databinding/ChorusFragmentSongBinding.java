/*
 * Binds the chorus_fragment_song layout, a ConstraintLayout root with five required children: a
 * nested ConstraintLayout, an ImageView, a RecyclerView and two TextView fields. Both inflate
 * methods pass the inflated root to bind. bind checks the IDs in the order cl_load_btn,
 * iv_none_data, song_list_content, tv_no_room, tv_reloading. It throws a NullPointerException at
 * the first ID it cannot find, so a built binding always has all five fields set.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;

public final class ChorusFragmentSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoadBtn;

  @NonNull
  public final ImageView ivNoneData;

  @NonNull
  public final RecyclerView songListContent;

  @NonNull
  public final TextView tvNoRoom;

  @NonNull
  public final TextView tvReloading;

  private ChorusFragmentSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoadBtn, @NonNull ImageView ivNoneData,
      @NonNull RecyclerView songListContent, @NonNull TextView tvNoRoom,
      @NonNull TextView tvReloading) {
    this.rootView = rootView;
    this.clLoadBtn = clLoadBtn;
    this.ivNoneData = ivNoneData;
    this.songListContent = songListContent;
    this.tvNoRoom = tvNoRoom;
    this.tvReloading = tvReloading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusFragmentSongBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusFragmentSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params, with attach set to false. If
    // attachToParent is true, the following addView needs a non-null parent.
    View root = inflater.inflate(R.layout.chorus_fragment_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusFragmentSongBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before every search, a break leaves it holding the ID that failed.
    // The remaining lookups do not run.
    missingId: {
      id = R.id.cl_load_btn;
      ConstraintLayout clLoadBtn = ViewBindings.findChildViewById(rootView, id);
      if (clLoadBtn == null) {
        break missingId;
      }

      id = R.id.iv_none_data;
      ImageView ivNoneData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoneData == null) {
        break missingId;
      }

      id = R.id.song_list_content;
      RecyclerView songListContent = ViewBindings.findChildViewById(rootView, id);
      if (songListContent == null) {
        break missingId;
      }

      id = R.id.tv_no_room;
      TextView tvNoRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRoom == null) {
        break missingId;
      }

      id = R.id.tv_reloading;
      TextView tvReloading = ViewBindings.findChildViewById(rootView, id);
      if (tvReloading == null) {
        break missingId;
      }

      // This line is reached only after all five children are found. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new ChorusFragmentSongBinding((ConstraintLayout) rootView, clLoadBtn, ivNoneData,
          songListContent, tvNoRoom, tvReloading);
    }
    // Example: cl_load_btn and iv_none_data are found but song_list_content is not. Then id is
    // R.id.song_list_content, and the message ends with package:id/song_list_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chorus_item_choose_song layout, a ConstraintLayout root with six required children:
 * two ImageView fields, two TextView fields, a nested ConstraintLayout and a SongCoverImageView.
 * Callers either inflate the layout, optionally into a parent, or pass an existing root to bind.
 * bind finds each child by ID and stops at the first missing one with a NullPointerException. Only
 * after all six are found does it call the private constructor, so no field of a returned binding
 * is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.view.SongCoverImageView;

public final class ChorusItemChooseSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelSong;

  @NonNull
  public final TextView createName;

  /**
   * This nested ConstraintLayout is a child view found by its own ID and is separate from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout playingSong;

  /**
   * The field is typed as SongCoverImageView, so the view under song_cover must be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SongCoverImageView songCover;

  @NonNull
  public final TextView songName;

  @NonNull
  public final ImageView topSong;

  private ChorusItemChooseSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelSong, @NonNull TextView createName,
      @NonNull ConstraintLayout playingSong, @NonNull SongCoverImageView songCover,
      @NonNull TextView songName, @NonNull ImageView topSong) {
    this.rootView = rootView;
    this.cancelSong = cancelSong;
    this.createName = createName;
    this.playingSong = playingSong;
    this.songCover = songCover;
    this.songName = songName;
    this.topSong = topSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusItemChooseSongBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusItemChooseSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens next, and only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.chorus_item_choose_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusItemChooseSongBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so a break carries the first missing ID to the
    // error message below, and the later lookups are skipped.
    missingId: {
      id = R.id.cancel_song;
      ImageView cancelSong = ViewBindings.findChildViewById(rootView, id);
      if (cancelSong == null) {
        break missingId;
      }

      id = R.id.create_name;
      TextView createName = ViewBindings.findChildViewById(rootView, id);
      if (createName == null) {
        break missingId;
      }

      id = R.id.playing_song;
      ConstraintLayout playingSong = ViewBindings.findChildViewById(rootView, id);
      if (playingSong == null) {
        break missingId;
      }

      id = R.id.song_cover;
      SongCoverImageView songCover = ViewBindings.findChildViewById(rootView, id);
      if (songCover == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.top_song;
      ImageView topSong = ViewBindings.findChildViewById(rootView, id);
      if (topSong == null) {
        break missingId;
      }

      // This line is reached only when all six children exist. The cast requires the root to be a
      // ConstraintLayout.
      return new ChorusItemChooseSongBinding((ConstraintLayout) rootView, cancelSong, createName,
          playingSong, songCover, songName, topSong);
    }
    // Example: cancel_song, create_name and playing_song are found but song_cover is not. Then id
    // is R.id.song_cover, and the message ends with package:id/song_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

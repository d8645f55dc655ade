/*
 * Wraps the chorus_item_song_list layout in a typed holder for its root ConstraintLayout and nine
 * child views. The inflate overloads build the view tree and pass its root to bind. bind resolves
 * each child by id, one after another, and stops with an exception at the first absent id. The
 * object keeps only final references to views inside one inflated tree and adds no behaviour of
 * its own.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.view.SongCoverImageView;

public final class ChorusItemSongListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollectSong;

  @NonNull
  public final SongCoverImageView ivSongImg;

  @NonNull
  public final ImageView ivYsdIcon;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ProgressBar pbSongDown;

  @NonNull
  public final TextView selectSong;

  @NonNull
  public final TextView tvProgressTip;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvSongName;

  /**
   * Only bind calls this, after every view has been found, so none of the public fields can ever
   * be null.
   */
  private ChorusItemSongListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollectSong, @NonNull SongCoverImageView ivSongImg,
      @NonNull ImageView ivYsdIcon, @NonNull LinearLayout llName, @NonNull ProgressBar pbSongDown,
      @NonNull TextView selectSong, @NonNull TextView tvProgressTip, @NonNull TextView tvSinger,
      @NonNull TextView tvSongName) {
    this.rootView = rootView;
    this.ivCollectSong = ivCollectSong;
    this.ivSongImg = ivSongImg;
    this.ivYsdIcon = ivYsdIcon;
    this.llName = llName;
    this.pbSongDown = pbSongDown;
    this.selectSong = selectSong;
    this.tvProgressTip = tvProgressTip;
    this.tvSinger = tvSinger;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusItemSongListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The caller then has to add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusItemSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets LayoutInflater size the root from the parent's layout params
    // without adding it. Adding it is left to the next step.
    View root = inflater.inflate(R.layout.chorus_item_song_list, parent, false);
    // parent is marked Nullable, but it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusItemSongListBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    // The first failed lookup jumps past the return to the throw below, carrying the last id
    // assigned. If the layout loses select_song, for instance, the lookups stop at that step and
    // the message names select_song.
    missingId: {
      id = R.id.iv_collect_song;
      ImageView ivCollectSong = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectSong == null) {
        break missingId;
      }

      id = R.id.iv_song_img;
      SongCoverImageView ivSongImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSongImg == null) {
        break missingId;
      }

      id = R.id.iv_ysd_icon;
      ImageView ivYsdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivYsdIcon == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.pb_song_down;
      ProgressBar pbSongDown = ViewBindings.findChildViewById(rootView, id);
      if (pbSongDown == null) {
        break missingId;
      }

      id = R.id.select_song;
      TextView selectSong = ViewBindings.findChildViewById(rootView, id);
      if (selectSong == null) {
        break missingId;
      }

      id = R.id.tv_progress_tip;
      TextView tvProgressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTip == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. Any other view type fails here with a
      // ClassCastException, not with the missing-view error.
      return new ChorusItemSongListBinding((ConstraintLayout) rootView, ivCollectSong, ivSongImg,
          ivYsdIcon, llName, pbSongDown, selectSong, tvProgressTip, tvSinger, tvSongName);
    }
    // The numeric id is expanded to its resource name so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the chorus_item_song_custom_list layout, holding the root
 * ConstraintLayout and ten child views as final fields. Both inflate overloads create the view
 * tree and then hand its root to bind. bind looks up every child by id in a fixed order and throws
 * on the first one it cannot find. An instance holds nothing but these references, so each one
 * maps to exactly one inflated view tree and stays valid for as long as that tree exists.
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

public final class ChorusItemSongCustomListBinding implements ViewBinding {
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
  public final TextView tvMaxScore;

  @NonNull
  public final TextView tvProgressTip;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvSongName;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument and checked it for null.
   */
  private ChorusItemSongCustomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollectSong, @NonNull SongCoverImageView ivSongImg,
      @NonNull ImageView ivYsdIcon, @NonNull LinearLayout llName, @NonNull ProgressBar pbSongDown,
      @NonNull TextView selectSong, @NonNull TextView tvMaxScore, @NonNull TextView tvProgressTip,
      @NonNull TextView tvSinger, @NonNull TextView tvSongName) {
    this.rootView = rootView;
    this.ivCollectSong = ivCollectSong;
    this.ivSongImg = ivSongImg;
    this.ivYsdIcon = ivYsdIcon;
    this.llName = llName;
    this.pbSongDown = pbSongDown;
    this.selectSong = selectSong;
    this.tvMaxScore = tvMaxScore;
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
  public static ChorusItemSongCustomListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_width and layout_height from the XML are not applied until a parent assigns
    // its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusItemSongCustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it. attachToRoot stays
    // false and attaching is done by hand below, so bind always receives the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.chorus_item_song_custom_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusItemSongCustomListBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error message.
    int id;
    // Each step assigns id before it searches, so when a break leaves this block, id still holds
    // the view that was missing. For example, if tv_singer is absent, the eight lookups before it
    // succeed and the error names tv_singer, not tv_song_name.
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

      id = R.id.tv_max_score;
      TextView tvMaxScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxScore == null) {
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

      // The cast throws a ClassCastException when the view passed in is not a ConstraintLayout,
      // for example when bind is given the root of a different layout.
      return new ChorusItemSongCustomListBinding((ConstraintLayout) rootView, ivCollectSong,
          ivSongImg, ivYsdIcon, llName, pbSongDown, selectSong, tvMaxScore, tvProgressTip, tvSinger,
          tvSongName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable without an id lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

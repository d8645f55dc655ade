/*
 * Wraps an inflated music player menu layout, keeping direct references to its 25 child views plus
 * the ConstraintLayout root so callers skip repeated lookups. Data flows one way: either inflate
 * turns the layout resource into a view tree and hands it to bind, or a caller passes an existing
 * tree straight to bind. bind resolves each child by resource id in a fixed order. Only when every
 * child is found does it call the private constructor, which stores them in final fields. A
 * missing child aborts binding with an exception naming that id, so bind never builds an instance
 * with a null child field.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.view.SongSwitchView;
import im.zego.lyricview.ZegoLyricView;
import im.zego.pitchview.ZegoPitchView;

public final class ChorusMusicPlayerMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it holds the same view object that bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adjust;

  @NonNull
  public final ConstraintLayout comingSong;

  @NonNull
  public final ImageView ivApplaud;

  @NonNull
  public final ImageView ivSingAlong;

  @NonNull
  public final ConstraintLayout ktvClScore;

  @NonNull
  public final ImageView ktvIvScore;

  @NonNull
  public final ConstraintLayout ktvPanel;

  @NonNull
  public final ZegoPitchView ktvPitch;

  @NonNull
  public final ConstraintLayout ktvSingAlong;

  @NonNull
  public final TextView ktvTvScore;

  @NonNull
  public final TextView ktvTvSingAlong;

  @NonNull
  public final LinearLayout llCloseKtv;

  @NonNull
  public final LinearLayout llOrderSong;

  @NonNull
  public final ConstraintLayout lyricArea;

  @NonNull
  public final ZegoLyricView lyricView;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final ImageView nextSong;

  @NonNull
  public final ConstraintLayout noSongArea;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final TextView selectWhenNoSong;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView songNameTips;

  @NonNull
  public final SongSwitchView songSwitch;

  @NonNull
  public final TextView songTips;

  @NonNull
  public final TextView tvOrderSong;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; it only copies
   * references and performs no checks of its own.
   */
  private ChorusMusicPlayerMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adjust, @NonNull ConstraintLayout comingSong, @NonNull ImageView ivApplaud,
      @NonNull ImageView ivSingAlong, @NonNull ConstraintLayout ktvClScore,
      @NonNull ImageView ktvIvScore, @NonNull ConstraintLayout ktvPanel,
      @NonNull ZegoPitchView ktvPitch, @NonNull ConstraintLayout ktvSingAlong,
      @NonNull TextView ktvTvScore, @NonNull TextView ktvTvSingAlong,
      @NonNull LinearLayout llCloseKtv, @NonNull LinearLayout llOrderSong,
      @NonNull ConstraintLayout lyricArea, @NonNull ZegoLyricView lyricView,
      @NonNull ImageView musicIcon, @NonNull ImageView nextSong,
      @NonNull ConstraintLayout noSongArea, @NonNull TextView playTime,
      @NonNull TextView selectWhenNoSong, @NonNull TextView songName,
      @NonNull TextView songNameTips, @NonNull SongSwitchView songSwitch,
      @NonNull TextView songTips, @NonNull TextView tvOrderSong) {
    this.rootView = rootView;
    this.adjust = adjust;
    this.comingSong = comingSong;
    this.ivApplaud = ivApplaud;
    this.ivSingAlong = ivSingAlong;
    this.ktvClScore = ktvClScore;
    this.ktvIvScore = ktvIvScore;
    this.ktvPanel = ktvPanel;
    this.ktvPitch = ktvPitch;
    this.ktvSingAlong = ktvSingAlong;
    this.ktvTvScore = ktvTvScore;
    this.ktvTvSingAlong = ktvTvSingAlong;
    this.llCloseKtv = llCloseKtv;
    this.llOrderSong = llOrderSong;
    this.lyricArea = lyricArea;
    this.lyricView = lyricView;
    this.musicIcon = musicIcon;
    this.nextSong = nextSong;
    this.noSongArea = noSongArea;
    this.playTime = playTime;
    this.selectWhenNoSong = selectWhenNoSong;
    this.songName = songName;
    this.songNameTips = songNameTips;
    this.songSwitch = songSwitch;
    this.songTips = songTips;
    this.tvOrderSong = tvOrderSong;
  }

  /**
   * Returns the top of the bound tree, which is the view a caller attaches or hands to the
   * framework; the child fields all live beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to be read against, and the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static ChorusMusicPlayerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusMusicPlayerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent. parent is still passed so the root gets layout params generated by that parent.
    View root = inflater.inflate(R.layout.chorus_music_player_menu, parent, false);
    // Attaching here, after inflation, keeps root as the value handed to bind. Callers must supply
    // a non-null parent whenever attachToParent is true, since parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout, for example one a fragment or adapter
   * inflated itself. rootView must be a ConstraintLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static ChorusMusicPlayerMenuBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still identifies the child that
    // was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, while full success
    // returns from inside, so control reaches the throw only when a view is missing.
    missingId: {
      id = R.id.adjust;
      ImageView adjust = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in declaration order and stop at the first miss; if both adjust and song_tips
      // are absent, only adjust is reported.
      if (adjust == null) {
        break missingId;
      }

      id = R.id.coming_song;
      ConstraintLayout comingSong = ViewBindings.findChildViewById(rootView, id);
      if (comingSong == null) {
        break missingId;
      }

      id = R.id.iv_applaud;
      ImageView ivApplaud = ViewBindings.findChildViewById(rootView, id);
      if (ivApplaud == null) {
        break missingId;
      }

      id = R.id.iv_sing_along;
      ImageView ivSingAlong = ViewBindings.findChildViewById(rootView, id);
      if (ivSingAlong == null) {
        break missingId;
      }

      id = R.id.ktv_cl_score;
      ConstraintLayout ktvClScore = ViewBindings.findChildViewById(rootView, id);
      if (ktvClScore == null) {
        break missingId;
      }

      id = R.id.ktv_iv_score;
      ImageView ktvIvScore = ViewBindings.findChildViewById(rootView, id);
      if (ktvIvScore == null) {
        break missingId;
      }

      id = R.id.ktv_panel;
      ConstraintLayout ktvPanel = ViewBindings.findChildViewById(rootView, id);
      if (ktvPanel == null) {
        break missingId;
      }

      id = R.id.ktv_pitch;
      // The target type is inferred from the variable, so a view with this id but of an unrelated
      // class fails with ClassCastException at this assignment rather than yielding null.
      ZegoPitchView ktvPitch = ViewBindings.findChildViewById(rootView, id);
      if (ktvPitch == null) {
        break missingId;
      }

      id = R.id.ktv_sing_along;
      ConstraintLayout ktvSingAlong = ViewBindings.findChildViewById(rootView, id);
      if (ktvSingAlong == null) {
        break missingId;
      }

      id = R.id.ktv_tv_score;
      TextView ktvTvScore = ViewBindings.findChildViewById(rootView, id);
      if (ktvTvScore == null) {
        break missingId;
      }

      id = R.id.ktv_tv_sing_along;
      TextView ktvTvSingAlong = ViewBindings.findChildViewById(rootView, id);
      if (ktvTvSingAlong == null) {
        break missingId;
      }

      id = R.id.ll_close_ktv;
      LinearLayout llCloseKtv = ViewBindings.findChildViewById(rootView, id);
      if (llCloseKtv == null) {
        break missingId;
      }

      id = R.id.ll_order_song;
      LinearLayout llOrderSong = ViewBindings.findChildViewById(rootView, id);
      if (llOrderSong == null) {
        break missingId;
      }

      id = R.id.lyric_area;
      ConstraintLayout lyricArea = ViewBindings.findChildViewById(rootView, id);
      if (lyricArea == null) {
        break missingId;
      }

      id = R.id.lyric_view;
      ZegoLyricView lyricView = ViewBindings.findChildViewById(rootView, id);
      if (lyricView == null) {
        break missingId;
      }

      id = R.id.music_icon;
      ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.next_song;
      ImageView nextSong = ViewBindings.findChildViewById(rootView, id);
      if (nextSong == null) {
        break missingId;
      }

      id = R.id.no_song_area;
      ConstraintLayout noSongArea = ViewBindings.findChildViewById(rootView, id);
      if (noSongArea == null) {
        break missingId;
      }

      id = R.id.play_time;
      TextView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.select_when_no_song;
      TextView selectWhenNoSong = ViewBindings.findChildViewById(rootView, id);
      if (selectWhenNoSong == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.song_name_tips;
      TextView songNameTips = ViewBindings.findChildViewById(rootView, id);
      if (songNameTips == null) {
        break missingId;
      }

      id = R.id.song_switch;
      SongSwitchView songSwitch = ViewBindings.findChildViewById(rootView, id);
      if (songSwitch == null) {
        break missingId;
      }

      id = R.id.song_tips;
      TextView songTips = ViewBindings.findChildViewById(rootView, id);
      if (songTips == null) {
        break missingId;
      }

      id = R.id.tv_order_song;
      TextView tvOrderSong = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSong == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The root is cast last, so a root of the wrong
      // type is detected only after every child was found.
      return new ChorusMusicPlayerMenuBinding((ConstraintLayout) rootView, adjust, comingSong,
          ivApplaud, ivSingAlong, ktvClScore, ktvIvScore, ktvPanel, ktvPitch, ktvSingAlong,
          ktvTvScore, ktvTvSingAlong, llCloseKtv, llOrderSong, lyricArea, lyricView, musicIcon,
          nextSong, noSongArea, playTime, selectWhenNoSong, songName, songNameTips, songSwitch,
          songTips, tvOrderSong);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as a NullPointerException carrying that resource name rather than by
    // returning null, so a mismatched layout fails at bind time and not at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a share-music list row made of an index, a cover image, a name, a source text, a mark view
 * and an action TextView. inflate builds the row and calls bind, which resolves the six children
 * in a fixed order. bind breaks out of a labeled block on the first null, so the shared throw
 * names that id. Only a fully resolved set reaches the private constructor, so every public field
 * is non-null.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for public_live_item_share_music_list. */
public final class PublicLiveItemShareMusicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvFrom;

  /**
   * Declared as plain View, so a widget of any class carrying id view_mark satisfies the lookup;
   * callers needing a subclass must cast.
   */
  @NonNull
  public final View viewMark;

  @NonNull
  public final TextView btnAction;

  private PublicLiveItemShareMusicListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIndex, @NonNull ImageView ivCover, @NonNull TextView tvName, @NonNull TextView tvFrom, @NonNull View viewMark, @NonNull TextView btnAction) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvFrom = tvFrom;
    this.viewMark = viewMark;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemShareMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachment, if requested, is a separate addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.public_live_item_share_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveItemShareMusicListBinding bind(@NonNull View rootView) {
    int id;
    // The order is tv_index, iv_cover, tv_name, tv_from, view_mark, btn_action. For example, with
    // iv_cover and btn_action both missing, only iv_cover is reported, because the break happens
    // before btn_action is searched.
    missingId: {
      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }
      id = R.id.view_mark;
      View viewMark = ViewBindings.findChildViewById(rootView, id);
      if (viewMark == null) {
        break missingId;
      }
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }
      return new PublicLiveItemShareMusicListBinding((LinearLayout) rootView, tvIndex, ivCover, tvName, tvFrom, viewMark, btnAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

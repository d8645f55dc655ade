/*
 * Wraps one inflated row layout and exposes its child views as typed final fields, so callers skip
 * findViewById. inflate builds the row from the layout resource and hands it to bind. bind looks
 * up each required child in a fixed order and fails with a NullPointerException naming the first
 * id it cannot find. Every field is set once in the private constructor, so a returned binding has
 * all of them non-null.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for public_live_item_music_play_list. */
public final class PublicLiveItemMusicPlayListBinding implements ViewBinding {
  /**
   * The inflated row itself, returned by getRoot; bind casts the passed view to LinearLayout, so a
   * root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView uploaderText;

  @NonNull
  public final UiKitSVGAImageView playingEffect;

  @NonNull
  public final ImageView addView;

  private PublicLiveItemMusicPlayListBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView sourceText, @NonNull TextView uploaderText, @NonNull UiKitSVGAImageView playingEffect, @NonNull ImageView addView) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.sourceText = sourceText;
    this.uploaderText = uploaderText;
    this.playingEffect = playingEffect;
    this.addView = addView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemMusicPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching. Attaching is done separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.public_live_item_music_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveItemMusicPlayListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup yields null and the break leaves this
    // block, id still holds that missing view's id. For example, if name_text and source_text
    // resolve but uploader_text does not, the exception reports uploader_text's resource name and
    // playing_effect is never searched.
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.source_text;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }
      id = R.id.uploader_text;
      TextView uploaderText = ViewBindings.findChildViewById(rootView, id);
      if (uploaderText == null) {
        break missingId;
      }
      id = R.id.playing_effect;
      UiKitSVGAImageView playingEffect = ViewBindings.findChildViewById(rootView, id);
      if (playingEffect == null) {
        break missingId;
      }
      id = R.id.add_view;
      ImageView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }
      return new PublicLiveItemMusicPlayListBinding((LinearLayout) rootView, nameText, sourceText, uploaderText, playingEffect, addView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

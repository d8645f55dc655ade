/*
 * Binds a list row holding name and uploader texts plus an add ImageView. inflate creates the row
 * and calls bind, which checks each required child in turn. It constructs the binding only if all
 * three exist, and otherwise throws a NullPointerException carrying the missing id's resource
 * name.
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

/** Binding for public_live_item_music_search_list. */
public final class PublicLiveItemMusicSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView uploaderText;

  /**
   * A child ImageView field, unrelated to the ViewGroup.addView method that inflate calls on the
   * parent.
   */
  @NonNull
  public final ImageView addView;

  private PublicLiveItemMusicSearchListBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView uploaderText, @NonNull ImageView addView) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.uploaderText = uploaderText;
    this.addView = addView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemMusicSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params at this step; attachment happens through
    // parent.addView below, so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.public_live_item_music_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveItemMusicSearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.uploader_text;
      TextView uploaderText = ViewBindings.findChildViewById(rootView, id);
      if (uploaderText == null) {
        break missingId;
      }
      id = R.id.add_view;
      ImageView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }
      // Reached only when no break fired, so the constructor never receives null; the root cast
      // fails with ClassCastException if the layout root is not a LinearLayout.
      return new PublicLiveItemMusicSearchListBinding((LinearLayout) rootView, nameText, uploaderText, addView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

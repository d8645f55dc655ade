/*
 * Binds a single-title row layout. inflate creates the row under an optional parent, and bind
 * resolves its only required child, the title TextView, throwing a NullPointerException with the
 * id's resource name if it is absent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for public_live_item_music_search_category_title. */
public final class PublicLiveItemMusicSearchCategoryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  private PublicLiveItemMusicSearchCategoryTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemMusicSearchCategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional addView below does the attaching, and with
    // attachToParent true a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.public_live_item_music_search_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveItemMusicSearchCategoryTitleBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block only routes the null case to the shared throw below, where
    // getResourceName turns the int id into a readable name of the form package:id/title_text.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      return new PublicLiveItemMusicSearchCategoryTitleBinding((LinearLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a search-history row with a text and a delete ImageView. A one-argument inflate forwards
 * to the full form with no parent and no attaching. The full form inflates and calls bind, which
 * resolves history_text then delete_view and throws a NullPointerException naming the first one
 * missing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for public_live_item_search_history. */
public final class PublicLiveItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final ImageView deleteView;

  private PublicLiveItemSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView historyText, @NonNull ImageView deleteView) {
    this.rootView = rootView;
    this.historyText = historyText;
    this.deleteView = deleteView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not turned into params. attachToParent false keeps addView from being
    // called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveItemSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // If history_text is found but delete_view is not, id equals R.id.delete_view at the break, so
    // the message names delete_view.
    missingId: {
      id = R.id.history_text;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }
      id = R.id.delete_view;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }
      return new PublicLiveItemSearchHistoryBinding((LinearLayout) rootView, historyText, deleteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated public_live_wedding_bless_value_view layout, a FrameLayout root holding one
 * TextView, so callers reach valueText without looking it up themselves. Both inflate overloads
 * end in bind. bind finds the text view by id and builds the binding, or throws if the view is
 * absent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for public_live_wedding_bless_value_view. */
public final class PublicLiveWeddingBlessValueViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView valueText;

  private PublicLiveWeddingBlessValueViewBinding(@NonNull FrameLayout rootView, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveWeddingBlessValueViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveWeddingBlessValueViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. addView attaches the view
    // only when asked, and the one-argument overload's null parent leaves it detached.
    View root = inflater.inflate(R.layout.public_live_wedding_bless_value_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveWeddingBlessValueViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // The cast needs the bound root to be a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new PublicLiveWeddingBlessValueViewBinding((FrameLayout) rootView, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

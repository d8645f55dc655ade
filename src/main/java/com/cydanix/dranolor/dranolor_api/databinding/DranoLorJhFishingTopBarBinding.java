/*
 * Binds the drano_lor_jh_fishing_top_bar layout, whose views go straight into a given parent.
 * inflate adds them to the parent and then binds the parent, so getRoot returns that caller-owned
 * parent. bind requires the coin text, time text and timer views to be present under the given
 * root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for the merge layout drano_lor_jh_fishing_top_bar, inflated into its parent. */
public final class DranoLorJhFishingTopBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView timeText;

  /**
   * This is typed as a plain View, so any view class under timer_view is accepted.
   */
  @NonNull
  public final View timerView;

  private DranoLorJhFishingTopBarBinding(@NonNull View rootView, @NonNull TextView coinText, @NonNull TextView timeText, @NonNull View timerView) {
    this.rootView = rootView;
    this.coinText = coinText;
    this.timeText = timeText;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoLorJhFishingTopBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This two-argument call attaches the inflated content to parent. The return value is not
    // needed, because the next line binds the parent itself.
    inflater.inflate(R.layout.drano_lor_jh_fishing_top_bar, parent);
    // The bound root is the parent, not a view from this layout, so getRoot hands back the
    // caller's container. The parent must not be null.
    return bind(parent);
  }

  @NonNull
  public static DranoLorJhFishingTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coin_text;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }
      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.timer_view;
      View timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }
      return new DranoLorJhFishingTopBarBinding(rootView, coinText, timeText, timerView);
    }
    // The reported name is that of the first missing id in the order coin_text, time_text,
    // timer_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

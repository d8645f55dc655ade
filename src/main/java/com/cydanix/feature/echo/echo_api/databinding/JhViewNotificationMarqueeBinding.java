/*
 * Binds jh_view_notification_marquee: a FrameLayout root whose ViewFlipper child is exposed for
 * callers to fill and flip. The inflate overloads inflate the layout, can attach it, and pass it
 * to bind, which finds the flipper and builds the holder.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;
import com.mltech.cyrerex.R;

/** Binding for jh_view_notification_marquee. */
public final class JhViewNotificationMarqueeBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ViewFlipper viewFlipper;

  private JhViewNotificationMarqueeBinding(@NonNull FrameLayout rootView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.viewFlipper = viewFlipper;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static JhViewNotificationMarqueeBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static JhViewNotificationMarqueeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next line and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.jh_view_notification_marquee, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static JhViewNotificationMarqueeBinding bind(@NonNull View rootView) {
    // A layout with no view_flipper below the root throws NullPointerException naming the id. A
    // root that is not a FrameLayout fails the cast.
    ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, R.id.view_flipper);
    if (viewFlipper == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_flipper));
    return new JhViewNotificationMarqueeBinding((FrameLayout) rootView, viewFlipper);
  }
}

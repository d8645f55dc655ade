/*
 * Holds typed references to the views of jh_item_notification_marquee: a LinearLayout root with
 * two avatar ImageViews and one content TextView. The inflate overloads inflate the layout, can
 * add it to a parent, and hand the root to bind. bind looks up each child by id and builds the
 * holder, so a binding from either path has all three views set.
 */
package com.cydanix.feature.echo.echo_api.databinding;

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
import com.mltech.cyrerex.R;

/** Binding for jh_item_notification_marquee. */
public final class JhItemNotificationMarqueeBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivAvatarA;
  @NonNull public final ImageView ivAvatarB;
  @NonNull public final TextView tvContent;

  private JhItemNotificationMarqueeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatarA, @NonNull ImageView ivAvatarB, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivAvatarA = ivAvatarA;
    this.ivAvatarB = ivAvatarB;
    this.tvContent = tvContent;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static JhItemNotificationMarqueeBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static JhItemNotificationMarqueeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added on the next line, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jh_item_notification_marquee, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * The ids are searched for below the root in the order avatar A, avatar B, content. The first
   * missing one throws NullPointerException naming its resource. The root must be a LinearLayout,
   * or the final cast fails.
   */
  @NonNull public static JhItemNotificationMarqueeBinding bind(@NonNull View rootView) {
    ImageView ivAvatarA = ViewBindings.findChildViewById(rootView, R.id.iv_avatar_a);
    if (ivAvatarA == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_avatar_a));
    ImageView ivAvatarB = ViewBindings.findChildViewById(rootView, R.id.iv_avatar_b);
    if (ivAvatarB == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_avatar_b));
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
    if (tvContent == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_content));
    return new JhItemNotificationMarqueeBinding((LinearLayout) rootView, ivAvatarA, ivAvatarB, tvContent);
  }
}

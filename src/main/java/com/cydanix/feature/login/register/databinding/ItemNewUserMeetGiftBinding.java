/*
 * Binds one gift row of item_new_user_meet_gift, a LinearLayout holding an icon, a name and a
 * count, so the row's views are held without repeated lookups. inflate creates the row and hands
 * it to bind. bind checks the three ids in order and throws on the first absent one, and the
 * constructor just stores the results.
 */
package com.cydanix.feature.login.register.databinding;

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

/** Binding for item_new_user_meet_gift. */
public final class ItemNewUserMeetGiftBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivGiftIcon;
  @NonNull public final TextView tvGiftName;
  @NonNull public final TextView tvGiftCount;

  private ItemNewUserMeetGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGiftIcon, @NonNull TextView tvGiftName, @NonNull TextView tvGiftCount) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftName = tvGiftName;
    this.tvGiftCount = tvGiftCount;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * With no parent, the row root's layout_ attributes from XML are ignored until the row is added
   * to a container.
   */
  @NonNull public static ItemNewUserMeetGiftBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ItemNewUserMeetGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The row is attached by addView only when asked, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_user_meet_gift, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ItemNewUserMeetGiftBinding bind(@NonNull View rootView) {
    ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, R.id.iv_gift_icon);
    // The message carries the missing id's resource name. For example, an item layout without
    // iv_gift_icon fails here before the name and count are looked up.
    if (ivGiftIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_gift_icon));
    TextView tvGiftName = ViewBindings.findChildViewById(rootView, R.id.tv_gift_name);
    if (tvGiftName == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_gift_name));
    TextView tvGiftCount = ViewBindings.findChildViewById(rootView, R.id.tv_gift_count);
    if (tvGiftCount == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_gift_count));
    // The cast assumes the item layout's root is a LinearLayout.
    return new ItemNewUserMeetGiftBinding((LinearLayout) rootView, ivGiftIcon, tvGiftName, tvGiftCount);
  }
}

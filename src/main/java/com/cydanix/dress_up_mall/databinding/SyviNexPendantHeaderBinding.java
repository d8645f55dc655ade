/*
 * Binds the syvi_nex_pendant_header layout: a FrameLayout root with a LinearLayout, an avatar
 * view, a name label and an icon. SyviNexPendantRecyclerFragmentBinding builds one of these from
 * the view it finds under the header ID. This class then looks up an ID of the same name inside
 * that view, so the two header references are distinct views at different depths.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.mltech.cyrerex.R;

/** Binding for syvi_nex_pendant_header. */
public final class SyviNexPendantHeaderBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  /**
   * Found by searching below the root, so it is the inner view with ID header, never the root that
   * an enclosing layout may give the same ID.
   */
  @NonNull public final LinearLayout header;
  @NonNull public final UiKitAvatarView avatar;
  @NonNull public final TextView name;
  @NonNull public final ImageView icon;

  private SyviNexPendantHeaderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout header, @NonNull UiKitAvatarView avatar, @NonNull TextView name, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.header = header;
    this.avatar = avatar;
    this.name = name;
    this.icon = icon;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static SyviNexPendantHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees this root; with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.syvi_nex_pendant_header, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static SyviNexPendantHeaderBinding bind(@NonNull View rootView) {
    // A missing view throws at once, checked in the order header, avatar, name, icon, so only the
    // first gap is reported.
    LinearLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
    if (header == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header));
    UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
    if (avatar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatar));
    TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
    if (name == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.name));
    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    if (icon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon));
    return new SyviNexPendantHeaderBinding((FrameLayout) rootView, header, avatar, name, icon);
  }
}

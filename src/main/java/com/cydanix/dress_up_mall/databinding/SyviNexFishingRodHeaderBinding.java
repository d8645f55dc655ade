/*
 * View binding for a header that holds a content row, an avatar, a nickname text and an icon under
 * a FrameLayout root. bind checks the four children by id in order and throws NullPointerException
 * naming the first id it cannot find. inflate creates the layout and passes it to bind. The
 * fishing-rod list binding also calls bind on an included header view, so the same checks guard
 * both uses.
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

/** Binding for syvi_nex_fishing_rod_header. */
public final class SyviNexFishingRodHeaderBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final LinearLayout layoutContent;
  @NonNull public final UiKitAvatarView avatarView;
  @NonNull public final TextView tvNickname;
  @NonNull public final ImageView ivIcon;

  private SyviNexFishingRodHeaderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutContent, @NonNull UiKitAvatarView avatarView, @NonNull TextView tvNickname, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.avatarView = avatarView;
    this.tvNickname = tvNickname;
    this.ivIcon = ivIcon;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static SyviNexFishingRodHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. It becomes the actual parent only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.syvi_nex_fishing_rod_header, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static SyviNexFishingRodHeaderBinding bind(@NonNull View rootView) {
    LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, R.id.layout_content);
    if (layoutContent == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_content));
    UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, R.id.avatar_view);
    if (avatarView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatar_view));
    TextView tvNickname = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
    if (tvNickname == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_nickname));
    ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
    if (ivIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_icon));
    // The root must be a FrameLayout; when the header is bound as an included view, the view found
    // under the header id must have that type.
    return new SyviNexFishingRodHeaderBinding((FrameLayout) rootView, layoutContent, avatarView, tvNickname, ivIcon);
  }
}

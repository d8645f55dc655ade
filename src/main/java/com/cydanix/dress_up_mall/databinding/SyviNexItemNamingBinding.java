/*
 * Holds typed references to the views of the syvi_nex_item_naming layout, a LinearLayout row with
 * one NamingArtTextView and five TextViews. inflate builds the view tree and hands it to bind,
 * which looks up each child by ID, so a binding made from fresh inflation and one made from an
 * existing view go through the same checks. All six children are required. Checks run in the order
 * tv_art, tv_type, tv_expire, tv_target, btn_preview, btn_action, and the first one not found
 * stops binding with a NullPointerException naming its resource.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dress_up_mall.view.NamingArtTextView;
import com.mltech.cyrerex.R;

/** Binding for syvi_nex_item_naming. */
public final class SyviNexItemNamingBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the given view to LinearLayout, so a root
   * of another type fails with ClassCastException.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final NamingArtTextView tvArt;
  @NonNull public final TextView tvType;
  @NonNull public final TextView tvExpire;
  @NonNull public final TextView tvTarget;
  @NonNull public final TextView btnPreview;
  @NonNull public final TextView btnAction;

  private SyviNexItemNamingBinding(@NonNull LinearLayout rootView, @NonNull NamingArtTextView tvArt, @NonNull TextView tvType, @NonNull TextView tvExpire, @NonNull TextView tvTarget, @NonNull TextView btnPreview, @NonNull TextView btnAction) {
    this.rootView = rootView;
    this.tvArt = tvArt;
    this.tvType = tvType;
    this.tvExpire = tvExpire;
    this.tvTarget = tvTarget;
    this.btnPreview = btnPreview;
    this.btnAction = btnAction;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static SyviNexItemNamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params, while
    // bind still receives the row itself rather than the parent; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.syvi_nex_item_naming, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static SyviNexItemNamingBinding bind(@NonNull View rootView) {
    // findChildViewById searches below rootView, not rootView itself, so each ID must sit on a
    // descendant.
    NamingArtTextView tvArt = ViewBindings.findChildViewById(rootView, R.id.tv_art);
    if (tvArt == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_art));
    TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tv_type);
    if (tvType == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_type));
    TextView tvExpire = ViewBindings.findChildViewById(rootView, R.id.tv_expire);
    if (tvExpire == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_expire));
    TextView tvTarget = ViewBindings.findChildViewById(rootView, R.id.tv_target);
    if (tvTarget == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_target));
    TextView btnPreview = ViewBindings.findChildViewById(rootView, R.id.btn_preview);
    if (btnPreview == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_preview));
    TextView btnAction = ViewBindings.findChildViewById(rootView, R.id.btn_action);
    if (btnAction == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_action));
    return new SyviNexItemNamingBinding((LinearLayout) rootView, tvArt, tvType, tvExpire, tvTarget, btnPreview, btnAction);
  }
}

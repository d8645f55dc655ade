/*
 * View binding for the naming dialog under a LinearLayout root. It holds an avatar, a title and a
 * nickname, a preview in NamingArtTextView, a remaining-count text, an input with a clear button
 * and a counter, a recommendation section, and close and confirm buttons. bind resolves all twelve
 * children by id before it builds the object. It throws NullPointerException with the resource
 * name of the first one it cannot find, so every field of a built binding is non-null. inflate is
 * the entry point when the layout does not exist yet; bind alone fits a view inflated elsewhere.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dress_up_mall.view.NamingArtTextView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.mltech.cyrerex.R;

/** Binding for syvi_nex_dialog_set_naming. */
public final class SyviNexDialogSetNamingBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as LinearLayout, so callers get the root without
   * a cast.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final UiKitAvatarView avatarView;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvNickname;
  @NonNull public final NamingArtTextView tvPreviewNaming;
  @NonNull public final TextView tvRemaining;
  @NonNull public final EditText etContent;
  @NonNull public final ImageView ivClear;
  @NonNull public final TextView tvCount;
  /**
   * layoutRecommend and recommendContainer come from different ids, layout_recommend and
   * recommend_container, and are distinct fields of the same type.
   */
  @NonNull public final LinearLayout layoutRecommend;
  @NonNull public final LinearLayout recommendContainer;
  /**
   * btnClose is bound as an ImageView and btnConfirm as a TextView, so the two buttons carry
   * different view types in code.
   */
  @NonNull public final ImageView btnClose;
  @NonNull public final TextView btnConfirm;

  private SyviNexDialogSetNamingBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull TextView tvTitle, @NonNull TextView tvNickname, @NonNull NamingArtTextView tvPreviewNaming, @NonNull TextView tvRemaining, @NonNull EditText etContent, @NonNull ImageView ivClear, @NonNull TextView tvCount, @NonNull LinearLayout layoutRecommend, @NonNull LinearLayout recommendContainer, @NonNull ImageView btnClose, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.tvTitle = tvTitle;
    this.tvNickname = tvNickname;
    this.tvPreviewNaming = tvPreviewNaming;
    this.tvRemaining = tvRemaining;
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.tvCount = tvCount;
    this.layoutRecommend = layoutRecommend;
    this.recommendContainer = recommendContainer;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static SyviNexDialogSetNamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without adding it. attachToParent then adds the root by hand and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.syvi_nex_dialog_set_naming, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static SyviNexDialogSetNamingBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches rootView's descendants, not rootView itself, so each
    // id has to be on a view below the root.
    UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, R.id.avatar_view);
    // The message carries the entry name from getResourceName, so a failing layout shows which id
    // it lacks rather than a bare number.
    if (avatarView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatar_view));
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
    TextView tvNickname = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
    if (tvNickname == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_nickname));
    // The declared type acts as a cast target: if the view under tv_preview_naming is not a
    // NamingArtTextView, the generic lookup throws ClassCastException before the null check runs.
    NamingArtTextView tvPreviewNaming = ViewBindings.findChildViewById(rootView, R.id.tv_preview_naming);
    if (tvPreviewNaming == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_preview_naming));
    TextView tvRemaining = ViewBindings.findChildViewById(rootView, R.id.tv_remaining);
    if (tvRemaining == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_remaining));
    EditText etContent = ViewBindings.findChildViewById(rootView, R.id.et_content);
    if (etContent == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_content));
    ImageView ivClear = ViewBindings.findChildViewById(rootView, R.id.iv_clear);
    if (ivClear == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_clear));
    TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
    if (tvCount == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_count));
    LinearLayout layoutRecommend = ViewBindings.findChildViewById(rootView, R.id.layout_recommend);
    if (layoutRecommend == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_recommend));
    LinearLayout recommendContainer = ViewBindings.findChildViewById(rootView, R.id.recommend_container);
    if (recommendContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recommend_container));
    ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
    if (btnClose == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_close));
    TextView btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
    if (btnConfirm == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_confirm));
    // Construction happens only after all twelve checks pass, and the root cast assumes a
    // LinearLayout root.
    return new SyviNexDialogSetNamingBinding((LinearLayout) rootView, avatarView, tvTitle, tvNickname, tvPreviewNaming, tvRemaining, etContent, ivClear, tvCount, layoutRecommend, recommendContainer, btnClose, btnConfirm);
  }
}

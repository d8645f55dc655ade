/*
 * Binds the syvi_nex_naming_header layout, whose FrameLayout root holds a LinearLayout, a nickname
 * TextView and a NamingArtTextView. Besides being inflated on its own, it is bound from inside
 * SyviNexNamingFragmentBinding on the view found under header_view, so that view must be a
 * FrameLayout with these three children beneath it.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dress_up_mall.view.NamingArtTextView;
import com.mltech.cyrerex.R;

/** Binding for syvi_nex_naming_header. */
public final class SyviNexNamingHeaderBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so whatever view carries the header's ID in an
   * enclosing layout has to be of that type.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final LinearLayout topView;
  @NonNull public final TextView nicknameText;
  @NonNull public final NamingArtTextView tvArt;

  private SyviNexNamingHeaderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout topView, @NonNull TextView nicknameText, @NonNull NamingArtTextView tvArt) {
    this.rootView = rootView;
    this.topView = topView;
    this.nicknameText = nicknameText;
    this.tvArt = tvArt;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static SyviNexNamingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the root is then added to it.
    View root = inflater.inflate(R.layout.syvi_nex_naming_header, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static SyviNexNamingHeaderBinding bind(@NonNull View rootView) {
    // Lookups run from rootView down and are checked in the order top_view, nickname_text, tv_art;
    // the first absent one throws a NullPointerException with its resource name.
    LinearLayout topView = ViewBindings.findChildViewById(rootView, R.id.top_view);
    if (topView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.top_view));
    TextView nicknameText = ViewBindings.findChildViewById(rootView, R.id.nickname_text);
    if (nicknameText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nickname_text));
    NamingArtTextView tvArt = ViewBindings.findChildViewById(rootView, R.id.tv_art);
    if (tvArt == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_art));
    return new SyviNexNamingHeaderBinding((FrameLayout) rootView, topView, nicknameText, tvArt);
  }
}

/*
 * Gives typed access to the item_more_play_list row: an icon, a nickname text and a plain view
 * used as a first-item tag. Either inflate overload builds the tree and calls bind. bind resolves
 * the three children by id, throws if any is missing, and constructs the binding around the
 * LinearLayout root.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/** The views of layout item_more_play_list. */
public final class ItemMorePlayListBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivIcon;
  @NonNull public final TextView tvNickname;
  @NonNull public final View firstItemTag;

  private ItemMorePlayListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvNickname, @NonNull View firstItemTag) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvNickname = tvNickname;
    this.firstItemTag = firstItemTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMorePlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row: with no parent, the root gets no layout parameters from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMorePlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that both cases share the same bind path; attaching follows
    // only on request.
    View root = inflater.inflate(R.layout.item_more_play_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemMorePlayListBinding bind(@NonNull View rootView) {
    ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
    TextView tvNickname = ViewBindings.findChildViewById(rootView, R.id.tvNickname);
    View firstItemTag = ViewBindings.findChildViewById(rootView, R.id.firstItemTag);
    // One check covers all three lookups, so a single absent id fails the whole binding.
    if (ivIcon == null || tvNickname == null || firstItemTag == null) {
      throw new NullPointerException("Missing required view in item_more_play_list");
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ItemMorePlayListBinding((LinearLayout) rootView, ivIcon, tvNickname, firstItemTag);
  }
}

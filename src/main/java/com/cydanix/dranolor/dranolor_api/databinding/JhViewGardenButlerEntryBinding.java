/*
 * Binds the merge layout jh_view_garden_butler_entry, whose icon, status text, pending dot and
 * bubble text become children of a caller-supplied parent rather than of a root of their own.
 * inflate adds these views to the parent and then binds against that parent, so getRoot returns
 * the parent itself. Lookups run in a fixed order and stop at the first missing ID.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.TextView;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for the merge layout jh_view_garden_butler_entry, inflated into its parent. */
public final class JhViewGardenButlerEntryBinding implements ViewBinding {
  /**
   * Plain View rather than a layout type, because it holds whatever parent the merge content was
   * inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView jhButlerIcon;

  @NonNull
  public final TextView jhButlerStatusText;

  @NonNull
  public final View jhButlerPendingDot;

  @NonNull
  public final TextView jhButlerBubbleText;

  private JhViewGardenButlerEntryBinding(@NonNull View rootView, @NonNull ImageView jhButlerIcon, @NonNull TextView jhButlerStatusText, @NonNull View jhButlerPendingDot, @NonNull TextView jhButlerBubbleText) {
    this.rootView = rootView;
    this.jhButlerIcon = jhButlerIcon;
    this.jhButlerStatusText = jhButlerStatusText;
    this.jhButlerPendingDot = jhButlerPendingDot;
    this.jhButlerBubbleText = jhButlerBubbleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required and the call attaches, because merge content cannot be inflated without
   * a parent to receive it.
   */
  @NonNull
  public static JhViewGardenButlerEntryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.jh_view_garden_butler_entry, parent);
    // Binds the parent because the merge layout produced no root of its own. Lookups return the
    // first match in the parent's tree, so an earlier child of the parent with one of these IDs
    // would be picked instead.
    return bind(parent);
  }

  /**
   * Accepts any view and performs no cast, so the root's type never causes a failure here. The
   * four IDs must exist among its descendants.
   */
  @NonNull
  public static JhViewGardenButlerEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID just searched, which the code
    // after the block uses for the message.
    missingId: {
      id = R.id.jh_butler_icon;
      ImageView jhButlerIcon = ViewBindings.findChildViewById(rootView, id);
      if (jhButlerIcon == null) {
        break missingId;
      }
      id = R.id.jh_butler_status_text;
      TextView jhButlerStatusText = ViewBindings.findChildViewById(rootView, id);
      if (jhButlerStatusText == null) {
        break missingId;
      }
      id = R.id.jh_butler_pending_dot;
      View jhButlerPendingDot = ViewBindings.findChildViewById(rootView, id);
      if (jhButlerPendingDot == null) {
        break missingId;
      }
      id = R.id.jh_butler_bubble_text;
      TextView jhButlerBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (jhButlerBubbleText == null) {
        break missingId;
      }
      return new JhViewGardenButlerEntryBinding(rootView, jhButlerIcon, jhButlerStatusText, jhButlerPendingDot, jhButlerBubbleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

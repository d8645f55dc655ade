/*
 * Wraps msg_item_holder_cp_confess_card_left, a FrameLayout root around one required ImageView,
 * card_icon. Both inflate overloads funnel into bind, which looks up card_icon through find and
 * hands it, with the cast root, to the private constructor.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.msg.msg_api.R;

/** Binding for msg_item_holder_cp_confess_card_left: the FrameLayout root and the views its holder looks up by id. */
public final class MsgItemHolderCpConfessCardLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView cardIcon;

  /**
   * Only reached from bind, so each field holds a view already checked to be present.
   */
  private MsgItemHolderCpConfessCardLeftBinding(FrameLayout rootView, ImageView cardIcon) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderCpConfessCardLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderCpConfessCardLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_holder_cp_confess_card_left, parent, false);
    // With attachToParent true, parent must not be null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderCpConfessCardLeftBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException.
    return new MsgItemHolderCpConfessCardLeftBinding((FrameLayout) rootView, find(rootView, R.id.card_icon));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

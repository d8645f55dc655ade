/*
 * Holds the views of one friend row in the moment visibility list: the LinearLayout root, the
 * avatar, the nickname and the sex icon. inflate builds visible_type_adapter_item and hands the
 * root to bind, which finds the three children by id and builds the holder; bind can also be
 * called on a root that was inflated elsewhere.
 */
package com.daltavia.business.moment.publish.databinding;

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

import com.mltech.cyrerex.R;

/** The views of a friend in the moment visibility list (layout visible_type_adapter_item). */
public final class VisibleTypeAdapterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView sexIcon;

  private VisibleTypeAdapterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView nickname, @NonNull ImageView sexIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.sexIcon = sexIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisibleTypeAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; the attach that follows needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.visible_type_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisibleTypeAdapterItemBinding bind(@NonNull View rootView) {
    ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
    TextView nickname = ViewBindings.findChildViewById(rootView, R.id.nickname);
    ImageView sexIcon = ViewBindings.findChildViewById(rootView, R.id.sexIcon);
    // Every field is required: one missing id throws with the layout name instead of producing a
    // partial holder.
    if (avatar == null || nickname == null || sexIcon == null) {
      throw new NullPointerException("Missing required view in visible_type_adapter_item");
    }
    // The row's root must be a LinearLayout for this cast.
    return new VisibleTypeAdapterItemBinding((LinearLayout) rootView, avatar, nickname, sexIcon);
  }
}

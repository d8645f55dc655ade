/*
 * Binds the garden profile card layout. Three inflate overloads differ only in parent and attach
 * handling, and all of them end in bind. bind resolves the container, image, name and count views
 * up front, so the binding never holds a null view. find turns a missing id into an immediate
 * exception naming that id.
 */
package com.cydanix.member.common.databinding;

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

/** Binding for view_jh_garden_profile_card: the LinearLayout root and the views its code uses. */
public final class ViewJhGardenProfileCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout layoutContainer;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView countText;

  private ViewJhGardenProfileCardBinding(LinearLayout rootView, LinearLayout layoutContainer, ImageView imageView, TextView nameText, TextView countText) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.imageView = imageView;
    this.nameText = nameText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJhGardenProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until the card is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJhGardenProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_jh_garden_profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates into [parent] and attaches to it. */
  @NonNull
  public static ViewJhGardenProfileCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Attaching is forced, so parent must be non-null, because the three-argument overload calls
    // addView on it.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static ViewJhGardenProfileCardBinding bind(@NonNull View rootView) {
    // The root cast runs first. After it, the four ids are looked up in argument order, and the
    // first one missing stops construction.
    return new ViewJhGardenProfileCardBinding((LinearLayout) rootView, find(rootView, R.id.layout_container), find(rootView, R.id.image_view), find(rootView, R.id.name_text), find(rootView, R.id.count_text));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // Only descendants of rootView are searched, so an id placed on the root itself counts as
    // missing. getResourceName throws Resources.NotFoundException if the id is not a valid
    // resource.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

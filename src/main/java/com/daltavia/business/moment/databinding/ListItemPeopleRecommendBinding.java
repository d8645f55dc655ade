/*
 * Binds the views of a people-recommendation list item: an avatar, an image, a state-aware linear
 * layout, three rounded-corner images, three plain texts and four state-aware texts, all under a
 * ConstraintLayout root. inflate creates the view tree from the list item layout and hands it to
 * bind. bind resolves each child by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it did not find. The resulting fields are final.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids3.ResourceIds;
import resources.ResourceLayouts;

import com.daltavia.core.uikit.view.RoundCornerImageView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class ListItemPeopleRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView imageView;

  /**
   * Refers to the same object as rootView, because bind fills it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final StateLinearLayout stateLayout;

  @NonNull
  public final RoundCornerImageView cornerImage1;

  @NonNull
  public final RoundCornerImageView cornerImage2;

  @NonNull
  public final RoundCornerImageView cornerImage3;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final StateTextView stateText1;

  @NonNull
  public final StateTextView stateText2;

  @NonNull
  public final StateTextView stateText3;

  @NonNull
  public final StateTextView stateText4;

  @NonNull
  public final TextView textView3;

  /**
   * Assigns each argument to its field without checks. bind passes the root twice, as rootView and
   * as contentLayout.
   */
  public ListItemPeopleRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout contentLayout, @NonNull StateLinearLayout stateLayout,
      @NonNull RoundCornerImageView cornerImage1, @NonNull RoundCornerImageView cornerImage2,
      @NonNull RoundCornerImageView cornerImage3, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull StateTextView stateText1,
      @NonNull StateTextView stateText2, @NonNull StateTextView stateText3,
      @NonNull StateTextView stateText4, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.stateLayout = stateLayout;
    this.cornerImage1 = cornerImage1;
    this.cornerImage2 = cornerImage2;
    this.cornerImage3 = cornerImage3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.stateText1 = stateText1;
    this.stateText2 = stateText2;
    this.stateText3 = stateText3;
    this.stateText4 = stateText4;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPeopleRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Thirteen children are looked up one by one, and each lookup sets id first. A break therefore
    // leaves id set to the view that was not found. For example, a missing stateText2 reports
    // stateText2Id and skips the three lookups after it.
    missingId: {
      id = ResourceIds.avatarId;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ResourceIds.imageViewId;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup is needed because the content layout is the root. The cast throws
      // ClassCastException if the root is another view type, before any later child is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.stateLayoutId;
      StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = ResourceIds.cornerImage1Id;
      RoundCornerImageView cornerImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cornerImage1 == null) {
        break missingId;
      }

      id = ResourceIds.cornerImage2Id;
      RoundCornerImageView cornerImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cornerImage2 == null) {
        break missingId;
      }

      id = ResourceIds.cornerImage3Id;
      RoundCornerImageView cornerImage3 = ViewBindings.findChildViewById(rootView, id);
      if (cornerImage3 == null) {
        break missingId;
      }

      id = ResourceIds.textView1Id;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.textView2Id;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.stateText1Id;
      StateTextView stateText1 = ViewBindings.findChildViewById(rootView, id);
      if (stateText1 == null) {
        break missingId;
      }

      id = ResourceIds.stateText2Id;
      StateTextView stateText2 = ViewBindings.findChildViewById(rootView, id);
      if (stateText2 == null) {
        break missingId;
      }

      id = ResourceIds.stateText3Id;
      StateTextView stateText3 = ViewBindings.findChildViewById(rootView, id);
      if (stateText3 == null) {
        break missingId;
      }

      id = ResourceIds.stateText4Id;
      StateTextView stateText4 = ViewBindings.findChildViewById(rootView, id);
      if (stateText4 == null) {
        break missingId;
      }

      id = ResourceIds.textView3Id;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ListItemPeopleRecommendBinding((ConstraintLayout) rootView, avatarView, imageView,
          contentLayout, stateLayout, cornerImage1, cornerImage2, cornerImage3, textView1, textView2,
          stateText1, stateText2, stateText3, stateText4, textView3);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. This
    // line is reached only through a break, so id always holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the list item layout and binds it in one step. When attachToParent is true, parent
   * must be non-null, because the root is added to it with addView.
   */
  @NonNull
  public static ListItemPeopleRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view. The root is then attached only by the explicit addView below, and bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(ResourceLayouts.list_item_people_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as a NullPointerException, after the root may already have
    // been added to parent.
    return bind(root);
  }
}

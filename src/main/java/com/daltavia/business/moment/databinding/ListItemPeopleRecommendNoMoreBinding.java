/*
 * Binds the end-of-list item for people recommendations: a ConstraintLayout root that also serves
 * as the content layout, and one message text. inflate builds the view tree and passes it to bind.
 * bind throws a NullPointerException naming the message text id if that view is absent.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids3.ResourceIds;
import resources.ResourceLayouts;

public final class ListItemPeopleRecommendNoMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView messageText;

  public ListItemPeopleRecommendNoMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPeopleRecommendNoMoreBinding bind(@NonNull View rootView) {
    int id;
    // The block is left only when the message text, the single child this layout looks up, is
    // missing.
    missingId: {
      // The root doubles as the content layout, so no id is set before this cast. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.messageTextId;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ListItemPeopleRecommendNoMoreBinding((ConstraintLayout) rootView, contentLayout,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemPeopleRecommendNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, the root is added to parent before
    // binding, so parent must then be non-null.
    View root = inflater.inflate(ResourceLayouts.list_item_people_recommend_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

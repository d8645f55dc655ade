/*
 * Wraps a LinearLayout holding five TextView tabs so callers reach each tab through a final field
 * rather than repeated lookups. bind takes an already inflated root, finds the five children by id
 * in a fixed order, and either builds the binding or throws naming the first absent one; getRoot
 * returns that same root.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.values.ResourceIds;

public final class MsgLayoutConversationFilterTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tabOne;

  @NonNull
  public final TextView tabTwo;

  @NonNull
  public final TextView tabThree;

  @NonNull
  public final TextView tabFour;

  @NonNull
  public final TextView tabFive;

  public MsgLayoutConversationFilterTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tabOne, @NonNull TextView tabTwo, @NonNull TextView tabThree,
      @NonNull TextView tabFour, @NonNull TextView tabFive) {
    this.rootView = rootView;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
    this.tabFive = tabFive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLayoutConversationFilterTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run from tab one to tab five; if only tabThree is absent, id still holds
      // ResourceIds.filterTabThree when the block is left, so the error names it and tabs four and
      // five are never searched.
      id = ResourceIds.filterTabOne;
      TextView tabOne = ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = ResourceIds.filterTabTwo;
      TextView tabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = ResourceIds.filterTabThree;
      TextView tabThree = ViewBindings.findChildViewById(rootView, id);
      if (tabThree == null) {
        break missingId;
      }

      id = ResourceIds.filterTabFour;
      TextView tabFour = ViewBindings.findChildViewById(rootView, id);
      if (tabFour == null) {
        break missingId;
      }

      id = ResourceIds.filterTabFive;
      TextView tabFive = ViewBindings.findChildViewById(rootView, id);
      if (tabFive == null) {
        break missingId;
      }

      // Reached only once all five lookups succeeded; a root that is not a LinearLayout fails this
      // cast with a ClassCastException.
      return new MsgLayoutConversationFilterTabBinding((LinearLayout) rootView, tabOne, tabTwo,
          tabThree, tabFour, tabFive);
    }
    // Turns the numeric id into its resource name so the message says which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a members-container layout rooted in a ConstraintLayout to typed references for one
 * RecyclerView, ten mic slot views and a status text. inflate builds the view tree from
 * LayoutIds.publicLiveShareScreenMembersContainer, optionally adds it to a parent, then hands it
 * to bind. bind resolves each child by its id from DranolorApiConstants and calls the constructor
 * only after every lookup succeeds. The constructor stores the references unchanged in final
 * fields, so each access returns the same views.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveEasyMicItemViewNew;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveShareScreenMembersContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView membersRecycler;

  /**
   * The ten mic slots are declared, passed and looked up in name-sorted order (1, 10, 2 … 9), so
   * micSlot10 sits right after micSlot1 in every list here.
   */
  @NonNull
  public final PublicLiveEasyMicItemViewNew micSlot1;

  @NonNull
  public final PublicLiveEasyMicItemViewNew micSlot10;

  @NonNull
  public final PublicLiveEasyMicItemViewNew micSlot2;

  @NonNull
  public final PublicLiveEasyMicItemViewNew micSlot3;

  @NonNull
  public final PublicLiveEasyMicItemViewNew micSlot4;

  @NonNull
  public final PublicLiveEasyMicItemViewNew micSlot5;

  @NonNull
  public final PublicLiveEasyMicItemViewNew micSlot6;

  @NonNull
  public final PublicLiveEasyMicItemViewNew micSlot7;

  @NonNull
  public final PublicLiveEasyMicItemViewNew micSlot8;

  @NonNull
  public final PublicLiveEasyMicItemViewNew micSlot9;

  @NonNull
  public final StateTextView statusText;

  /**
   * Arguments are positional and ten of them share the slot type, so a swapped pair still
   * compiles; keep this order identical to the constructor call at the end of bind.
   */
  public PublicLiveShareScreenMembersContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView membersRecycler, @NonNull PublicLiveEasyMicItemViewNew micSlot1,
      @NonNull PublicLiveEasyMicItemViewNew micSlot10,
      @NonNull PublicLiveEasyMicItemViewNew micSlot2,
      @NonNull PublicLiveEasyMicItemViewNew micSlot3,
      @NonNull PublicLiveEasyMicItemViewNew micSlot4,
      @NonNull PublicLiveEasyMicItemViewNew micSlot5,
      @NonNull PublicLiveEasyMicItemViewNew micSlot6,
      @NonNull PublicLiveEasyMicItemViewNew micSlot7,
      @NonNull PublicLiveEasyMicItemViewNew micSlot8,
      @NonNull PublicLiveEasyMicItemViewNew micSlot9, @NonNull StateTextView statusText) {
    this.rootView = rootView;
    this.membersRecycler = membersRecycler;
    this.micSlot1 = micSlot1;
    this.micSlot10 = micSlot10;
    this.micSlot2 = micSlot2;
    this.micSlot3 = micSlot3;
    this.micSlot4 = micSlot4;
    this.micSlot5 = micSlot5;
    this.micSlot6 = micSlot6;
    this.micSlot7 = micSlot7;
    this.micSlot8 = micSlot8;
    this.micSlot9 = micSlot9;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveShareScreenMembersContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false, so the root is added by hand below, and a caller passing attachToParent true must
    // also pass a non-null parent because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.publicLiveShareScreenMembersContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveShareScreenMembersContainerBinding bind(@NonNull View rootView) {
    // id always holds the most recently attempted lookup, so after a break it names exactly the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, so reaching its end means every
    // required child exists. Lookups run in a fixed order and stop at the first miss: if both
    // micSlot3 and statusText were absent, only micSlot3's id would be reported.
    missingId: {
      id = DranolorApiConstants.membersRecyclerId;
      // findChildViewById searches the root's children rather than the root itself, and returns
      // null instead of throwing when the id is absent.
      RecyclerView membersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (membersRecycler == null) {
        break missingId;
      }

      id = DranolorApiConstants.micSlot1Id;
      PublicLiveEasyMicItemViewNew micSlot1 = ViewBindings.findChildViewById(rootView, id);
      if (micSlot1 == null) {
        break missingId;
      }

      id = DranolorApiConstants.micSlot10Id;
      PublicLiveEasyMicItemViewNew micSlot10 = ViewBindings.findChildViewById(rootView, id);
      if (micSlot10 == null) {
        break missingId;
      }

      id = DranolorApiConstants.micSlot2Id;
      PublicLiveEasyMicItemViewNew micSlot2 = ViewBindings.findChildViewById(rootView, id);
      if (micSlot2 == null) {
        break missingId;
      }

      id = DranolorApiConstants.micSlot3Id;
      PublicLiveEasyMicItemViewNew micSlot3 = ViewBindings.findChildViewById(rootView, id);
      if (micSlot3 == null) {
        break missingId;
      }

      id = DranolorApiConstants.micSlot4Id;
      PublicLiveEasyMicItemViewNew micSlot4 = ViewBindings.findChildViewById(rootView, id);
      if (micSlot4 == null) {
        break missingId;
      }

      id = DranolorApiConstants.micSlot5Id;
      PublicLiveEasyMicItemViewNew micSlot5 = ViewBindings.findChildViewById(rootView, id);
      if (micSlot5 == null) {
        break missingId;
      }

      id = DranolorApiConstants.micSlot6Id;
      PublicLiveEasyMicItemViewNew micSlot6 = ViewBindings.findChildViewById(rootView, id);
      if (micSlot6 == null) {
        break missingId;
      }

      id = DranolorApiConstants.micSlot7Id;
      PublicLiveEasyMicItemViewNew micSlot7 = ViewBindings.findChildViewById(rootView, id);
      if (micSlot7 == null) {
        break missingId;
      }

      id = DranolorApiConstants.micSlot8Id;
      PublicLiveEasyMicItemViewNew micSlot8 = ViewBindings.findChildViewById(rootView, id);
      if (micSlot8 == null) {
        break missingId;
      }

      id = DranolorApiConstants.micSlot9Id;
      PublicLiveEasyMicItemViewNew micSlot9 = ViewBindings.findChildViewById(rootView, id);
      if (micSlot9 == null) {
        break missingId;
      }

      id = DranolorApiConstants.statusTextId;
      StateTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another type surfaces as
      // a ClassCastException rather than the missing-view message.
      return new PublicLiveShareScreenMembersContainerBinding((ConstraintLayout) rootView,
          membersRecycler, micSlot1, micSlot10, micSlot2, micSlot3, micSlot4, micSlot5, micSlot6,
          micSlot7, micSlot8, micSlot9, statusText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error
    // identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a FrameLayout-rooted layout holding one state TextView. inflate creates it from
 * LayoutIds.publicLiveSkillBuffSelfStateView, optionally attaches it to a non-null parent, and
 * passes it to bind. bind finds stateText by id and either returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;

public final class PublicLiveSkillBuffSelfStateViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView stateText;

  public PublicLiveSkillBuffSelfStateViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView stateText) {
    this.rootView = rootView;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveSkillBuffSelfStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.publicLiveSkillBuffSelfStateView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveSkillBuffSelfStateViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child the labeled block has one exit: a null stateText breaks out
    // with id equal to stateTextId for the error message.
    missingId: {
      id = DranolorApiConstants.stateTextId;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a root that is not a FrameLayout fails with a
      // ClassCastException.
      return new PublicLiveSkillBuffSelfStateViewBinding((FrameLayout) rootView, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

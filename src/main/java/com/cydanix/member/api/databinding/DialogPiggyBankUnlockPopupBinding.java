/*
 * Binds the children of a popup layout whose root is a FrameLayout to final fields, so callers can
 * reach each view without looking it up themselves. inflate builds the view tree from
 * LayoutIds.dialogPiggyBankUnlockPopup and passes its root to bind. bind resolves eight children
 * by ViewIds and hands them, with the root, to the constructor, and getRoot returns that root. If
 * any child is missing, bind throws a NullPointerException that names the missing resource.
 */
package com.cydanix.member.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import privacy.ViewIds;

public final class DialogPiggyBankUnlockPopupBinding implements ViewBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout layoutContainer;


  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;


  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView imageIcon;
  /**
   * Stores the views exactly as given. bind is the path that supplies them already resolved, so
   * calling this constructor directly skips both the lookups and the missing-view check.
   */
  public DialogPiggyBankUnlockPopupBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutContainer, @NonNull FrameLayout contentFrame,
      @NonNull ImageView imageIcon, @NonNull ImageView imageClose,
      @NonNull LinearLayout infoLayout, @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull TextView actionText) {
    this.root = rootView;
    this.layoutContainer = layoutContainer;
    this.contentFrame = contentFrame;
    this.imageIcon = imageIcon;
    this.imageClose = imageClose;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @NonNull
  public static DialogPiggyBankUnlockPopupBinding bind(@NonNull View rootView) {
    // Holds the last id looked up, so after a break it names the child that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so reaching the
    // return means all eight children were found. For example, if the tree has no imageIcon, the
    // checks for layoutContainer and contentFrame pass, id becomes ViewIds.imageIcon, and the
    // message carries that id's resource name.
    missingId: {
      id = ViewIds.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = ViewIds.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The titleText field is filled from the view with id popupTitleText.
      id = ViewIds.popupTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout. Any other root type fails here with a
      // ClassCastException, even after every lookup has succeeded.
      return new DialogPiggyBankUnlockPopupBinding((FrameLayout) rootView, layoutContainer,
          contentFrame, imageIcon, imageClose, infoLayout, titleText, messageText, actionText
         );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPiggyBankUnlockPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, but it returns
    // the inflated root rather than the parent, and that root is the view bind needs. The root is
    // attached by hand below when asked, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.dialogPiggyBankUnlockPopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }


}

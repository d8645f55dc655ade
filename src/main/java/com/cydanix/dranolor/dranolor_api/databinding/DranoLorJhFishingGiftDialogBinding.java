/*
 * Holds typed references to the gift dialog layout: the root, a content layout, close and confirm
 * controls, title and hint texts, a ticket container with its text, and a rod container with name
 * and description texts. inflate builds R.layout.drano_lor_jh_fishing_gift_dialog and hands the
 * root to bind. bind checks ten child ids in a fixed order. It either returns a binding with every
 * field non-null or throws, naming the first absent id. The two root fields refer to the same
 * view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for drano_lor_jh_fishing_gift_dialog. */
public final class DranoLorJhFishingGiftDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled with rootView itself in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout jhFishingGiftRoot;

  @NonNull
  public final ConstraintLayout jhFishingGiftContent;

  @NonNull
  public final ImageView ivJhFishingGiftClose;

  @NonNull
  public final TextView tvJhFishingGiftConfirm;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  /**
   * Bound as a LinearLayout, so a view with this id of another type fails with ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final LinearLayout ticketContainer;

  @NonNull
  public final TextView ticketText;

  /**
   * Like ticketContainer, it is looked up and cast to LinearLayout; bind fills the field but sets
   * nothing on the view.
   */
  @NonNull
  public final LinearLayout rodContainer;

  @NonNull
  public final TextView rodNameText;

  @NonNull
  public final TextView rodDescText;

  private DranoLorJhFishingGiftDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout jhFishingGiftRoot, @NonNull ConstraintLayout jhFishingGiftContent, @NonNull ImageView ivJhFishingGiftClose, @NonNull TextView tvJhFishingGiftConfirm, @NonNull TextView titleText, @NonNull TextView hintText, @NonNull LinearLayout ticketContainer, @NonNull TextView ticketText, @NonNull LinearLayout rodContainer, @NonNull TextView rodNameText, @NonNull TextView rodDescText) {
    this.rootView = rootView;
    this.jhFishingGiftRoot = jhFishingGiftRoot;
    this.jhFishingGiftContent = jhFishingGiftContent;
    this.ivJhFishingGiftClose = ivJhFishingGiftClose;
    this.tvJhFishingGiftConfirm = tvJhFishingGiftConfirm;
    this.titleText = titleText;
    this.hintText = hintText;
    this.ticketContainer = ticketContainer;
    this.ticketText = ticketText;
    this.rodContainer = rodContainer;
    this.rodNameText = rodNameText;
    this.rodDescText = rodDescText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoLorJhFishingGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DranoLorJhFishingGiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. Attaching is left to addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drano_lor_jh_fishing_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranoLorJhFishingGiftDialogBinding bind(@NonNull View rootView) {
    // Each id is recorded here before its lookup, so a break leaves the failing one in place.
    int id;
    // Lookups stop at the first null. For example, if everything through ticket_container exists
    // but ticket_text does not, six lookups succeed and the block exits with id equal to
    // R.id.ticket_text.
    missingId: {
      id = R.id.jh_fishing_gift_content;
      ConstraintLayout jhFishingGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (jhFishingGiftContent == null) {
        break missingId;
      }
      id = R.id.iv_jh_fishing_gift_close;
      ImageView ivJhFishingGiftClose = ViewBindings.findChildViewById(rootView, id);
      if (ivJhFishingGiftClose == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_gift_confirm;
      TextView tvJhFishingGiftConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingGiftConfirm == null) {
        break missingId;
      }
      // Unprefixed ids such as title_text and hint_text are searched only among the views under
      // rootView, so the same id used in another layout is not picked up here.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.ticket_container;
      LinearLayout ticketContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketContainer == null) {
        break missingId;
      }
      id = R.id.ticket_text;
      TextView ticketText = ViewBindings.findChildViewById(rootView, id);
      if (ticketText == null) {
        break missingId;
      }
      id = R.id.rod_container;
      LinearLayout rodContainer = ViewBindings.findChildViewById(rootView, id);
      if (rodContainer == null) {
        break missingId;
      }
      id = R.id.rod_name_text;
      TextView rodNameText = ViewBindings.findChildViewById(rootView, id);
      if (rodNameText == null) {
        break missingId;
      }
      id = R.id.rod_desc_text;
      TextView rodDescText = ViewBindings.findChildViewById(rootView, id);
      if (rodDescText == null) {
        break missingId;
      }
      // The first two arguments are the same cast root, filling both rootView and
      // jhFishingGiftRoot. A root that is not a ConstraintLayout throws ClassCastException here.
      return new DranoLorJhFishingGiftDialogBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, jhFishingGiftContent, ivJhFishingGiftClose, tvJhFishingGiftConfirm, titleText, hintText, ticketContainer, ticketText, rodContainer, rodNameText, rodDescText);
    }
    // Maps the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

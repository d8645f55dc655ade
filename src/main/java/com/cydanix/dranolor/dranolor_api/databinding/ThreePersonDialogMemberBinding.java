/*
 * Wraps one inflated layout in an object that holds typed references to its root and 45 descendant
 * views, so callers reach each view through a field instead of looking it up by ID. Callers either
 * inflate the layout through inflate, or hand an existing view tree to bind; inflate always ends
 * by calling bind. bind resolves every ID in a fixed order and stops at the first one it cannot
 * find, reporting that ID's resource name in an exception. A binding is returned only when all
 * lookups succeed, so no field is ever left unset.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrerex.member.common.widget.JhGardenProfileCardView;
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCPBlindTimeView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveFriendBlindTimeView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UikitGradientTextView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Holds no state beyond the final view references set once in the constructor, so one instance
 * describes exactly one view tree and cannot be pointed at another; binding a different tree needs
 * a new call to bind.
 */
public final class ThreePersonDialogMemberBinding implements ViewBinding {
  /**
   * The outermost view of the layout, which bind takes as its argument and casts to
   * RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PublicLiveCPBlindTimeView cpBlindTimeView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final FrameLayout frameContainer1;

  @NonNull
  public final FrameLayout frameContainer2;

  @NonNull
  public final PublicLiveFriendBlindTimeView friendBlindTimeView;

  /**
   * Held as a nested binding rather than a plain view, so callers reach that included section's
   * own children through this object's fields.
   */
  @NonNull
  public final WeakGuideAddPlaymateInDialogBinding weakGuideAddPlaymate;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final StateLinearLayout stateLinearLayout1;

  @NonNull
  public final StateRelativeLayout stateRelativeLayout1;

  @NonNull
  public final StateRelativeLayout stateRelativeLayout2;

  /**
   * Only the view reference is held here; any adapter or layout manager for it is set up by
   * whoever uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLinearLayout stateLinearLayout2;

  @NonNull
  public final StateRelativeLayout stateRelativeLayout3;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final StateTextView stateTextView1;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final UikitGradientTextView gradientTextView;

  @NonNull
  public final StateTextView stateTextView2;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final StateTextView stateTextView3;

  @NonNull
  public final StateTextView stateTextView4;

  @NonNull
  public final StateTextView stateTextView5;

  @NonNull
  public final TextView textView12;

  /**
   * The last view that bind looks up, so a tree missing only this ID still passes all 44 earlier
   * lookups before failing.
   */
  @NonNull
  public final JhGardenProfileCardView profileCardView;

  /**
   * Takes all 46 references in the same order bind collects them; the order matters because many
   * parameters share a type, and swapping two TextView arguments would compile yet wire the wrong
   * views to the fields.
   */
  public ThreePersonDialogMemberBinding(@NonNull RelativeLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull PublicLiveCPBlindTimeView cpBlindTimeView,
      @NonNull ImageView imageView1, @NonNull FrameLayout frameContainer1,
      @NonNull FrameLayout frameContainer2,
      @NonNull PublicLiveFriendBlindTimeView friendBlindTimeView,
      @NonNull WeakGuideAddPlaymateInDialogBinding weakGuideAddPlaymate,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull UiKitAvatarView avatarView,
      @NonNull ImageView imageView6, @NonNull ConstraintLayout constraintContainer,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull StateLinearLayout stateLinearLayout1, @NonNull StateRelativeLayout stateRelativeLayout1,
      @NonNull StateRelativeLayout stateRelativeLayout2, @NonNull RecyclerView recyclerView,
      @NonNull StateLinearLayout stateLinearLayout2, @NonNull StateRelativeLayout stateRelativeLayout3,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull StateTextView stateTextView1, @NonNull TextView textView8,
      @NonNull UikitGradientTextView gradientTextView, @NonNull StateTextView stateTextView2,
      @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull StateTextView stateTextView3, @NonNull StateTextView stateTextView4,
      @NonNull StateTextView stateTextView5, @NonNull TextView textView12,
      @NonNull JhGardenProfileCardView profileCardView) {
    // Each argument is stored as passed, with no checks, so the non-null promise of the fields
    // rests on bind having tested each lookup result first.
    this.root = root;
    this.contentLayout = contentLayout;
    this.cpBlindTimeView = cpBlindTimeView;
    this.imageView1 = imageView1;
    this.frameContainer1 = frameContainer1;
    this.frameContainer2 = frameContainer2;
    this.friendBlindTimeView = friendBlindTimeView;
    this.weakGuideAddPlaymate = weakGuideAddPlaymate;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.avatarView = avatarView;
    this.imageView6 = imageView6;
    this.constraintContainer = constraintContainer;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.stateLinearLayout1 = stateLinearLayout1;
    this.stateRelativeLayout1 = stateRelativeLayout1;
    this.stateRelativeLayout2 = stateRelativeLayout2;
    this.recyclerView = recyclerView;
    this.stateLinearLayout2 = stateLinearLayout2;
    this.stateRelativeLayout3 = stateRelativeLayout3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.stateTextView1 = stateTextView1;
    this.textView8 = textView8;
    this.gradientTextView = gradientTextView;
    this.stateTextView2 = stateTextView2;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.stateTextView3 = stateTextView3;
    this.stateTextView4 = stateTextView4;
    this.stateTextView5 = stateTextView5;
    this.textView12 = textView12;
    this.profileCardView = profileCardView;
  }

  /**
   * Satisfies the ViewBinding contract, so code written against that interface can reach the root
   * view without knowing this class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true, parent must be
   * non-null because it is then used to add the new view.
   */
  @NonNull
  public static ThreePersonDialogMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without attaching the view yet, which is why the view is added separately below only when
    // asked.
    View root = inflater.inflate(LayoutIds.threePersonDialogMember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind like any other tree, so inflating a layout that lacks a required ID fails
    // here in the same way.
    return bind(root);
  }

  /**
   * Resolves each required child by ID and builds the binding, throwing instead of returning null
   * when any one is absent; rootView must be a RelativeLayout, or the cast at the end fails after
   * all lookups succeed.
   */
  @NonNull
  public static ThreePersonDialogMemberBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the ID that failed once control breaks
    // out, which the error message below relies on.
    int id;
    // Every failed lookup jumps to the end of this block, skipping the constructor call and
    // falling through to the exception, so only one exit path builds the error message.
    missingId: {
      // findChildViewById searches the children of rootView and not rootView itself, so an ID set
      // on the root would not be found here.
      id = DranolorApiConstants.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.cpBlindTimeView;
      PublicLiveCPBlindTimeView cpBlindTimeView = ViewBindings.findChildViewById(rootView, id);
      if (cpBlindTimeView == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = DranolorApiConstants.frameContainer1;
      FrameLayout frameContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer1 == null) {
        break missingId;
      }

      id = DranolorApiConstants.frameContainer2;
      FrameLayout frameContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer2 == null) {
        break missingId;
      }

      id = DranolorApiConstants.friendBlindTimeView;
      PublicLiveFriendBlindTimeView friendBlindTimeView = ViewBindings.findChildViewById(rootView, id);
      if (friendBlindTimeView == null) {
        break missingId;
      }

      id = DranolorApiConstants.weakGuideAddPlaymate;
      // Typed as a plain View because it is not stored directly; its own binding is built from it
      // on the next line.
      View weakGuideAddPlaymate = ViewBindings.findChildViewById(rootView, id);
      if (weakGuideAddPlaymate == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups
      // run, so the included section is resolved ahead of every later ID in this method.
      WeakGuideAddPlaymateInDialogBinding binding_weakGuideAddPlaymate = WeakGuideAddPlaymateInDialogBinding.bind(weakGuideAddPlaymate);

      id = DranolorApiConstants.imageView2;
      // For example, if a tree has every view up to and including the nested section but lacks
      // this ID, the first seven lookups pass, id holds this constant when the break runs, and the
      // message names this view's resource.
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = DranolorApiConstants.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = DranolorApiConstants.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = DranolorApiConstants.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = DranolorApiConstants.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = DranolorApiConstants.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = DranolorApiConstants.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = DranolorApiConstants.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = DranolorApiConstants.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateLinearLayout1;
      StateLinearLayout stateLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (stateLinearLayout1 == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateRelativeLayout1;
      StateRelativeLayout stateRelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (stateRelativeLayout1 == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateRelativeLayout2;
      StateRelativeLayout stateRelativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (stateRelativeLayout2 == null) {
        break missingId;
      }

      id = DranolorApiConstants.recyclerView;
      // Lookups run in a fixed order, and only the first missing ID is ever reported; a tree
      // missing several views shows just the earliest in this sequence, so fixing one may reveal
      // the next.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateLinearLayout2;
      StateLinearLayout stateLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (stateLinearLayout2 == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateRelativeLayout3;
      StateRelativeLayout stateRelativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (stateRelativeLayout3 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateTextView1;
      StateTextView stateTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView1 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = DranolorApiConstants.gradientTextView;
      // The declared type of each local fixes what findChildViewById returns, so a view that
      // exists under this ID but has an unrelated class would fail with a ClassCastException
      // rather than the missing-view message.
      UikitGradientTextView gradientTextView = ViewBindings.findChildViewById(rootView, id);
      if (gradientTextView == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateTextView2;
      StateTextView stateTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView2 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateTextView3;
      StateTextView stateTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView3 == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateTextView4;
      StateTextView stateTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView4 == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateTextView5;
      StateTextView stateTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView5 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = DranolorApiConstants.profileCardView;
      // Reaching this check means all 44 earlier lookups succeeded; a null here is the last way
      // out through the break.
      JhGardenProfileCardView profileCardView = ViewBindings.findChildViewById(rootView, id);
      if (profileCardView == null) {
        break missingId;
      }

      // Runs only when all 45 lookups are non-null, which is what lets every constructor parameter
      // be marked non-null; the cast here is the one point where the root's type is checked.
      return new ThreePersonDialogMemberBinding((RelativeLayout) rootView, contentLayout,
          cpBlindTimeView, imageView1, frameContainer1, frameContainer2, friendBlindTimeView,
          binding_weakGuideAddPlaymate, imageView2, imageView3, imageView4, imageView5, avatarView,
          imageView6, constraintContainer, linearLayout1, linearLayout2, linearLayout3,
          linearLayout4, linearLayout5, linearLayout6, stateLinearLayout1, stateRelativeLayout1,
          stateRelativeLayout2, recyclerView, stateLinearLayout2, stateRelativeLayout3, textView1,
          textView2, textView3, textView4, textView5, textView6, textView7, stateTextView1,
          textView8, gradientTextView, stateTextView2, textView9, textView10, textView11,
          stateTextView3, stateTextView4, stateTextView5, textView12, profileCardView);
    }
    // Reached only through a break, so id is always the ID of the lookup that returned null;
    // getResourceName turns it into a package:type/name string, and it throws its own exception if
    // the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; the message pairs the fixed prefix
    // with the resource name, which names the missing view in logs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

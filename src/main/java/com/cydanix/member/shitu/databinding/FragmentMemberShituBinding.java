/*
 * Wraps the view tree of the fragment_member_shitu layout in an object whose final fields give
 * typed access to forty-two child views plus the NestedScrollView root. Callers get an instance
 * through inflate, which builds the tree from the layout resource and hands it to bind, or through
 * bind directly when the tree already exists. bind looks each view up by its id in a fixed order
 * and stops at the first one absent, throwing with that id's resource name, so an instance is
 * built only when every lookup succeeded. The constructor only stores its arguments and does no
 * lookup or check of its own.
 */
package com.cydanix.member.shitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import privacy.ViewIds;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class FragmentMemberShituBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to this type, so a layout whose root
   * is another type fails there with a ClassCastException rather than through the missing-view
   * path.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Every view field from here on is non-null by construction: bind calls the constructor only
   * after each lookup has returned a view, and the fields are final, so nothing reassigns them
   * later.
   */
  @NonNull
  public final StateConstraintLayout stateLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final StateConstraintLayout stateLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final StateConstraintLayout stateLayout3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final StateConstraintLayout stateLayout4;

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
  public final LinearLayout linearLayout7;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateTextView stateTextView1;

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
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final StateTextView stateTextView2;

  @NonNull
  public final StateTextView stateTextView3;

  @NonNull
  public final StateTextView stateTextView4;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  /**
   * Argument order matches field order and the order of the call in bind, so adding or removing a
   * view means changing the parameter list, the assignments and that call together. Callers using
   * the constructor directly must pass non-null views from this layout themselves, as nothing here
   * checks them.
   */
  public FragmentMemberShituBinding(@NonNull NestedScrollView rootView,
      @NonNull StateConstraintLayout stateLayout1, @NonNull ConstraintLayout constraintLayout1,
      @NonNull StateConstraintLayout stateLayout2, @NonNull ConstraintLayout constraintLayout2,
      @NonNull StateConstraintLayout stateLayout3, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull ImageView imageView10,
      @NonNull StateConstraintLayout stateLayout4, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull RecyclerView recyclerView, @NonNull StateTextView stateTextView1,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull StateTextView stateTextView2, @NonNull StateTextView stateTextView3,
      @NonNull StateTextView stateTextView4, @NonNull TextView textView13,
      @NonNull TextView textView14) {
    this.rootView = rootView;
    this.stateLayout1 = stateLayout1;
    this.constraintLayout1 = constraintLayout1;
    this.stateLayout2 = stateLayout2;
    this.constraintLayout2 = constraintLayout2;
    this.stateLayout3 = stateLayout3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.stateLayout4 = stateLayout4;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.recyclerView = recyclerView;
    this.stateTextView1 = stateTextView1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.stateTextView2 = stateTextView2;
    this.stateTextView3 = stateTextView3;
    this.stateTextView4 = stateTextView4;
    this.textView13 = textView13;
    this.textView14 = textView14;
  }

  /**
   * Satisfies ViewBinding with a narrowed return type, so callers get the NestedScrollView without
   * a cast; it is the same view bind was given.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Returns the binding for a freshly inflated tree; a missing view surfaces as the exception
   * thrown by bind.
   */
  @NonNull
  public static FragmentMemberShituBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root instead of
    // parent, while a non-null parent still supplies matching layout params; attaching is then
    // done by hand below.
    View root = inflater.inflate(LayoutIds.fragment_member_shitu, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; with
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout; the passed view must be its root, because the
   * lookups search below it and it is cast to NestedScrollView.
   */
  @NonNull
  public static FragmentMemberShituBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported.
    int id;
    // The labeled block lets every failed lookup jump straight to the throw that follows it; only
    // the return at its end leaves normally. Example: if the first five lookups succeed but
    // image_view_1 is absent, id still holds ViewIds.image_view_1 when the break fires, the
    // remaining lookups never run, and the message names that id.
    missingId: {
      id = ViewIds.stateLayout1;
      // findChildViewById returns null rather than throwing when no descendant has the id, and the
      // check right after turns that into the labeled break. A view that carries the id but is of
      // another type fails with a ClassCastException at the assignment instead.
      StateConstraintLayout stateLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout1 == null) {
        break missingId;
      }

      id = ViewIds.constraint_layout_1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = ViewIds.stateLayout2;
      StateConstraintLayout stateLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout2 == null) {
        break missingId;
      }

      id = ViewIds.constraint_layout_2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = ViewIds.stateLayout3;
      StateConstraintLayout stateLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout3 == null) {
        break missingId;
      }

      id = ViewIds.image_view_1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.image_view_2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.image_view_3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ViewIds.image_view_4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = ViewIds.image_view_5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = ViewIds.image_view_6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = ViewIds.image_view_7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = ViewIds.image_view_8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = ViewIds.image_view_9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = ViewIds.image_view_10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = ViewIds.stateLayout4;
      StateConstraintLayout stateLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout4 == null) {
        break missingId;
      }

      id = ViewIds.linear_layout_1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ViewIds.linear_layout_2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ViewIds.linear_layout_3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = ViewIds.linear_layout_4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = ViewIds.linear_layout_5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = ViewIds.linear_layout_6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = ViewIds.linear_layout_7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // Lookup order only matters when several views are absent: it decides which id is reported,
      // while a tree with all views present binds the same either way.
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.stateTextView1;
      StateTextView stateTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView1 == null) {
        break missingId;
      }

      id = ViewIds.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ViewIds.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ViewIds.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ViewIds.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ViewIds.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = ViewIds.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = ViewIds.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = ViewIds.stateTextView2;
      StateTextView stateTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView2 == null) {
        break missingId;
      }

      id = ViewIds.stateTextView3;
      StateTextView stateTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView3 == null) {
        break missingId;
      }

      id = ViewIds.stateTextView4;
      StateTextView stateTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView4 == null) {
        break missingId;
      }

      id = ViewIds.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null, which is what lets the constructor
      // call below take them without further checks.
      id = ViewIds.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // Reached only after all forty-two lookups succeeded; the cast of rootView is unchecked, so
      // this is where a wrong root type surfaces.
      return new FragmentMemberShituBinding((NestedScrollView) rootView, stateLayout1,
          constraintLayout1, stateLayout2, constraintLayout2, stateLayout3, imageView1, imageView2,
          imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9,
          imageView10, stateLayout4, linearLayout1, linearLayout2, linearLayout3, linearLayout4,
          linearLayout5, linearLayout6, linearLayout7, recyclerView, stateTextView1, textView1,
          textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9,
          textView10, textView11, textView12, stateTextView2, stateTextView3, stateTextView4,
          textView13, textView14);
    }
    // Turns the numeric id left by the failing lookup into its resource name for the message;
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the full resource name, which has
    // the form package:type/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

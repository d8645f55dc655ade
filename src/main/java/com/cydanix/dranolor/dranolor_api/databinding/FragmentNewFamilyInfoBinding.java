/*
 * Turns one inflated fragment layout into a typed holder of its child views, so callers reach each
 * view through a field instead of repeated ID lookups. inflate builds the view tree and hands it
 * to bind. bind looks up each required child by resource ID, stops at the first one that is
 * absent, and otherwise passes every found view to the constructor. The two text views looked up
 * last are stored by assignment after construction, not through constructor parameters. An absent
 * view ends in a NullPointerException whose message carries the resource name of that ID, so the
 * layout and this holder must agree on every ID.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;
import com.cydanix.dranolor.dranolor_api.family.view.FamilyTaskGuideView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Each field refers to a view inside the tree rooted at rootView. Instances come out of bind only
 * after every lookup has returned a non-null view.
 */
public final class FragmentNewFamilyInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it is given to this type,
   * so the layout's top element must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final StateConstraintLayout stateLayout1;

  @NonNull
  public final StateConstraintLayout stateLayout2;

  @NonNull
  public final StateConstraintLayout stateLayout3;

  @NonNull
  public final StateConstraintLayout stateLayout4;

  @NonNull
  public final StateConstraintLayout stateLayout5;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FamilyTaskGuideView familyTaskGuideView;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ShapeableImageView shapeableImageView;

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
  public final StateConstraintLayout stateLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final StateTextView stateTextView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final StateTextView stateTextView2;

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
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final StateTextView stateTextView3;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Not set by the constructor. bind assigns this field and textSlogan after construction, so they
   * stay null on an instance made through the constructor alone.
   */
  @NonNull
  public TextView toolbarTitle;

  @NonNull
  public TextView textSlogan;

  /**
   * Copies each argument into the field of the same name and does no lookup or check of its own.
   * The non-null guarantee behind the annotations comes from the checks in bind. toolbarTitle and
   * textSlogan are not among the parameters.
   */
  public FragmentNewFamilyInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull StateConstraintLayout stateLayout1,
      @NonNull StateConstraintLayout stateLayout2, @NonNull StateConstraintLayout stateLayout3,
      @NonNull StateConstraintLayout stateLayout4, @NonNull StateConstraintLayout stateLayout5,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FamilyTaskGuideView familyTaskGuideView, @NonNull RelativeLayout relativeLayout1,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ShapeableImageView shapeableImageView,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull StateConstraintLayout stateLayout6, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeLayout2,
      @NonNull RecyclerView recyclerView, @NonNull View view1,
      @NonNull View view2, @NonNull Toolbar toolbar, @NonNull StateTextView stateTextView1,
      @NonNull TextView textView1, @NonNull StateTextView stateTextView2, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull StateTextView stateTextView3, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.stateLayout1 = stateLayout1;
    this.stateLayout2 = stateLayout2;
    this.stateLayout3 = stateLayout3;
    this.stateLayout4 = stateLayout4;
    this.stateLayout5 = stateLayout5;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.familyTaskGuideView = familyTaskGuideView;
    this.relativeLayout1 = relativeLayout1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.shapeableImageView = shapeableImageView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.stateLayout6 = stateLayout6;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.relativeLayout2 = relativeLayout2;
    this.recyclerView = recyclerView;
    this.view1 = view1;
    this.view2 = view2;
    this.toolbar = toolbar;
    this.stateTextView1 = stateTextView1;
    this.textView1 = textView1;
    this.stateTextView2 = stateTextView2;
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
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.stateTextView3 = stateTextView3;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root that was passed to the constructor, typed as CoordinatorLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the view tree from LayoutIds.fragmentNewFamilyInfo and binds it. parent may be null
   * only when attachToParent is false, because the attach step calls parent.addView directly.
   */
  @NonNull
  public static FragmentNewFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. A non-null parent still
    // lets the inflater create layout params suited to that parent. The attach is done by hand
    // below, so the returned root is the new view and not the parent.
    View root = inflater.inflate(LayoutIds.fragmentNewFamilyInfo, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent before bind runs. If bind then throws, root stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and reports only the first absent one. For
   * example, if both textView4 and viewPager are missing, the message names textView4's ID because
   * that check comes first. The View passed in becomes rootView of the result.
   */
  @NonNull
  public static FragmentNewFamilyInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labelled block so the
    // error path after the block can still read it.
    int id;
    // Labelled block used as an early exit: each break missingId jumps past the block to the code
    // that builds the error, skipping construction. Code after the block runs only through a
    // break, because the block's normal end is a return.
    missingId: {
      // Each step assigns id before its lookup. When the lookup returns null and breaks out, id
      // still names the view that was not found.
      id = DranolorApiConstants.appBarLayout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has this ID. Its result type is inferred from the local variable, so a view of
      // another type at this ID fails here with a ClassCastException rather than at the null
      // check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateLayout1;
      StateConstraintLayout stateLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout1 == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateLayout2;
      StateConstraintLayout stateLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout2 == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateLayout3;
      StateConstraintLayout stateLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout3 == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateLayout4;
      StateConstraintLayout stateLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout4 == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateLayout5;
      StateConstraintLayout stateLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout5 == null) {
        break missingId;
      }

      id = DranolorApiConstants.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.familyTaskGuideView;
      FamilyTaskGuideView familyTaskGuideView = ViewBindings.findChildViewById(rootView, id);
      if (familyTaskGuideView == null) {
        break missingId;
      }

      id = DranolorApiConstants.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = DranolorApiConstants.shapeableImageView;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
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

      id = DranolorApiConstants.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateLayout6;
      StateConstraintLayout stateLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout6 == null) {
        break missingId;
      }

      id = DranolorApiConstants.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = DranolorApiConstants.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = DranolorApiConstants.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type at this ID is accepted and only its absence
      // fails the check.
      id = DranolorApiConstants.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = DranolorApiConstants.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The declared type is the AppCompat Toolbar, so a platform android.widget.Toolbar at this
      // ID would fail the inferred cast.
      id = DranolorApiConstants.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateTextView1;
      StateTextView stateTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView1 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateTextView2;
      StateTextView stateTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView2 == null) {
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

      id = DranolorApiConstants.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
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

      id = DranolorApiConstants.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateTextView3;
      StateTextView stateTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView3 == null) {
        break missingId;
      }

      // Last lookup keyed by DranolorApiConstants. After this check, id keeps the viewPager ID
      // until the next step reassigns it inside the call argument.
      id = DranolorApiConstants.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Unlike the steps above, the ID comes from this package's R.id class and is assigned inside
      // the call argument. The assignment still runs before the lookup, so a missing toolbar_title
      // is reported under its own name.
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id = com.cydanix.dranolor.dranolor_api.R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }
      // Same inline pattern. text_slogan is the final required view, so a null here is the last
      // way to reach the error path.
      TextView textSlogan = ViewBindings.findChildViewById(rootView, id = com.cydanix.dranolor.dranolor_api.R.id.text_slogan);
      if (textSlogan == null) {
        break missingId;
      }
      // Reached only after every lookup is non-null. The cast of rootView happens here, after all
      // searches, so a root of another type fails with ClassCastException only once every child
      // was found. Arguments must follow the constructor's parameter order: many neighbours share
      // a type, so a swap would still compile but bind the wrong view.
      FragmentNewFamilyInfoBinding binding = new FragmentNewFamilyInfoBinding((CoordinatorLayout) rootView, appBarLayout,
          stateLayout1, stateLayout2, stateLayout3, stateLayout4, stateLayout5, collapsingToolbarLayout,
          familyTaskGuideView, relativeLayout1, imageView1, imageView2, shapeableImageView, imageView3,
          imageView4, imageView5, imageView6, imageView7, imageView8, stateLayout6, constraintLayout,
          linearLayout, progressBar, relativeLayout2, recyclerView, view1, view2, toolbar,
          stateTextView1, textView1, stateTextView2, textView2, textView3, textView4, textView5,
          textView6, textView7, textView8, textView9, textView10, textView11, textView12,
          textView13, textView14, textView15, textView16, textView17, stateTextView3, viewPager);
      // Assigned after construction because the constructor takes no parameters for these two.
      // Until these lines run, both fields are null on the new instance.
      binding.toolbarTitle = toolbarTitle;
      binding.textSlogan = textSlogan;
      return binding;
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package:type/name form, which makes the message readable. If id is not a valid resource,
    // this call throws Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it propagates out of bind and, when bind was called
    // from inflate, out of inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

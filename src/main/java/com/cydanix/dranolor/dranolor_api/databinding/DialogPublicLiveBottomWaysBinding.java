/*
 * Gives the public live room's bottom panel layout typed access to a ViewPager2, an indicator row,
 * a mic layout with its hint, four expression icons and four LinearLayouts. Both inflate overloads
 * end in bind, which looks up all twelve children by id inside a labeled block and returns the new
 * binding from within it. Breaking out of the block on the first absent view leads to one shared
 * throw. The constructor only stores references, so the binding carries no state beyond the views
 * of its tree.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cydanix.dranolor.dranolor_api.R;

public final class DialogPublicLiveBottomWaysBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the incoming view to LinearLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final LinearLayout micLayout;

  @NonNull
  public final TextView micHint;

  @NonNull
  public final ImageView expressionIcon1;

  @NonNull
  public final ImageView expressionIcon2;

  @NonNull
  public final ImageView expressionIcon3;

  @NonNull
  public final ImageView expressionIcon4;

  /**
   * randomExpression1 to randomExpression4 are separate LinearLayouts; this class does not link
   * them to the expressionIcon fields with the same number.
   */
  @NonNull
  public final LinearLayout randomExpression1;

  @NonNull
  public final LinearLayout randomExpression2;

  @NonNull
  public final LinearLayout randomExpression3;

  @NonNull
  public final LinearLayout randomExpression4;

  private DialogPublicLiveBottomWaysBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager, @NonNull LinearLayout indicatorLayout, @NonNull LinearLayout micLayout, @NonNull TextView micHint, @NonNull ImageView expressionIcon1, @NonNull ImageView expressionIcon2, @NonNull ImageView expressionIcon3, @NonNull ImageView expressionIcon4, @NonNull LinearLayout randomExpression1, @NonNull LinearLayout randomExpression2, @NonNull LinearLayout randomExpression3, @NonNull LinearLayout randomExpression4) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.indicatorLayout = indicatorLayout;
    this.micLayout = micLayout;
    this.micHint = micHint;
    this.expressionIcon1 = expressionIcon1;
    this.expressionIcon2 = expressionIcon2;
    this.expressionIcon3 = expressionIcon3;
    this.expressionIcon4 = expressionIcon4;
    this.randomExpression1 = randomExpression1;
    this.randomExpression2 = randomExpression2;
    this.randomExpression3 = randomExpression3;
    this.randomExpression4 = randomExpression4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublicLiveBottomWaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublicLiveBottomWaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below if asked, so bind receives the inflated root rather than
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_public_live_bottom_ways, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicLiveBottomWaysBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up. Each failed check breaks out of missingId with id still
    // naming that view, which is how the shared throw below knows what was absent.
    int id;
    missingId: {
      id = R.id.viewPager;
      // findChildViewById searches only the descendants of rootView, never rootView itself; the
      // explicit cast throws ClassCastException if the view with this id is of another class.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }
      id = R.id.micLayout;
      LinearLayout micLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
        break missingId;
      }
      id = R.id.micHint;
      TextView micHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (micHint == null) {
        break missingId;
      }
      id = R.id.expressionIcon1;
      ImageView expressionIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expressionIcon1 == null) {
        break missingId;
      }
      id = R.id.expressionIcon2;
      ImageView expressionIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expressionIcon2 == null) {
        break missingId;
      }
      id = R.id.expressionIcon3;
      ImageView expressionIcon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expressionIcon3 == null) {
        break missingId;
      }
      id = R.id.expressionIcon4;
      ImageView expressionIcon4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expressionIcon4 == null) {
        break missingId;
      }
      id = R.id.randomExpression1;
      LinearLayout randomExpression1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (randomExpression1 == null) {
        break missingId;
      }
      id = R.id.randomExpression2;
      LinearLayout randomExpression2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (randomExpression2 == null) {
        break missingId;
      }
      id = R.id.randomExpression3;
      LinearLayout randomExpression3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (randomExpression3 == null) {
        break missingId;
      }
      id = R.id.randomExpression4;
      LinearLayout randomExpression4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (randomExpression4 == null) {
        break missingId;
      }
      // Reached only when all twelve lookups succeeded; this return is the only normal exit from
      // bind.
      return new DialogPublicLiveBottomWaysBinding((LinearLayout) rootView, viewPager, indicatorLayout, micLayout, micHint, expressionIcon1, expressionIcon2, expressionIcon3, expressionIcon4, randomExpression1, randomExpression2, randomExpression3, randomExpression4);
    }
    // Example: if micHint is missing, the break leaves id equal to R.id.micHint, the message ends
    // in id/micHint, and the eight expression lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

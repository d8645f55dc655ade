/*
 * Binds one row of the list of ways to get red packets: a ConstraintLayout root with an inner
 * container and four texts. The inflate overloads feed bind, which fetches each child by id and
 * refuses to build a binding if one is missing. The fields are final and set once in the private
 * constructor. They can be written to only after inflate or bind has returned.
 */
package com.quararo.game.game_redpackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** The views of layout item_get_red_package_ways_list. */
public final class ItemGetRedPackageWaysListBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  /**
   * This is a separate child found by its own id; it is not the root, even though both are
   * ConstraintLayouts.
   */
  @NonNull public final ConstraintLayout container;
  @NonNull public final TextView descText;
  @NonNull public final TextView amountText;
  @NonNull public final TextView limitTime;
  /**
   * This is a TextView, so whatever acts as the button is done through text and click settings on
   * a plain text view.
   */
  @NonNull public final TextView gotoButton;

  private ItemGetRedPackageWaysListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView descText, @NonNull TextView amountText, @NonNull TextView limitTime, @NonNull TextView gotoButton) {
    this.rootView = rootView;
    this.container = container;
    this.descText = descText;
    this.amountText = amountText;
    this.limitTime = limitTime;
    this.gotoButton = gotoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetRedPackageWaysListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetRedPackageWaysListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding happens on the next line when asked, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_get_red_package_ways_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemGetRedPackageWaysListBinding bind(@NonNull View rootView) {
    // Every lookup is done first, and the combined check below rejects the row if any child is
    // absent.
    ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    TextView descText = ViewBindings.findChildViewById(rootView, R.id.descText);
    TextView amountText = ViewBindings.findChildViewById(rootView, R.id.amountText);
    TextView limitTime = ViewBindings.findChildViewById(rootView, R.id.limitTime);
    TextView gotoButton = ViewBindings.findChildViewById(rootView, R.id.gotoButton);
    if (container == null || descText == null || amountText == null || limitTime == null || gotoButton == null) {
      throw new NullPointerException("Missing required view in item_get_red_package_ways_list");
    }
    // The cast needs the layout's root element to be a ConstraintLayout.
    return new ItemGetRedPackageWaysListBinding((ConstraintLayout) rootView, container, descText, amountText, limitTime, gotoButton);
  }
}

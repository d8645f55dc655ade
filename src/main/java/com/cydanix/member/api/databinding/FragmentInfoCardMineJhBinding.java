/*
 * Binds a profile card layout whose root is a NestedScrollView. inflate builds it from
 * LayoutIds.fragmentInfoCardMineJh, and bind then resolves twenty-six children by ViewIds before
 * calling the constructor, which only stores them. The children include custom layout and text
 * view types, a ShapeableImageView, a RecyclerView and a JhGardenProfileCardView. getRoot returns
 * the scroll view. If any child is absent, bind throws a NullPointerException naming the first id
 * it could not find, so it never returns a partly filled binding.
 */
package com.cydanix.member.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyrerex.member.common.widget.JhGardenProfileCardView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import app.ids.LayoutIds;
import privacy.ViewIds;

public final class FragmentInfoCardMineJhBinding implements ViewBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView carText;

  @NonNull
  public final StateTextView followText;

  /**
   * This field and cardLayout and statsLayout share one type, so swapping any of them in the
   * constructor call would still compile.
   */
  @NonNull
  public final StateConstraintLayout profileLayout;

  @NonNull
  public final TextView visitText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView hobbyText;

  @NonNull
  public final StateConstraintLayout statsLayout;

  /**
   * This binding sets no adapter or layout manager on the list; whoever uses the binding has to
   * supply them.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final JhGardenProfileCardView gardenCard;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView houseText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final StateConstraintLayout cardLayout;

  @NonNull
  public final TextView followCountText;

  @NonNull
  public final TextView jobText;


  /**
   * Typed as a plain View, so any widget carrying ViewIds.divider satisfies the lookup; bind
   * checks only that it exists.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tagText;
  /**
   * Takes the views in layout order, not in field order. bind passes them by position, so any
   * change to this parameter list must be mirrored in the call in bind, and a swap among the many
   * TextView parameters would still compile without error.
   */
  public FragmentInfoCardMineJhBinding(@NonNull NestedScrollView root, @NonNull View divider,
      @NonNull StateConstraintLayout cardLayout, @NonNull StateConstraintLayout profileLayout,
      @NonNull StateConstraintLayout statsLayout, @NonNull ShapeableImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull LinearLayout tagLayout, @NonNull RecyclerView itemList,
      @NonNull TextView nickText, @NonNull TextView idText, @NonNull StateTextView followText,
      @NonNull TextView fansCountText, @NonNull TextView followCountText,
      @NonNull TextView likeCountText, @NonNull TextView signText, @NonNull TextView ageText,
      @NonNull TextView cityText, @NonNull TextView heightText, @NonNull TextView jobText,
      @NonNull TextView incomeText, @NonNull TextView houseText, @NonNull TextView carText,
      @NonNull TextView tagText, @NonNull TextView visitText, @NonNull TextView hobbyText,
      @NonNull JhGardenProfileCardView gardenCard) {
    this.root = root;
    this.divider = divider;
    this.cardLayout = cardLayout;
    this.profileLayout = profileLayout;
    this.statsLayout = statsLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.tagLayout = tagLayout;
    this.itemList = itemList;
    this.nickText = nickText;
    this.idText = idText;
    this.followText = followText;
    this.fansCountText = fansCountText;
    this.followCountText = followCountText;
    this.likeCountText = likeCountText;
    this.signText = signText;
    this.ageText = ageText;
    this.cityText = cityText;
    this.heightText = heightText;
    this.jobText = jobText;
    this.incomeText = incomeText;
    this.houseText = houseText;
    this.carText = carText;
    this.tagText = tagText;
    this.visitText = visitText;
    this.hobbyText = hobbyText;
    this.gardenCard = gardenCard;

  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentInfoCardMineJhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while returning the
    // scroll view itself, which is what bind expects. When attachToParent is true, the view is
    // added here by hand, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.fragmentInfoCardMineJh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoCardMineJhBinding bind(@NonNull View rootView) {
    // After a break this holds the id of the child that could not be found, which the error
    // message below reports.
    int id;
    // Lookups run from divider through gardenCard and stop at the first miss. For example, if only
    // likeCountText is absent, the fourteen earlier checks pass, id is left as
    // ViewIds.likeCountText, and execution jumps to the throw without looking up signText or
    // anything after it.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.cardLayout;
      StateConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = ViewIds.profileLayout;
      StateConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = ViewIds.statsLayout;
      StateConstraintLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = ViewIds.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = ViewIds.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewIds.nickText;
      TextView nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = ViewIds.idText;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      // followText is looked up as a StateTextView, not a plain TextView, so the view with this id
      // must be of that type to fill the field.
      id = ViewIds.followText;
      StateTextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = ViewIds.fansCountText;
      TextView fansCountText = ViewBindings.findChildViewById(rootView, id);
      if (fansCountText == null) {
        break missingId;
      }

      id = ViewIds.followCountText;
      TextView followCountText = ViewBindings.findChildViewById(rootView, id);
      if (followCountText == null) {
        break missingId;
      }

      id = ViewIds.likeCountText;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = ViewIds.signText;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = ViewIds.ageText;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = ViewIds.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = ViewIds.heightText;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = ViewIds.jobText;
      TextView jobText = ViewBindings.findChildViewById(rootView, id);
      if (jobText == null) {
        break missingId;
      }

      id = ViewIds.incomeText;
      TextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      id = ViewIds.houseText;
      TextView houseText = ViewBindings.findChildViewById(rootView, id);
      if (houseText == null) {
        break missingId;
      }

      id = ViewIds.carText;
      TextView carText = ViewBindings.findChildViewById(rootView, id);
      if (carText == null) {
        break missingId;
      }

      id = ViewIds.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = ViewIds.visitText;
      TextView visitText = ViewBindings.findChildViewById(rootView, id);
      if (visitText == null) {
        break missingId;
      }

      id = ViewIds.hobbyText;
      TextView hobbyText = ViewBindings.findChildViewById(rootView, id);
      if (hobbyText == null) {
        break missingId;
      }

      // gardenCard is the last required child; only after this check passes are all twenty-six
      // views known to be present.
      id = ViewIds.gardenCard;
      JhGardenProfileCardView gardenCard = ViewBindings.findChildViewById(rootView, id);
      if (gardenCard == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; a different root type fails
      // with a ClassCastException even though every child was found.
      return new FragmentInfoCardMineJhBinding((NestedScrollView) rootView, divider, cardLayout,
          profileLayout, statsLayout, avatarImage, badgeImage, tagLayout, itemList, nickText, idText,
          followText, fansCountText, followCountText, likeCountText, signText, ageText, cityText,
          heightText, jobText, incomeText, houseText, carText, tagText, visitText, hobbyText,
          gardenCard);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // with no resource entry makes this call throw Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

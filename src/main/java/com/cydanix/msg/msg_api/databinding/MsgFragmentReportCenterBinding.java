/*
 * Gives typed access to the report center layout: header and hint texts, a text input and a
 * SlideEditText, an icon, nested layouts, two ScrollViewWithRecycleView containers, an option list
 * and several labels. inflate builds the tree from ValueIdsSeptenary.reportCenterLayout and passes
 * it to bind. bind resolves nineteen children by ResourceIds in a fixed order and reuses the root
 * itself as innerLayout. It either returns the holder or throws a NullPointerException naming the
 * first missing ID.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.msg.msg_api.view.ScrollViewWithRecycleView;
import com.cydanix.msg.msg_api.view.SlideEditText;

import app.res.values.ResourceIds;
import app.res.values.ValueIdsSeptenary;

/**
 * A view binding class for the {@code ValueIdsSeptenary.reportCenterLayout} layout.
 */
public final class MsgFragmentReportCenterBinding implements ViewBinding {
  /**
   * Same object as innerLayout; both come from casting the view that bind receives.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final SlideEditText slideInput;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView counterText;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so changes made through this
   * field affect the whole layout.
   */
  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final ScrollViewWithRecycleView scrollView;

  @NonNull
  public final RecyclerView optionList;

  /**
   * Shares the ScrollViewWithRecycleView type with scrollView; the two are told apart only by
   * ResourceIds.scrollView and ResourceIds.secondScrollView.
   */
  @NonNull
  public final ScrollViewWithRecycleView secondScrollView;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView countText;

  /**
   * Accepts twenty-one references in the order bind passes them. Because many share the TextView
   * type, swapping two arguments still compiles but binds fields to the wrong views.
   */
  public MsgFragmentReportCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerText, @NonNull EditText contentInput,
      @NonNull SlideEditText slideInput, @NonNull ImageView iconImage,
      @NonNull RelativeLayout footerLayout, @NonNull LinearLayout bodyLayout,
      @NonNull TextView hintText, @NonNull TextView counterText,
      @NonNull RelativeLayout innerLayout, @NonNull ScrollViewWithRecycleView scrollView,
      @NonNull RecyclerView optionList, @NonNull ScrollViewWithRecycleView secondScrollView,
      @NonNull TextView reasonText, @NonNull TextView descriptionText,
      @NonNull TextView submitText, @NonNull TextView cancelText, @NonNull TextView tipText,
      @NonNull TextView titleText, @NonNull TextView noteText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.contentInput = contentInput;
    this.slideInput = slideInput;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.bodyLayout = bodyLayout;
    this.hintText = hintText;
    this.counterText = counterText;
    this.innerLayout = innerLayout;
    this.scrollView = scrollView;
    this.optionList = optionList;
    this.secondScrollView = secondScrollView;
    this.reasonText = reasonText;
    this.descriptionText = descriptionText;
    this.submitText = submitText;
    this.cancelText = cancelText;
    this.tipText = tipText;
    this.titleText = titleText;
    this.noteText = noteText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root to parent when attachToParent is true. In that
   * case parent must be non-null, and bind still runs after the add, so a failed lookup leaves the
   * view attached.
   */
  @NonNull
  public static MsgFragmentReportCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ValueIdsSeptenary.reportCenterLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, and the checks run in field order. If several views are
   * missing, only the first one appears in the exception, for example headerText rather than
   * countText.
   */
  @NonNull
  public static MsgFragmentReportCenterBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.contentInput;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = ResourceIds.slideInput;
      SlideEditText slideInput = ViewBindings.findChildViewById(rootView, id);
      if (slideInput == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ResourceIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // innerLayout needs no null check because it is rootView cast to RelativeLayout. If the root
      // is another type, this cast throws ClassCastException before any later lookup runs.
      RelativeLayout innerLayout = (RelativeLayout) rootView;

      id = ResourceIds.scrollView;
      ScrollViewWithRecycleView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The option list is looked up on its own rather than inside either scroll view, so bind
      // does not check which container holds it.
      id = ResourceIds.optionList;
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = ResourceIds.secondScrollView;
      ScrollViewWithRecycleView secondScrollView = ViewBindings.findChildViewById(rootView, id);
      if (secondScrollView == null) {
        break missingId;
      }

      id = ResourceIds.reasonText;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = ResourceIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.submitText;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = ResourceIds.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = ResourceIds.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ResourceIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; rootView is cast a second time here,
      // giving the same object already stored as innerLayout.
      return new MsgFragmentReportCenterBinding((RelativeLayout) rootView, headerText, contentInput,
          slideInput, iconImage, footerLayout, bodyLayout, hintText, counterText, innerLayout,
          scrollView, optionList, secondScrollView, reasonText, descriptionText, submitText,
          cancelText, tipText, titleText, noteText, countText);
    }
    // getResourceName converts the saved int ID to its full resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

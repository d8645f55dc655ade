/*
 * Binds a LinearLayout-rooted task-info entry layout to three row containers and three texts.
 * inflate builds it from LayoutIds.publicLiveTaskInfoEnterView and attaches it only when asked.
 * bind looks up each child by its DranolorApiConstants id before passing all of them to the
 * constructor, so a binding is only ever created with every child present.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;

public final class PublicLiveTaskInfoEnterViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The six children are positional: three LinearLayout rows, then the subtitle, title and value
   * texts. Same-typed neighbours can be swapped without a compile error, so keep this order
   * matching the constructor call in bind.
   */
  public PublicLiveTaskInfoEnterViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveTaskInfoEnterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by the inflater, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.publicLiveTaskInfoEnterView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveTaskInfoEnterViewBinding bind(@NonNull View rootView) {
    int id;
    // Rows are checked before texts. If firstRow and valueText were both missing, the thrown
    // message would name firstRow's id, because the search stops at the first miss.
    missingId: {
      id = DranolorApiConstants.firstRowId;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = DranolorApiConstants.secondRowId;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = DranolorApiConstants.thirdRowId;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = DranolorApiConstants.subtitleTextId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = DranolorApiConstants.titleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranolorApiConstants.valueTextId;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new PublicLiveTaskInfoEnterViewBinding((LinearLayout) rootView, firstRow, secondRow,
          thirdRow, subtitleText, titleText, valueText);
    }
    // id still holds the failed lookup, so getResourceName yields the missing view's resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the test_title_bar layout. inflate creates the layout and can add it to a
 * parent, then bind finds the left image and middle title by id and wraps them with the
 * RelativeLayout root. Callers use getRoot and the two public view fields.
 */
package com.cydanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/**
 * Binding for test_title_bar.
 */
public final class TestTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView middleTitle;

  private TestTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftImage, @NonNull TextView middleTitle) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.middleTitle = middleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the view is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own view and not the parent,
    // and adds it by hand below.
    View root = inflater.inflate(R.layout.test_title_bar, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.middle_title;
      TextView middleTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root throws
      // ClassCastException.
      return new TestTitleBarBinding((RelativeLayout) rootView, leftImage, middleTitle);
    }
    // Turns the id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout rooted in a ConstraintLayout with four children: an ImageView and three
 * TextViews. inflate turns the resource into a tree and passes it to bind. bind finds each child
 * by id in order and builds the binding only when all four exist. Otherwise it throws with the
 * resource name of the first missing id.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;

public final class ChorusTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView leftText;

  /**
   * Declared as TextView, so bind resolves right_icon as a TextView. The layout must put a
   * TextView or one of its subclasses under that id, or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView rightIcon;

  @NonNull
  public final TextView titleText;

  private ChorusTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
      @NonNull TextView leftText, @NonNull TextView rightIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated layout while parent still shapes its layout
    // params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chorus_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out to the throw with id naming it; for example, with left_text
    // absent, left_icon is found, then the break reports left_text.
    missingId: {
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_icon;
      TextView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a non-ConstraintLayout root is reported as
      // ClassCastException only when every child exists.
      return new ChorusTitleBarBinding((ConstraintLayout) rootView, leftIcon, leftText, rightIcon,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated dialog_cp_relation_wall_preview layout. bind finds its nine child views by id,
 * fails if any is absent, and stores them with the LinearLayout root in final fields. Callers
 * without a parent pass null and false to the one inflate method.
 */
package com.daltavia.business.moment.databinding;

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

import com.daltavia.core.uikit.view.stateview.StateTextView;
import com.mltech.cyrerex.R;

/** The views of layout dialog_cp_relation_wall_preview. */
public final class DialogCpRelationWallPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are children of it.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final StateTextView levelText;
  @NonNull public final ImageView backgroundImage;
  /**
   * Two matching sets of avatar, title and name views follow, one set for each person shown.
   */
  @NonNull public final ImageView brideGroomAvatar;
  @NonNull public final TextView brideGroomTitle;
  @NonNull public final TextView brideGroomName;
  @NonNull public final ImageView brideAvatar;
  @NonNull public final TextView brideTitle;
  @NonNull public final TextView brideName;
  @NonNull public final TextView actionButton;

  /**
   * Only bind calls this, after checking that every view is present, so no field is null.
   */
  private DialogCpRelationWallPreviewBinding(@NonNull LinearLayout rootView, @NonNull StateTextView levelText,
      @NonNull ImageView backgroundImage, @NonNull ImageView brideGroomAvatar, @NonNull TextView brideGroomTitle,
      @NonNull TextView brideGroomName, @NonNull ImageView brideAvatar, @NonNull TextView brideTitle,
      @NonNull TextView brideName, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.levelText = levelText;
    this.backgroundImage = backgroundImage;
    this.brideGroomAvatar = brideGroomAvatar;
    this.brideGroomTitle = brideGroomTitle;
    this.brideGroomName = brideGroomName;
    this.brideAvatar = brideAvatar;
    this.brideTitle = brideTitle;
    this.brideName = brideName;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpRelationWallPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while the root, not the parent, is
    // returned. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cp_relation_wall_preview, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogCpRelationWallPreviewBinding bind(@NonNull View rootView) {
    // levelText must be a StateTextView; a view of another type under that id fails with a cast
    // error.
    StateTextView levelText = ViewBindings.findChildViewById(rootView, R.id.levelText);
    ImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.backgroundImage);
    ImageView brideGroomAvatar = ViewBindings.findChildViewById(rootView, R.id.brideGroomAvatar);
    TextView brideGroomTitle = ViewBindings.findChildViewById(rootView, R.id.brideGroomTitle);
    TextView brideGroomName = ViewBindings.findChildViewById(rootView, R.id.brideGroomName);
    ImageView brideAvatar = ViewBindings.findChildViewById(rootView, R.id.brideAvatar);
    TextView brideTitle = ViewBindings.findChildViewById(rootView, R.id.brideTitle);
    TextView brideName = ViewBindings.findChildViewById(rootView, R.id.brideName);
    TextView actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
    // One missing view fails the whole bind with a NullPointerException naming the layout, so
    // removing or renaming any of these ids in the layout breaks every caller.
    if (levelText == null || backgroundImage == null || brideGroomAvatar == null || brideGroomTitle == null
        || brideGroomName == null || brideAvatar == null || brideTitle == null || brideName == null || actionButton == null) {
      throw new NullPointerException("Missing required view in dialog_cp_relation_wall_preview");
    }
    // The root must be a LinearLayout, or the cast throws.
    return new DialogCpRelationWallPreviewBinding((LinearLayout) rootView, levelText, backgroundImage, brideGroomAvatar,
        brideGroomTitle, brideGroomName, brideAvatar, brideTitle, brideName, actionButton);
  }
}

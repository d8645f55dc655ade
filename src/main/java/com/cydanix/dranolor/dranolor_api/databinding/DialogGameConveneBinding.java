/*
 * Inflates dialog_game_convene and keeps typed references to its FrameLayout root and fifteen
 * required children: title and close button, an image, three option frames with their selected
 * marks, remain texts for two of them, a task score row, a confirm button and a UiKitLoadingView.
 * bind checks each child right after looking it up and throws at once, instead of breaking out of
 * a labeled block, but the effect is the same: the first missing view in field order is the one
 * named and no binding is made. The constructor only stores the references bind hands it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for dialog_game_convene. */
public final class DialogGameConveneBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final TextView titleText;
  @NonNull public final ImageView closeButton;
  @NonNull public final ImageView rallyImage;
  @NonNull public final FrameLayout optionMale;
  @NonNull public final TextView maleRemainText;
  @NonNull public final ImageView maleSelected;
  @NonNull public final FrameLayout optionFemale;
  @NonNull public final TextView femaleRemainText;
  @NonNull public final ImageView femaleSelected;
  @NonNull public final FrameLayout optionAny;
  @NonNull public final ImageView anySelected;
  @NonNull public final LinearLayout taskScoreView;
  @NonNull public final TextView taskScoreText;
  @NonNull public final TextView confirmButton;
  @NonNull public final UiKitLoadingView loadingView;

  /**
   * Private; bind is its only caller, and by then all fifteen views have been found in the same
   * inflated tree.
   */
  private DialogGameConveneBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText, @NonNull ImageView closeButton, @NonNull ImageView rallyImage, @NonNull FrameLayout optionMale, @NonNull TextView maleRemainText, @NonNull ImageView maleSelected, @NonNull FrameLayout optionFemale, @NonNull TextView femaleRemainText, @NonNull ImageView femaleSelected, @NonNull FrameLayout optionAny, @NonNull ImageView anySelected, @NonNull LinearLayout taskScoreView, @NonNull TextView taskScoreText, @NonNull TextView confirmButton, @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.rallyImage = rallyImage;
    this.optionMale = optionMale;
    this.maleRemainText = maleRemainText;
    this.maleSelected = maleSelected;
    this.optionFemale = optionFemale;
    this.femaleRemainText = femaleRemainText;
    this.femaleSelected = femaleSelected;
    this.optionAny = optionAny;
    this.anySelected = anySelected;
    this.taskScoreView = taskScoreView;
    this.taskScoreText = taskScoreText;
    this.confirmButton = confirmButton;
    this.loadingView = loadingView;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  /**
   * Inflates with no parent, so the root is detached and carries no parent-derived layout params.
   */
  @NonNull public static DialogGameConveneBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * Attach is false in the inflater call so parent only supplies layout params; addView attaches
   * it afterwards, which throws when attachToParent is true and parent is null.
   */
  @NonNull public static DialogGameConveneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_convene, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Each lookup is followed by its own null check that throws with that view's resource name, so a
   * lookup further down is never reached once one fails.
   */
  @NonNull public static DialogGameConveneBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches the root's children, not the root; if the root is
    // not a ViewGroup this first lookup returns null and the error names title_text.
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
    ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    if (closeButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_button));
    ImageView rallyImage = ViewBindings.findChildViewById(rootView, R.id.rally_image);
    if (rallyImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rally_image));
    // The option views are bound as FrameLayout; if the layout puts another class at option_male,
    // the assignment throws ClassCastException rather than the missing-view error.
    FrameLayout optionMale = ViewBindings.findChildViewById(rootView, R.id.option_male);
    if (optionMale == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.option_male));
    // Example of the order rule: if male_remain_text and female_remain_text were both gone, only
    // male_remain_text would appear in the exception.
    TextView maleRemainText = ViewBindings.findChildViewById(rootView, R.id.male_remain_text);
    if (maleRemainText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.male_remain_text));
    ImageView maleSelected = ViewBindings.findChildViewById(rootView, R.id.male_selected);
    if (maleSelected == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.male_selected));
    FrameLayout optionFemale = ViewBindings.findChildViewById(rootView, R.id.option_female);
    if (optionFemale == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.option_female));
    TextView femaleRemainText = ViewBindings.findChildViewById(rootView, R.id.female_remain_text);
    if (femaleRemainText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.female_remain_text));
    ImageView femaleSelected = ViewBindings.findChildViewById(rootView, R.id.female_selected);
    if (femaleSelected == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.female_selected));
    // The any option has a selected mark but, unlike male and female, no remain text among the
    // bound views.
    FrameLayout optionAny = ViewBindings.findChildViewById(rootView, R.id.option_any);
    if (optionAny == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.option_any));
    ImageView anySelected = ViewBindings.findChildViewById(rootView, R.id.any_selected);
    if (anySelected == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.any_selected));
    // The task score row and its text are looked up separately; both must exist even if a caller
    // hides the row.
    LinearLayout taskScoreView = ViewBindings.findChildViewById(rootView, R.id.task_score_view);
    if (taskScoreView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.task_score_view));
    TextView taskScoreText = ViewBindings.findChildViewById(rootView, R.id.task_score_text);
    if (taskScoreText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.task_score_text));
    TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
    if (confirmButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.confirm_button));
    // The last lookup; the view at loading_view must be a UiKitLoadingView or the assignment
    // throws ClassCastException.
    UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
    if (loadingView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_view));
    // Reached only after all fifteen checks pass; the cast needs a FrameLayout root.
    return new DialogGameConveneBinding((FrameLayout) rootView, titleText, closeButton, rallyImage, optionMale, maleRemainText, maleSelected, optionFemale, femaleRemainText, femaleSelected, optionAny, anySelected, taskScoreView, taskScoreText, confirmButton, loadingView);
  }
}

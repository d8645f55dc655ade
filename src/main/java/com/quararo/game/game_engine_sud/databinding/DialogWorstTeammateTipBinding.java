/*
 * Binds the dialog_worst_teammate_tip layout to typed fields. Both inflate overloads inflate
 * without attaching and end in bind. bind can also wrap a view inflated elsewhere. It finds six
 * child views by id under the ConstraintLayout root and passes them to the private constructor
 * only when all are found, so every field of a built binding is non-null and stays tied to that
 * one view tree.
 */
package com.quararo.game.game_engine_sud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** The views of layout dialog_worst_teammate_tip. */
public final class DialogWorstTeammateTipBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView countDownText;
  @NonNull public final ImageView avatarImage;
  @NonNull public final TextView nicknameText;
  @NonNull public final TextView praiseButton;
  @NonNull public final TextView fatButton;
  @NonNull public final LinearLayout messageContainer;

  /**
   * Only bind calls this, after its null check. Each argument goes to the field of the same name.
   */
  private DialogWorstTeammateTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countDownText, @NonNull ImageView avatarImage, @NonNull TextView nicknameText, @NonNull TextView praiseButton, @NonNull TextView fatButton, @NonNull LinearLayout messageContainer) {
    this.rootView = rootView;
    this.countDownText = countDownText;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.praiseButton = praiseButton;
    this.fatButton = fatButton;
    this.messageContainer = messageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorstTeammateTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorstTeammateTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied with addView after inflating, so inflate returns the layout's own
    // root for bind to cast. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_worst_teammate_tip, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogWorstTeammateTipBinding bind(@NonNull View rootView) {
    // Each lookup searches rootView's descendants by id and gives null when the layout lacks that
    // id. The layout and these ids must change together.
    TextView countDownText = ViewBindings.findChildViewById(rootView, R.id.countDownText);
    ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatarImage);
    TextView nicknameText = ViewBindings.findChildViewById(rootView, R.id.nicknameText);
    TextView praiseButton = ViewBindings.findChildViewById(rootView, R.id.praiseButton);
    TextView fatButton = ViewBindings.findChildViewById(rootView, R.id.fatButton);
    LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, R.id.messageContainer);
    // One combined check. Any missing view aborts bind with a single message that names the
    // layout, not which id was missing, and no partial binding is returned.
    if (countDownText == null || avatarImage == null || nicknameText == null || praiseButton == null || fatButton == null || messageContainer == null) {
      throw new NullPointerException("Missing required view in dialog_worst_teammate_tip");
    }
    // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
    return new DialogWorstTeammateTipBinding((ConstraintLayout) rootView, countDownText, avatarImage, nicknameText, praiseButton, fatButton, messageContainer);
  }
}

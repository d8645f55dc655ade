/*
 * Binds item_game_hall_style_common_quick: a ConstraintLayout root with ivRoomBg,
 * layoutSelfJoined, the FrameLayout layoutEnterGameCountDownMask, the UikitCountDownTextView
 * tvEnterGameCountdown and six seat groups of five views, thirty-four required children in all.
 * inflate creates the tree and hands the root to bind. bind resolves every id, throws at the first
 * null in its check and casts the root, and the private constructor then stores each reference
 * once. The seats are separate numbered fields in the same five-view order, with no collection
 * tying them together.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UikitCountDownTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** The views of layout item_game_hall_style_common_quick. */
public final class ItemGameHallStyleCommonQuickBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; the ConstraintLayout type is enforced by the cast in
   * bind.
   */
  @NonNull private final ConstraintLayout rootView;
  /**
   * ivRoomBg is the first id tested in bind, so a layout without it fails on the first null check.
   */
  @NonNull public final ImageView ivRoomBg;
  @NonNull public final FrameLayout layoutSelfJoined;
  /**
   * Checked like every other child, so a layout without layoutEnterGameCountDownMask fails binding
   * even when all seat views are there.
   */
  @NonNull public final FrameLayout layoutEnterGameCountDownMask;
  /**
   * Declared as UikitCountDownTextView; if the view with this id has another class, the assignment
   * in bind throws ClassCastException instead of yielding null.
   */
  @NonNull public final UikitCountDownTextView tvEnterGameCountdown;
  /**
   * Seats 1 to 6 each list layoutSeatN, ivEmptySeatN, avatarSeatN, tvSeatNameN and tvSeatStatusN
   * in this order; the constructor and bind follow the same order.
   */
  @NonNull public final LinearLayout layoutSeat1;
  @NonNull public final ImageView ivEmptySeat1;
  @NonNull public final UiKitAvatarView avatarSeat1;
  @NonNull public final TextView tvSeatName1;
  @NonNull public final TextView tvSeatStatus1;
  @NonNull public final LinearLayout layoutSeat2;
  @NonNull public final ImageView ivEmptySeat2;
  @NonNull public final UiKitAvatarView avatarSeat2;
  @NonNull public final TextView tvSeatName2;
  @NonNull public final TextView tvSeatStatus2;
  @NonNull public final LinearLayout layoutSeat3;
  @NonNull public final ImageView ivEmptySeat3;
  @NonNull public final UiKitAvatarView avatarSeat3;
  @NonNull public final TextView tvSeatName3;
  @NonNull public final TextView tvSeatStatus3;
  @NonNull public final LinearLayout layoutSeat4;
  @NonNull public final ImageView ivEmptySeat4;
  @NonNull public final UiKitAvatarView avatarSeat4;
  @NonNull public final TextView tvSeatName4;
  @NonNull public final TextView tvSeatStatus4;
  /**
   * Four fixed fields plus six seats of five give 4 + 6 × 5 = 34 bound children, the count the
   * null test in bind covers.
   */
  @NonNull public final LinearLayout layoutSeat5;
  @NonNull public final ImageView ivEmptySeat5;
  @NonNull public final UiKitAvatarView avatarSeat5;
  @NonNull public final TextView tvSeatName5;
  @NonNull public final TextView tvSeatStatus5;
  /**
   * Seat 6 closes the list; tvSeatStatus6 is the last constructor argument and the last null test
   * in bind.
   */
  @NonNull public final LinearLayout layoutSeat6;
  @NonNull public final ImageView ivEmptySeat6;
  @NonNull public final UiKitAvatarView avatarSeat6;
  @NonNull public final TextView tvSeatName6;
  @NonNull public final TextView tvSeatStatus6;

  /**
   * Thirty-five parameters, root first. Several neighbours share LinearLayout, ImageView or
   * TextView, so arguments passed in the wrong order would compile and store views under the wrong
   * fields.
   */
  private ItemGameHallStyleCommonQuickBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRoomBg, @NonNull FrameLayout layoutSelfJoined, @NonNull FrameLayout layoutEnterGameCountDownMask, @NonNull UikitCountDownTextView tvEnterGameCountdown, @NonNull LinearLayout layoutSeat1, @NonNull ImageView ivEmptySeat1, @NonNull UiKitAvatarView avatarSeat1, @NonNull TextView tvSeatName1, @NonNull TextView tvSeatStatus1, @NonNull LinearLayout layoutSeat2, @NonNull ImageView ivEmptySeat2, @NonNull UiKitAvatarView avatarSeat2, @NonNull TextView tvSeatName2, @NonNull TextView tvSeatStatus2, @NonNull LinearLayout layoutSeat3, @NonNull ImageView ivEmptySeat3, @NonNull UiKitAvatarView avatarSeat3, @NonNull TextView tvSeatName3, @NonNull TextView tvSeatStatus3, @NonNull LinearLayout layoutSeat4, @NonNull ImageView ivEmptySeat4, @NonNull UiKitAvatarView avatarSeat4, @NonNull TextView tvSeatName4, @NonNull TextView tvSeatStatus4, @NonNull LinearLayout layoutSeat5, @NonNull ImageView ivEmptySeat5, @NonNull UiKitAvatarView avatarSeat5, @NonNull TextView tvSeatName5, @NonNull TextView tvSeatStatus5, @NonNull LinearLayout layoutSeat6, @NonNull ImageView ivEmptySeat6, @NonNull UiKitAvatarView avatarSeat6, @NonNull TextView tvSeatName6, @NonNull TextView tvSeatStatus6) {
    this.rootView = rootView;
    this.ivRoomBg = ivRoomBg;
    this.layoutSelfJoined = layoutSelfJoined;
    this.layoutEnterGameCountDownMask = layoutEnterGameCountDownMask;
    this.tvEnterGameCountdown = tvEnterGameCountdown;
    this.layoutSeat1 = layoutSeat1;
    this.ivEmptySeat1 = ivEmptySeat1;
    this.avatarSeat1 = avatarSeat1;
    this.tvSeatName1 = tvSeatName1;
    this.tvSeatStatus1 = tvSeatStatus1;
    this.layoutSeat2 = layoutSeat2;
    this.ivEmptySeat2 = ivEmptySeat2;
    this.avatarSeat2 = avatarSeat2;
    this.tvSeatName2 = tvSeatName2;
    this.tvSeatStatus2 = tvSeatStatus2;
    this.layoutSeat3 = layoutSeat3;
    this.ivEmptySeat3 = ivEmptySeat3;
    this.avatarSeat3 = avatarSeat3;
    this.tvSeatName3 = tvSeatName3;
    this.tvSeatStatus3 = tvSeatStatus3;
    this.layoutSeat4 = layoutSeat4;
    this.ivEmptySeat4 = ivEmptySeat4;
    this.avatarSeat4 = avatarSeat4;
    this.tvSeatName4 = tvSeatName4;
    this.tvSeatStatus4 = tvSeatStatus4;
    this.layoutSeat5 = layoutSeat5;
    this.ivEmptySeat5 = ivEmptySeat5;
    this.avatarSeat5 = avatarSeat5;
    this.tvSeatName5 = tvSeatName5;
    this.tvSeatStatus5 = tvSeatStatus5;
    this.layoutSeat6 = layoutSeat6;
    this.ivEmptySeat6 = ivEmptySeat6;
    this.avatarSeat6 = avatarSeat6;
    this.tvSeatName6 = tvSeatName6;
    this.tvSeatStatus6 = tvSeatStatus6;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing ViewBinding's View return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a new tree from item_game_hall_style_common_quick and binds it; the flag decides only
   * whether the root is added to parent.
   */
  @NonNull
  public static ItemGameHallStyleCommonQuickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_hall_style_common_quick, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException; with
    // false, parent only supplies the root's layout params.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Wraps an existing root; the ids are searched only among the views below it, not on rootView
   * itself.
   */
  @NonNull
  public static ItemGameHallStyleCommonQuickBinding bind(@NonNull View rootView) {
    ImageView ivRoomBg = ViewBindings.findChildViewById(rootView, R.id.ivRoomBg);
    FrameLayout layoutSelfJoined = ViewBindings.findChildViewById(rootView, R.id.layoutSelfJoined);
    // The two countdown ids are resolved before any seat, in the same order as their fields.
    FrameLayout layoutEnterGameCountDownMask = ViewBindings.findChildViewById(rootView, R.id.layoutEnterGameCountDownMask);
    UikitCountDownTextView tvEnterGameCountdown = ViewBindings.findChildViewById(rootView, R.id.tvEnterGameCountdown);
    LinearLayout layoutSeat1 = ViewBindings.findChildViewById(rootView, R.id.layoutSeat1);
    ImageView ivEmptySeat1 = ViewBindings.findChildViewById(rootView, R.id.ivEmptySeat1);
    UiKitAvatarView avatarSeat1 = ViewBindings.findChildViewById(rootView, R.id.avatarSeat1);
    TextView tvSeatName1 = ViewBindings.findChildViewById(rootView, R.id.tvSeatName1);
    TextView tvSeatStatus1 = ViewBindings.findChildViewById(rootView, R.id.tvSeatStatus1);
    LinearLayout layoutSeat2 = ViewBindings.findChildViewById(rootView, R.id.layoutSeat2);
    ImageView ivEmptySeat2 = ViewBindings.findChildViewById(rootView, R.id.ivEmptySeat2);
    UiKitAvatarView avatarSeat2 = ViewBindings.findChildViewById(rootView, R.id.avatarSeat2);
    TextView tvSeatName2 = ViewBindings.findChildViewById(rootView, R.id.tvSeatName2);
    TextView tvSeatStatus2 = ViewBindings.findChildViewById(rootView, R.id.tvSeatStatus2);
    LinearLayout layoutSeat3 = ViewBindings.findChildViewById(rootView, R.id.layoutSeat3);
    ImageView ivEmptySeat3 = ViewBindings.findChildViewById(rootView, R.id.ivEmptySeat3);
    UiKitAvatarView avatarSeat3 = ViewBindings.findChildViewById(rootView, R.id.avatarSeat3);
    TextView tvSeatName3 = ViewBindings.findChildViewById(rootView, R.id.tvSeatName3);
    TextView tvSeatStatus3 = ViewBindings.findChildViewById(rootView, R.id.tvSeatStatus3);
    LinearLayout layoutSeat4 = ViewBindings.findChildViewById(rootView, R.id.layoutSeat4);
    ImageView ivEmptySeat4 = ViewBindings.findChildViewById(rootView, R.id.ivEmptySeat4);
    UiKitAvatarView avatarSeat4 = ViewBindings.findChildViewById(rootView, R.id.avatarSeat4);
    TextView tvSeatName4 = ViewBindings.findChildViewById(rootView, R.id.tvSeatName4);
    TextView tvSeatStatus4 = ViewBindings.findChildViewById(rootView, R.id.tvSeatStatus4);
    LinearLayout layoutSeat5 = ViewBindings.findChildViewById(rootView, R.id.layoutSeat5);
    ImageView ivEmptySeat5 = ViewBindings.findChildViewById(rootView, R.id.ivEmptySeat5);
    UiKitAvatarView avatarSeat5 = ViewBindings.findChildViewById(rootView, R.id.avatarSeat5);
    TextView tvSeatName5 = ViewBindings.findChildViewById(rootView, R.id.tvSeatName5);
    TextView tvSeatStatus5 = ViewBindings.findChildViewById(rootView, R.id.tvSeatStatus5);
    LinearLayout layoutSeat6 = ViewBindings.findChildViewById(rootView, R.id.layoutSeat6);
    ImageView ivEmptySeat6 = ViewBindings.findChildViewById(rootView, R.id.ivEmptySeat6);
    UiKitAvatarView avatarSeat6 = ViewBindings.findChildViewById(rootView, R.id.avatarSeat6);
    TextView tvSeatName6 = ViewBindings.findChildViewById(rootView, R.id.tvSeatName6);
    TextView tvSeatStatus6 = ViewBindings.findChildViewById(rootView, R.id.tvSeatStatus6);
    // The || chain stops at the first null. With only avatarSeat2 missing, the eleven tests from
    // ivRoomBg through ivEmptySeat2 pass, and the twelfth throws.
    if (ivRoomBg == null || layoutSelfJoined == null || layoutEnterGameCountDownMask == null || tvEnterGameCountdown == null || layoutSeat1 == null || ivEmptySeat1 == null || avatarSeat1 == null || tvSeatName1 == null || tvSeatStatus1 == null || layoutSeat2 == null || ivEmptySeat2 == null || avatarSeat2 == null || tvSeatName2 == null || tvSeatStatus2 == null || layoutSeat3 == null || ivEmptySeat3 == null || avatarSeat3 == null || tvSeatName3 == null || tvSeatStatus3 == null || layoutSeat4 == null || ivEmptySeat4 == null || avatarSeat4 == null || tvSeatName4 == null || tvSeatStatus4 == null || layoutSeat5 == null || ivEmptySeat5 == null || avatarSeat5 == null || tvSeatName5 == null || tvSeatStatus5 == null || layoutSeat6 == null || ivEmptySeat6 == null || avatarSeat6 == null || tvSeatName6 == null || tvSeatStatus6 == null) {
      // The message carries only the layout name, so the failing id has to be found by comparing
      // the layout with the thirty-four ids above.
      throw new NullPointerException("Missing required view in item_game_hall_style_common_quick");
    }
    // The ConstraintLayout cast is the final check; a root of another class throws
    // ClassCastException even when every child was found, and no binding is returned.
    return new ItemGameHallStyleCommonQuickBinding((ConstraintLayout) rootView, ivRoomBg, layoutSelfJoined, layoutEnterGameCountDownMask, tvEnterGameCountdown, layoutSeat1, ivEmptySeat1, avatarSeat1, tvSeatName1, tvSeatStatus1, layoutSeat2, ivEmptySeat2, avatarSeat2, tvSeatName2, tvSeatStatus2, layoutSeat3, ivEmptySeat3, avatarSeat3, tvSeatName3, tvSeatStatus3, layoutSeat4, ivEmptySeat4, avatarSeat4, tvSeatName4, tvSeatStatus4, layoutSeat5, ivEmptySeat5, avatarSeat5, tvSeatName5, tvSeatStatus5, layoutSeat6, ivEmptySeat6, avatarSeat6, tvSeatName6, tvSeatStatus6);
  }
}

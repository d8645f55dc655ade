/*
 * Holds direct references to the sixteen required children of conversation_header_cp_view. It
 * follows the same route as the other header bindings: inflate creates the tree, bind resolves
 * every id, and the private constructor fixes them in final fields. A layout lacking any listed
 * id, or whose root is not a ConstraintLayout, makes bind throw instead of returning a partly
 * filled binding.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cydanix.view.banner.Banner;
import com.cydanix.view.banner.DashPointView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.msg.msg_api.R;

/** Binding for conversation_header_cp_view: the ConstraintLayout root and the views the header card looks up by id. */
public final class ConversationHeaderCpViewBinding implements ViewBinding {
  /**
   * Returned by getRoot and never exposed as a field; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final Banner banner;
  @NonNull
  public final DashPointView bannerIndicator;
  @NonNull
  public final ImageView expandArrow;
  @NonNull
  public final TextView togetherDaysText;
  @NonNull
  public final TextView intimacyText;
  @NonNull
  public final ImageView missTaIcon;
  @NonNull
  public final TextView missTaLabel;
  @NonNull
  public final TextView missTaText;
  @NonNull
  public final TextView journalButton;
  @NonNull
  public final TextView taskStateText;
  @NonNull
  public final TextView taskDescText;
  @NonNull
  public final TextView toDoTaskButton;
  @NonNull
  public final LinearLayout onlineBadge;
  @NonNull
  public final ImageView onlineIcon;
  @NonNull
  public final TextView onlineLabel;
  @NonNull
  public final TextView askOnlineText;

  /**
   * Reached only from bind, whose argument order must match this parameter list one for one.
   * Several parameters are TextViews, so a swapped pair of them would compile and run without
   * error.
   */
  private ConversationHeaderCpViewBinding(ConstraintLayout rootView, Banner banner, DashPointView bannerIndicator, ImageView expandArrow, TextView togetherDaysText, TextView intimacyText, ImageView missTaIcon, TextView missTaLabel, TextView missTaText, TextView journalButton, TextView taskStateText, TextView taskDescText, TextView toDoTaskButton, LinearLayout onlineBadge, ImageView onlineIcon, TextView onlineLabel, TextView askOnlineText) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.expandArrow = expandArrow;
    this.togetherDaysText = togetherDaysText;
    this.intimacyText = intimacyText;
    this.missTaIcon = missTaIcon;
    this.missTaLabel = missTaLabel;
    this.missTaText = missTaText;
    this.journalButton = journalButton;
    this.taskStateText = taskStateText;
    this.taskDescText = taskDescText;
    this.toDoTaskButton = toDoTaskButton;
    this.onlineBadge = onlineBadge;
    this.onlineIcon = onlineIcon;
    this.onlineLabel = onlineLabel;
    this.askOnlineText = askOnlineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationHeaderCpViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching; the caller is
    // responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationHeaderCpViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs in order to cast
    // and search it.
    View root = inflater.inflate(R.layout.conversation_header_cp_view, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationHeaderCpViewBinding bind(@NonNull View rootView) {
    // Lookups are evaluated in argument order from banner to ask_online_text, so the first absent
    // id in that order is the one reported.
    return new ConversationHeaderCpViewBinding((ConstraintLayout) rootView, find(rootView, R.id.banner), find(rootView, R.id.banner_indicator), find(rootView, R.id.expand_arrow), find(rootView, R.id.together_days_text), find(rootView, R.id.intimacy_text), find(rootView, R.id.miss_ta_icon), find(rootView, R.id.miss_ta_label), find(rootView, R.id.miss_ta_text), find(rootView, R.id.journal_button), find(rootView, R.id.task_state_text), find(rootView, R.id.task_desc_text), find(rootView, R.id.to_do_task_button), find(rootView, R.id.online_badge), find(rootView, R.id.online_icon), find(rootView, R.id.online_label), find(rootView, R.id.ask_online_text));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // A null result triggers the exception below. A non-null view of the wrong class is caught
    // only by the cast at the constructor call in bind.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // For example, a layout without miss_ta_text fails with a message ending in id/miss_ta_text.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

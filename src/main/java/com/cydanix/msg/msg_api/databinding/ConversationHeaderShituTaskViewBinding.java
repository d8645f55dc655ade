/*
 * Exposes the nine required children of conversation_header_shitu_task_view, among them a
 * ViewPager2 and its indicator container, through final fields. The inflate overloads lead into
 * bind, which finds each id below the root and builds the binding only if all are present and the
 * root is a ConstraintLayout.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cydanix.msg.msg_api.R;

/** Binding for conversation_header_shitu_task_view: the ConstraintLayout root and the views its holder looks up by id. */
public final class ConversationHeaderShituTaskViewBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ViewPager2 taskPager;
  @NonNull
  public final LinearLayout indicatorLayout;
  @NonNull
  public final ImageView expandArrow;
  @NonNull
  public final TextView daysText;
  @NonNull
  public final TextView daysSuffixText;
  @NonNull
  public final TextView limitPrefixText;
  @NonNull
  public final LinearLayout endTimeRow;
  @NonNull
  public final TextView endTimeText;
  /**
   * Typed as a TextView, like endTimeText, so bind requires end_time_view to be a TextView in the
   * layout.
   */
  @NonNull
  public final TextView endTimeView;

  /**
   * Invoked only from bind. Most parameters are TextViews, so the argument order there is the only
   * thing matching each id to its field.
   */
  private ConversationHeaderShituTaskViewBinding(ConstraintLayout rootView, ViewPager2 taskPager, LinearLayout indicatorLayout, ImageView expandArrow, TextView daysText, TextView daysSuffixText, TextView limitPrefixText, LinearLayout endTimeRow, TextView endTimeText, TextView endTimeView) {
    this.rootView = rootView;
    this.taskPager = taskPager;
    this.indicatorLayout = indicatorLayout;
    this.expandArrow = expandArrow;
    this.daysText = daysText;
    this.daysSuffixText = daysSuffixText;
    this.limitPrefixText = limitPrefixText;
    this.endTimeRow = endTimeRow;
    this.endTimeText = endTimeText;
    this.endTimeView = endTimeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationHeaderShituTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root's XML size params are
    // ignored until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationHeaderShituTaskViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind to cast.
    View root = inflater.inflate(R.layout.conversation_header_shitu_task_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationHeaderShituTaskViewBinding bind(@NonNull View rootView) {
    // Lookups run left to right from task_pager to end_time_view after the root cast, so the first
    // absent id in that order is reported.
    return new ConversationHeaderShituTaskViewBinding((ConstraintLayout) rootView, find(rootView, R.id.task_pager), find(rootView, R.id.indicator_layout), find(rootView, R.id.expand_arrow), find(rootView, R.id.days_text), find(rootView, R.id.days_suffix_text), find(rootView, R.id.limit_prefix_text), find(rootView, R.id.end_time_row), find(rootView, R.id.end_time_text), find(rootView, R.id.end_time_view));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // Null signals that no view below rootView has this id.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The message carries the resource name, for example ending in id/days_text.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

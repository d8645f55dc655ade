/*
 * Binds item_task_list_on_msg, a FrameLayout row with six required children: a title, a
 * description, a progress bar, two counter texts and a StateTextView button. inflate creates the
 * row and passes it to bind. bind resolves every id and throws on the first absent one, so a
 * returned binding never holds a null view.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.msg.msg_api.R;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/** Binding for item_task_list_on_msg: the FrameLayout root and the views its holder looks up by id. */
public final class ItemTaskListOnMsgBinding implements ViewBinding {
  /**
   * Private FrameLayout root, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView descText;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView progressText;
  @NonNull
  public final TextView totalText;
  @NonNull
  public final StateTextView statusButton;

  /**
   * Only bind calls this. titleText, descText, progressText and totalText are all TextViews, so
   * their order in bind's call is what keeps each id on its field.
   */
  private ItemTaskListOnMsgBinding(FrameLayout rootView, TextView titleText, TextView descText, ProgressBar progressBar, TextView progressText, TextView totalText, StateTextView statusButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descText = descText;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.totalText = totalText;
    this.statusButton = statusButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskListOnMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The row's XML layout params are then ignored until
    // it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskListOnMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root itself, which bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.item_task_list_on_msg, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskListOnMsgBinding bind(@NonNull View rootView) {
    // The FrameLayout cast runs before the lookups. The lookups then run from title_text to
    // status_button, and status_button must be a StateTextView or bind throws ClassCastException.
    return new ItemTaskListOnMsgBinding((FrameLayout) rootView, find(rootView, R.id.title_text), find(rootView, R.id.desc_text), find(rootView, R.id.progress_bar), find(rootView, R.id.progress_text), find(rootView, R.id.total_text), find(rootView, R.id.status_button));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // Null means the id is absent under rootView, and the exception below reports it by resource
    // name.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

/*
 * Turns the msg_fragment_tab_conversation layout into typed view references: a FrameLayout root
 * plus six required children, including the search TextView and the ViewPager. inflate builds the
 * views and passes the root to bind, bind looks up every id through find, and the private
 * constructor stores the results in final fields. A binding therefore exists only when all six
 * views were found with the expected types.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.cydanix.msg.msg_api.R;

/** Binding for msg_fragment_tab_conversation: the FrameLayout root and the views its holder looks up by id. */
public final class MsgFragmentTabConversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final View statusBarBackground;
  @NonNull
  public final TextView searchButton;
  @NonNull
  public final View closeFriendInviteView;
  @NonNull
  public final View ignoreUnreadView;
  @NonNull
  public final View actionView;
  @NonNull
  public final ViewPager viewPager;

  private MsgFragmentTabConversationBinding(FrameLayout rootView, View statusBarBackground, TextView searchButton, View closeFriendInviteView, View ignoreUnreadView, View actionView, ViewPager viewPager) {
    this.rootView = rootView;
    this.statusBarBackground = statusBarBackground;
    this.searchButton = searchButton;
    this.closeFriendInviteView = closeFriendInviteView;
    this.ignoreUnreadView = ignoreUnreadView;
    this.actionView = actionView;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentTabConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFragmentTabConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params and attaching
    // is a separate step below.
    View root = inflater.inflate(R.layout.msg_fragment_tab_conversation, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentTabConversationBinding bind(@NonNull View rootView) {
    // Arguments run left to right, so the first absent id stops the build; a root that is not a
    // FrameLayout, or a view whose class differs from its field, fails with ClassCastException.
    return new MsgFragmentTabConversationBinding((FrameLayout) rootView, find(rootView, R.id.status_bar_background), find(rootView, R.id.search_button), find(rootView, R.id.close_friend_invite_view), find(rootView, R.id.ignore_unread_view), find(rootView, R.id.action_view), find(rootView, R.id.view_pager));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

/*
 * Inflates conversaiton_header_view and exposes its FrameLayout root and five ViewStubs as fields.
 * Both inflate overloads go through bind, which looks up every stub with find. A layout missing
 * any of those ids therefore fails right at bind, with a NullPointerException naming the id,
 * instead of failing later at first use. The stubs are only held here; nothing in this class
 * inflates them.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.msg.msg_api.R;

/** Binding for conversaiton_header_view: the FrameLayout root and the views the header card looks up by id. */
public final class ConversaitonHeaderViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ViewStub localCpStub;
  @NonNull
  public final ViewStub unpairedCpStub;
  @NonNull
  public final ViewStub bosomFriendLevelStub;
  @NonNull
  public final ViewStub growTaskCpViewStub;
  @NonNull
  public final ViewStub growTaskViewStub;

  private ConversaitonHeaderViewBinding(FrameLayout rootView, ViewStub localCpStub, ViewStub unpairedCpStub, ViewStub bosomFriendLevelStub, ViewStub growTaskCpViewStub, ViewStub growTaskViewStub) {
    this.rootView = rootView;
    this.localCpStub = localCpStub;
    this.unpairedCpStub = unpairedCpStub;
    this.bosomFriendLevelStub = bosomFriendLevelStub;
    this.growTaskCpViewStub = growTaskCpViewStub;
    this.growTaskViewStub = growTaskViewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversaitonHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversaitonHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards when asked, so bind sees the same tree
    // either way; passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.conversaiton_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversaitonHeaderViewBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a FrameLayout, and find's type parameter is
    // inferred as ViewStub for each of the five ids.
    return new ConversaitonHeaderViewBinding((FrameLayout) rootView, find(rootView, R.id.local_cp_stub), find(rootView, R.id.unpaired_cp_stub), find(rootView, R.id.bosom_friend_level_stub), find(rootView, R.id.grow_task_cp_view_stub), find(rootView, R.id.grow_task_view_stub));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // findChildViewById searches the descendants of rootView's children, not rootView itself.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The resource name turns the numeric id into a readable one in the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

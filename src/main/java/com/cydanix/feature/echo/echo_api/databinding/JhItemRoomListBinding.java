/*
 * Binds a room list row: a LinearLayout holding a cover ImageView and an avatar ImageView, plus
 * TextViews for the title, tag, host and online count. Code that fills a row sets these public
 * fields directly and gets the row view from getRoot. Both inflate overloads lead into bind, so
 * each binding comes from the same lookup and carries all six views.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mltech.cyrerex.R;

/** Binding for jh_item_room_list. */
public final class JhItemRoomListBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView cover;
  @NonNull public final TextView title;
  @NonNull public final TextView tag;
  @NonNull public final ImageView avatar;
  @NonNull public final TextView host;
  @NonNull public final TextView onlineCount;

  private JhItemRoomListBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover, @NonNull TextView title, @NonNull TextView tag, @NonNull ImageView avatar, @NonNull TextView host, @NonNull TextView onlineCount) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
    this.tag = tag;
    this.avatar = avatar;
    this.host = host;
    this.onlineCount = onlineCount;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * Inflates with no parent and returns the row detached, for callers that attach it themselves.
   */
  @NonNull public static JhItemRoomListBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * An attachToParent of true needs a non-null parent, since addView is called on it after the
   * layout is inflated unattached.
   */
  @NonNull public static JhItemRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jh_item_room_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Each of the six ids is searched for below the root. The first absent one stops with a
   * NullPointerException naming the resource, so a layout that lacks, say, online_count fails here
   * rather than when the row is filled. The root is cast to LinearLayout without a check.
   */
  @NonNull public static JhItemRoomListBinding bind(@NonNull View rootView) {
    ImageView cover = ViewBindings.findChildViewById(rootView, R.id.cover);
    if (cover == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cover));
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    TextView tag = ViewBindings.findChildViewById(rootView, R.id.tag);
    if (tag == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tag));
    ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
    if (avatar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatar));
    TextView host = ViewBindings.findChildViewById(rootView, R.id.host);
    if (host == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.host));
    TextView onlineCount = ViewBindings.findChildViewById(rootView, R.id.online_count);
    if (onlineCount == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.online_count));
    return new JhItemRoomListBinding((LinearLayout) rootView, cover, title, tag, avatar, host, onlineCount);
  }
}

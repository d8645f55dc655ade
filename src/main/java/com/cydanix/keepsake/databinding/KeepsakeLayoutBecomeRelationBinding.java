/*
 * Binds the keepsake_layout_become_relation layout to typed view fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up six children by id and throws
 * before anything is built if one is absent. The private constructor then stores the found views,
 * and callers reach them through the public final fields and getRoot. The root must be a
 * LinearLayout, since bind casts it.
 */
package com.cydanix.keepsake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.member.common.view.MemberTitleBar;
import com.mltech.cyrerex.R;

/** The views of layout keepsake_layout_become_relation. */
public final class KeepsakeLayoutBecomeRelationBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final View viewStatusBar;
  @NonNull public final MemberTitleBar titleBar;
  @NonNull public final LinearLayout llWaitingLayout;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvDesc;
  @NonNull public final TextView tvKeepsakeName;

  private KeepsakeLayoutBecomeRelationBinding(@NonNull LinearLayout rootView, View viewStatusBar, MemberTitleBar titleBar, LinearLayout llWaitingLayout, TextView tvTitle, TextView tvDesc, TextView tvKeepsakeName) {
    this.rootView = rootView;
    this.viewStatusBar = viewStatusBar;
    this.titleBar = titleBar;
    this.llWaitingLayout = llWaitingLayout;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvKeepsakeName = tvKeepsakeName;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull public static KeepsakeLayoutBecomeRelationBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static KeepsakeLayoutBecomeRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so the parent still supplies layout
    // params. With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.keepsake_layout_become_relation, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static KeepsakeLayoutBecomeRelationBinding bind(@NonNull View rootView) {
    View viewStatusBar = ViewBindings.findChildViewById(rootView, R.id.viewStatusBar);
    MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
    LinearLayout llWaitingLayout = ViewBindings.findChildViewById(rootView, R.id.llWaitingLayout);
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
    TextView tvKeepsakeName = ViewBindings.findChildViewById(rootView, R.id.tvKeepsakeName);
    // Every listed view is required. A layout variant that lacks any one of these ids fails here,
    // with the layout's name in the message.
    if (viewStatusBar == null || titleBar == null || llWaitingLayout == null || tvTitle == null || tvDesc == null || tvKeepsakeName == null) {
      throw new NullPointerException("Missing required view in keepsake_layout_become_relation");
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new KeepsakeLayoutBecomeRelationBinding((LinearLayout) rootView, viewStatusBar, titleBar, llWaitingLayout, tvTitle, tvDesc, tvKeepsakeName);
  }
}

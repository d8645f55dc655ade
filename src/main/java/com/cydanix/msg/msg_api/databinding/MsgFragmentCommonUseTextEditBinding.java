/*
 * Binds msg_fragment_common_use_text_edit, a FrameLayout with a title bar, a content field, a
 * count label and a loading view. inflate builds the tree and passes its root to bind. bind
 * resolves the four ids in order through find, throws if any is absent, and stores them in final
 * fields.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.msg.msg_api.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;

/** Binding for msg_fragment_common_use_text_edit: title bar, text field, counter and loading overlay. */
public final class MsgFragmentCommonUseTextEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final MemberTitleBar titleBar;
  @NonNull
  public final EditText etContent;
  @NonNull
  public final TextView tvCount;
  @NonNull
  public final UiKitLoadingView loadingView;

  private MsgFragmentCommonUseTextEditBinding(FrameLayout rootView, MemberTitleBar titleBar, EditText etContent, TextView tvCount, UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etContent = etContent;
    this.tvCount = tvCount;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentCommonUseTextEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root that bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.msg_fragment_common_use_text_edit, parent, false);
    if (attachToParent) {
      // A null parent paired with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentCommonUseTextEditBinding bind(@NonNull View rootView) {
    // Lookups run from title_bar to loading_view after the root cast, so the first absent id in
    // that order is the one named in the exception.
    return new MsgFragmentCommonUseTextEditBinding((FrameLayout) rootView, find(rootView, R.id.title_bar),
        find(rootView, R.id.et_content), find(rootView, R.id.tv_count), find(rootView, R.id.loading_view));
  }

  /**
   * Returns the view found under rootView for this id, or throws NullPointerException whose
   * message gives the resource name, for example one ending in id/tv_count.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

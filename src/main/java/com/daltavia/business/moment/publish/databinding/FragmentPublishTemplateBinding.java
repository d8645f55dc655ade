/*
 * Binds the publish template page: a title bar, three RecyclerView lists and a loading view inside
 * a FrameLayout root. inflate creates the tree detached, attaches it on request and passes it to
 * bind, which resolves the five children by id, throws if any is absent and only then builds the
 * holder, so every field of a returned instance is non-null.
 */
package com.daltavia.business.moment.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.cydanix.member.common.view.MemberTitleBar;
import com.daltavia.core.uikit.view.UiKitLoadingView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/** The views of layout fragment_publish_template. */
public final class FragmentPublishTemplateBinding implements ViewBinding {
  /**
   * Public here and also returned by getRoot; it is the view passed to bind, not a child found by
   * id.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MemberTitleBar aToolBarRl;

  @NonNull
  public final RecyclerView textRv;

  @NonNull
  public final RecyclerView treeRv;

  @NonNull
  public final RecyclerView aiRv;

  @NonNull
  public final UiKitLoadingView loadingView;

  private FragmentPublishTemplateBinding(@NonNull FrameLayout rootView, @NonNull MemberTitleBar aToolBarRl, @NonNull RecyclerView textRv, @NonNull RecyclerView treeRv, @NonNull RecyclerView aiRv, @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.aToolBarRl = aToolBarRl;
    this.textRv = textRv;
    this.treeRv = treeRv;
    this.aiRv = aiRv;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root while still letting a given
    // parent shape its layout parameters.
    View root = inflater.inflate(R.layout.fragment_publish_template, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishTemplateBinding bind(@NonNull View rootView) {
    MemberTitleBar aToolBarRl = ViewBindings.findChildViewById(rootView, R.id.aToolBarRl);
    RecyclerView textRv = ViewBindings.findChildViewById(rootView, R.id.textRv);
    RecyclerView treeRv = ViewBindings.findChildViewById(rootView, R.id.treeRv);
    RecyclerView aiRv = ViewBindings.findChildViewById(rootView, R.id.aiRv);
    UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
    // One shared check means the message names only the layout; to find the missing view, compare
    // the layout's ids with these five lookups.
    if (aToolBarRl == null || textRv == null || treeRv == null || aiRv == null || loadingView == null) {
      throw new NullPointerException("Missing required view in fragment_publish_template");
    }
    // The layout's top element must be a FrameLayout for this cast.
    return new FragmentPublishTemplateBinding((FrameLayout) rootView, aToolBarRl, textRv, treeRv, aiRv, loadingView);
  }
}

/*
 * Binds fragment_jh_family_square: a LinearLayout root holding a ConversationListBannerView, a
 * UiKitRefreshLayout and a RecyclerView. bind looks up the three by id in that order and throws a
 * NullPointerException naming the first one absent. inflate builds the tree and passes its root to
 * bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cydanix.ads.view.ConversationListBannerView;
import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

/** Binding for fragment_jh_family_square. */
public final class FragmentJhFamilySquareBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * Typed as ConversationListBannerView, so the banner_view element must be that class or a
   * subclass of it.
   */
  @NonNull public final ConversationListBannerView bannerView;
  @NonNull public final UiKitRefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;
  private FragmentJhFamilySquareBinding(LinearLayout rootView, ConversationListBannerView bannerView, UiKitRefreshLayout refreshLayout, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * Three-argument form only. Passing false to the inflater keeps the returned view the inflated
   * root, and attaching is done by hand below.
   */
  @NonNull public static FragmentJhFamilySquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, supplies LayoutParams for the root even though it is not attached
    // here.
    View root = inflater.inflate(R.layout.fragment_jh_family_square, parent, false);
    // A null parent with attachToParent true throws on addView.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Each lookup starts from the root and searches its whole subtree. The RecyclerView is therefore
   * found whether or not it is nested inside the refresh layout.
   */
  @NonNull public static FragmentJhFamilySquareBinding bind(@NonNull View rootView) {
    ConversationListBannerView bannerView = rootView.findViewById(R.id.banner_view);
    if (bannerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.banner_view));
    UiKitRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
    if (refreshLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refresh_layout));
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
    // The LinearLayout cast runs only after all three lookups succeed.
    return new FragmentJhFamilySquareBinding((LinearLayout) rootView, bannerView, refreshLayout, recyclerView);
  }
}

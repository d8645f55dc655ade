/*
 * Binds the syvi_nex_pendant_recycler_fragment layout: a ConstraintLayout with a background image,
 * a nested pendant header, an empty-state label, a refresh layout and a RecyclerView. bind looks
 * each ID up below the root in declaration order and throws a NullPointerException naming the
 * first absent one. The header is found as a plain View under R.id.header and passed to
 * SyviNexPendantHeaderBinding.bind. That call casts it to FrameLayout and then searches inside it
 * for its own views, including a second view with the header ID.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.mltech.cyrerex.R;

/** Binding for syvi_nex_pendant_recycler_fragment. */
public final class SyviNexPendantRecyclerFragmentBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView backgroundImage;
  /**
   * A nested binding rather than a view: its getRoot is the FrameLayout found under R.id.header,
   * and its header field is the LinearLayout inside it.
   */
  @NonNull public final SyviNexPendantHeaderBinding header;
  @NonNull public final TextView tvEmpty;
  @NonNull public final UiKitRefreshLayout refreshLayout;
  @NonNull public final RecyclerView rcGiftList;

  private SyviNexPendantRecyclerFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage, @NonNull SyviNexPendantHeaderBinding header, @NonNull TextView tvEmpty, @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView rcGiftList) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.header = header;
    this.tvEmpty = tvEmpty;
    this.refreshLayout = refreshLayout;
    this.rcGiftList = rcGiftList;
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  @NonNull public static SyviNexPendantRecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.syvi_nex_pendant_recycler_fragment, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static SyviNexPendantRecyclerFragmentBinding bind(@NonNull View rootView) {
    ImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.background_image);
    if (backgroundImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.background_image));
    // Held as View because its children are checked by the nested bind below; a failure there
    // surfaces before tv_empty and the rest are looked up.
    View headerView = ViewBindings.findChildViewById(rootView, R.id.header);
    if (headerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header));
    SyviNexPendantHeaderBinding header = SyviNexPendantHeaderBinding.bind(headerView);
    TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tv_empty);
    if (tvEmpty == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_empty));
    UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
    if (refreshLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refresh_layout));
    RecyclerView rcGiftList = ViewBindings.findChildViewById(rootView, R.id.rc_gift_list);
    if (rcGiftList == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rc_gift_list));
    // The cast requires the inflated root to be a ConstraintLayout; another root type throws
    // ClassCastException.
    return new SyviNexPendantRecyclerFragmentBinding((ConstraintLayout) rootView, backgroundImage, header, tvEmpty, refreshLayout, rcGiftList);
  }
}

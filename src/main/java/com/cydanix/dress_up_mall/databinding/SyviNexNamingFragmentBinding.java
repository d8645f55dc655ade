/*
 * Binds the syvi_nex_naming_fragment layout: a LinearLayout holding a header, received and sent
 * tab labels, a count label and a RecyclerView. The header is not a plain view but a nested
 * SyviNexNamingHeaderBinding. It is built by handing the view found under header_view to that
 * class's bind, so the header's own children (top_view, nickname_text, tv_art) are looked up only
 * inside it. inflate and bind share one path, and a missing required view stops binding with a
 * NullPointerException carrying the resource name of the first ID not found.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for syvi_nex_naming_fragment. */
public final class SyviNexNamingFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * Scoping the header's lookups to its own subtree keeps its tv_art apart from any other tv_art
   * elsewhere in the tree.
   */
  @NonNull public final SyviNexNamingHeaderBinding headerView;
  @NonNull public final TextView receivedTab;
  @NonNull public final TextView sentTab;
  @NonNull public final TextView countText;
  @NonNull public final RecyclerView recyclerView;

  private SyviNexNamingFragmentBinding(@NonNull LinearLayout rootView, @NonNull SyviNexNamingHeaderBinding headerView, @NonNull TextView receivedTab, @NonNull TextView sentTab, @NonNull TextView countText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.receivedTab = receivedTab;
    this.sentTab = sentTab;
    this.countText = countText;
    this.recyclerView = recyclerView;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static SyviNexNamingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the root is inflated unattached so bind gets it
    // back rather than the parent.
    View root = inflater.inflate(R.layout.syvi_nex_naming_fragment, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static SyviNexNamingFragmentBinding bind(@NonNull View rootView) {
    View headerViewView = ViewBindings.findChildViewById(rootView, R.id.header_view);
    if (headerViewView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_view));
    // The header is checked first, so a header missing one of its own children fails here before
    // the tabs are looked up.
    SyviNexNamingHeaderBinding headerView = SyviNexNamingHeaderBinding.bind(headerViewView);
    TextView receivedTab = ViewBindings.findChildViewById(rootView, R.id.received_tab);
    if (receivedTab == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.received_tab));
    TextView sentTab = ViewBindings.findChildViewById(rootView, R.id.sent_tab);
    if (sentTab == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sent_tab));
    TextView countText = ViewBindings.findChildViewById(rootView, R.id.count_text);
    if (countText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.count_text));
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
    return new SyviNexNamingFragmentBinding((LinearLayout) rootView, headerView, receivedTab, sentTab, countText, recyclerView);
  }
}

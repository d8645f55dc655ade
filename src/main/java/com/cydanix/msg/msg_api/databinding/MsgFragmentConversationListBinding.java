/*
 * Wraps the conversation list layout in a holder of typed, non-null references to its banner,
 * search input, filter tab, loading and refresh views, list and bottom bar. inflate creates the
 * view tree from ValueIdsSeptenary.conversationListLayout and hands it to bind. bind resolves each
 * child by its ResourceIds entry and wraps the filter tab in its own nested binding. It then
 * either builds the holder or throws, naming the first absent ID. Callers reach the views through
 * the public final fields and getRoot.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.ads.view.ConversationListBannerView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

import app.res.values.ResourceIds;
import app.res.values.ValueIdsSeptenary;

/**
 * A view binding class for the {@code ValueIdsSeptenary.conversationListLayout} layout.
 */
public final class MsgFragmentConversationListBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConversationListBannerView bannerView;

  /**
   * Bound to the view whose ID is ResourceIds.conversationImage.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Nested binding whose own root is the view with ResourceIds.filterTab; the views inside the tab
   * are resolved by that binding's bind.
   */
  @NonNull
  public final MsgLayoutConversationFilterTabBinding filterTab;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  /**
   * Bound to the view whose ID is ResourceIds.recyclerView.
   */
  @NonNull
  public final RecyclerView conversationList;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Bound to the view whose ID is ResourceIds.textView.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Stores the references as given, without checks; bind is the path that guarantees each one was
   * found.
   */
  public MsgFragmentConversationListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConversationListBannerView bannerView, @NonNull ImageView imageView,
      @NonNull EditText searchInput, @NonNull LinearLayout contentLayout,
      @NonNull MsgLayoutConversationFilterTabBinding filterTab,
      @NonNull UiKitLoadingView loadingView, @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull RecyclerView conversationList, @NonNull LinearLayout bottomLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.imageView = imageView;
    this.searchInput = searchInput;
    this.contentLayout = contentLayout;
    this.filterTab = filterTab;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.conversationList = conversationList;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent forced to false, so the inflater uses parent only for layout
   * params, then adds the root by hand when asked. Passing true with a null parent fails at
   * parent.addView with a NullPointerException.
   */
  @NonNull
  public static MsgFragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ValueIdsSeptenary.conversationListLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child still throws after the
    // view has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up ten children in a fixed order below rootView, then casts rootView to RelativeLayout.
   * That cast throws ClassCastException for any other root type.
   */
  @NonNull
  public static MsgFragmentConversationListBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null it still holds that
    // lookup's ID. The return inside the block is reached only after all ten lookups succeed.
    missingId: {
      id = ResourceIds.bannerView;
      ConversationListBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = ResourceIds.conversationImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.filterTab;
      // Only the tab root's presence is checked here; its typed inner lookups are left to
      // MsgLayoutConversationFilterTabBinding.bind on the next line.
      View filterTab = ViewBindings.findChildViewById(rootView, id);
      if (filterTab == null) {
        break missingId;
      }
      MsgLayoutConversationFilterTabBinding binding_filterTab = MsgLayoutConversationFilterTabBinding.bind(filterTab);

      id = ResourceIds.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView conversationList = ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      id = ResourceIds.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MsgFragmentConversationListBinding((RelativeLayout) rootView, bannerView, imageView,
          searchInput, contentLayout, binding_filterTab, loadingView, refreshLayout,
          conversationList, bottomLayout, titleText);
    }
    // Reached only through a break; getResourceName turns the int ID into its full resource name,
    // so a missing search input is reported by the name of ResourceIds.searchInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

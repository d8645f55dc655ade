/*
 * Gives typed access to the two views of jh_fragment_room_list_wrapper: a sub-tab list and a
 * ViewPager under a LinearLayout root. bind looks up both ids before checking either one, then
 * throws a single generic NullPointerException if either is absent.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.mltech.cyrerex.R;

/** The views of layout jh_fragment_room_list_wrapper. */
public final class JhFragmentRoomListWrapperBinding implements ViewBinding {
  /**
   * The root; bind casts it to LinearLayout, unlike the room list bindings, which use FrameLayout.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final RecyclerView rvSubTab;
  @NonNull public final ViewPager viewPager;

  private JhFragmentRoomListWrapperBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSubTab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rvSubTab = rvSubTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JhFragmentRoomListWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JhFragmentRoomListWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind requires. parent, if
    // given, must be non-null for the attach branch below.
    View root = inflater.inflate(R.layout.jh_fragment_room_list_wrapper, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Both lookups run before any check, so a missing view is detected only after both searches. The
   * ids here are camelCase (rvSubTab, viewPager), unlike the snake_case ids in the sibling
   * bindings.
   */
  @NonNull
  public static JhFragmentRoomListWrapperBinding bind(@NonNull View rootView) {
    RecyclerView rvSubTab = ViewBindings.findChildViewById(rootView, R.id.rvSubTab);
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
    // The message names the layout but not which of the two ids was absent, so checking the XML
    // means looking for both.
    if (rvSubTab == null || viewPager == null) {
      throw new NullPointerException("Missing required view in jh_fragment_room_list_wrapper");
    }
    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new JhFragmentRoomListWrapperBinding((LinearLayout) rootView, rvSubTab, viewPager);
  }
}

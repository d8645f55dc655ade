/*
 * Concrete binding for fragment_main. The constructor gathers the layout's views into an indexed
 * array with mapBindings and passes them on to the abstract parent's fields. A single dirty flag
 * drives the framework's rebind cycle: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set. No variables or
 * observable fields exist, so a bind pass changes no view.
 */
package com.cydanix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mltech.cyrerex.R;
import com.cydanix.view.banner.Banner;
import com.daltavia.business.moment.view.FriendFloatLivingView;
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateButton;

public class FragmentMainBindingImpl extends FragmentMainBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root view, so
   * the 16 ids fill slots 1 to 16 and the array needs 17 entries.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * -1L sets every bit before the first invalidateAll. Any nonzero value means a rebind is
   * pending, and every read and write is synchronized on this.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tab_content, 1);
    sViewsWithIds.put(R.id.garden_tab_content, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.navigation_divider_view, 4);
    sViewsWithIds.put(R.id.bottom_navigation_bar_bg, 5);
    sViewsWithIds.put(R.id.bottom_navigation_bar, 6);
    sViewsWithIds.put(R.id.iv_party_tt, 7);
    sViewsWithIds.put(R.id.svga_party_tt, 8);
    sViewsWithIds.put(R.id.delete_msg_layout, 9);
    sViewsWithIds.put(R.id.ll_all_check, 10);
    sViewsWithIds.put(R.id.iv_all_check, 11);
    sViewsWithIds.put(R.id.btn_delete_msg, 12);
    sViewsWithIds.put(R.id.btn_cancel_delete, 13);
    sViewsWithIds.put(R.id.image_take_shot, 14);
    sViewsWithIds.put(R.id.ff_view, 15);
    sViewsWithIds.put(R.id.banner_home_side_gift, 16);
  }

  public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the 16 slots from sViewsWithIds plus the root. The included-layouts table is null, so
    // mapBindings resolves no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot its id was given in sViewsWithIds. For example, bindings[16] is the
    // view with id banner_home_side_gift, and bindings[0] is the root ConstraintLayout.
    super(bindingComponent, root, 0
        , (Banner) bindings[16]
        , (UiKitBottomNavigationBar) bindings[6]
        , (ImageView) bindings[5]
        , (StateButton) bindings[13]
        , (StateButton) bindings[12]
        , (ConstraintLayout) bindings[0]
        , (FrameLayout) bindings[9]
        , (View) bindings[3]
        , (FriendFloatLivingView) bindings[15]
        , (FrameLayout) bindings[2]
        , (ImageView) bindings[14]
        , (ImageView) bindings[11]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[10]
        , (View) bindings[4]
        , (UiKitSVGAImageView) bindings[8]
        , (FrameLayout) bindings[1]
        );
    // Clears the binding tag on the root; setRootTag then ties this binding to the root view so it
    // can be found from that view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores the id and value and returns true for any input, since no variables are declared to
    // store them in.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to write into views. Clearing the flag under the same lock makes
      // hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}

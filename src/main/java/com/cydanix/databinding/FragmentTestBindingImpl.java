/*
 * Data binding implementation for the fragment_test layout. Its constructor gathers the layout's
 * tagged views into an indexed array with mapBindings, hands thirty of them to the superclass
 * constructor, and keeps the root LinearLayout itself in mboundView0. Rebinding is controlled by
 * one dirty flag under the instance lock: invalidateAll sets it and executeBindings clears it.
 * There are no variables or observed fields that could set it otherwise.
 */
package com.cydanix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mltech.cyrerex.R;
import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.member.common.view.MoreCommonItem;

public class FragmentTestBindingImpl extends FragmentTestBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * The root LinearLayout from slot 0, kept here because the superclass arguments cover only slots
   * 1 to 30.
   */
  @NonNull
  public final LinearLayout mboundView0;

  /**
   * Starts at -1L with every bit set. invalidateAll replaces it with 1L, executeBindings replaces
   * it with 0, and any nonzero value counts as pending.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.test_title_bar, 1);
    sViewsWithIds.put(R.id.item_test_summon_float_then_dialogs, 2);
    sViewsWithIds.put(R.id.item_test_summon_cp_then_float, 3);
    sViewsWithIds.put(R.id.item_test_summon_mic_then_float, 4);
    sViewsWithIds.put(R.id.item_test_game_convene_float, 5);
    sViewsWithIds.put(R.id.item_test_game_convene_fishing, 6);
    sViewsWithIds.put(R.id.item_test_game_convene_mining, 7);
    sViewsWithIds.put(R.id.item_test_game_convene_empty, 8);
    sViewsWithIds.put(R.id.item_test_game_convene_inviting, 9);
    sViewsWithIds.put(R.id.item_test_game_convene_cooldown, 10);
    sViewsWithIds.put(R.id.item_test_bosom_friend_cert_success, 11);
    sViewsWithIds.put(R.id.item_test_cp_cert_success, 12);
    sViewsWithIds.put(R.id.item_test_dress_up_naming, 13);
    sViewsWithIds.put(R.id.item_test_set_naming, 14);
    sViewsWithIds.put(R.id.item_test_family_shop, 15);
    sViewsWithIds.put(R.id.item_test_wealth_lv_up, 16);
    sViewsWithIds.put(R.id.item_test_rank_reward_arrived, 17);
    sViewsWithIds.put(R.id.item_test_rare_fish_float, 18);
    sViewsWithIds.put(R.id.item_test_crystal_gift, 19);
    sViewsWithIds.put(R.id.item_test_cp_cat_feed, 20);
    sViewsWithIds.put(R.id.item_test_chat_open_gift, 21);
    sViewsWithIds.put(R.id.item_test_enter_room_open_gift, 22);
    sViewsWithIds.put(R.id.item_test_relation_freeze_warn, 23);
    sViewsWithIds.put(R.id.item_test_jh_restaurant_invite_mic, 24);
    sViewsWithIds.put(R.id.item_test_jh_restaurant_order_collab, 25);
    sViewsWithIds.put(R.id.item_test_no_fishing_ticket, 26);
    sViewsWithIds.put(R.id.item_test_restart, 27);
    sViewsWithIds.put(R.id.item_test_restart2, 28);
    sViewsWithIds.put(R.id.item_test_reach_relation_big, 29);
    sViewsWithIds.put(R.id.item_test_reach_relation_cp, 30);
  }

  public FragmentTestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  public FragmentTestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order rather than slot order. For example, the
    // first is bindings[11], the view registered for item_test_bosom_friend_cert_success. The last
    // is bindings[1], the view registered for test_title_bar, cast to MemberTitleBar.
    super(bindingComponent, root, 0
        , (MoreCommonItem) bindings[11]
        , (MoreCommonItem) bindings[21]
        , (MoreCommonItem) bindings[20]
        , (MoreCommonItem) bindings[12]
        , (MoreCommonItem) bindings[19]
        , (MoreCommonItem) bindings[13]
        , (MoreCommonItem) bindings[22]
        , (MoreCommonItem) bindings[15]
        , (MoreCommonItem) bindings[10]
        , (MoreCommonItem) bindings[8]
        , (MoreCommonItem) bindings[6]
        , (MoreCommonItem) bindings[5]
        , (MoreCommonItem) bindings[9]
        , (MoreCommonItem) bindings[7]
        , (MoreCommonItem) bindings[24]
        , (MoreCommonItem) bindings[25]
        , (MoreCommonItem) bindings[26]
        , (MoreCommonItem) bindings[17]
        , (MoreCommonItem) bindings[18]
        , (MoreCommonItem) bindings[29]
        , (MoreCommonItem) bindings[30]
        , (MoreCommonItem) bindings[23]
        , (MoreCommonItem) bindings[27]
        , (MoreCommonItem) bindings[28]
        , (MoreCommonItem) bindings[14]
        , (MoreCommonItem) bindings[3]
        , (MoreCommonItem) bindings[2]
        , (MoreCommonItem) bindings[4]
        , (MoreCommonItem) bindings[16]
        , (MemberTitleBar) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's binding tag; setRootTag then ties this binding to root so later lookups
    // from that view find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests the first bind pass.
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
      // Stays true until executeBindings runs, including right after construction, because the
      // constructor calls invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores the id and value and reports success for any input.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag; there are no binding expressions to write into the views.
      mDirtyFlags = 0;
    }
  }
}

/*
 * Binds 32 required views of public_live_dialog_top_menu under a LinearLayout root: 27
 * LinearLayout rows, 2 ImageViews and 3 TextViews. The constructor fills every field through the
 * private find helper in declaration order, so a layout missing any one id cannot produce a
 * binding at all. Several rows come as separate on and off ids, such as ll_game_bgm_on and
 * ll_game_bgm_off, and each is a distinct required view. bind only casts the root and runs the
 * constructor.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mltech.cyrerex.R;

/** Binding for public_live_dialog_top_menu. */
public final class PublicLiveDialogTopMenuBinding implements ViewBinding {
  /**
   * The LinearLayout handed to bind, exposed through getRoot.
   */
  @NonNull private final LinearLayout rootView;
  /**
   * After construction every row field is non-null, since find throws instead of returning null.
   * Whether a row is shown is left to the code that uses this binding.
   */
  @NonNull public final LinearLayout llBottomWays;
  @NonNull public final LinearLayout llClearChat;
  @NonNull public final LinearLayout llClearRoom;
  @NonNull public final LinearLayout llCloseLockRoom;
  @NonNull public final LinearLayout llEndWedding;
  @NonNull public final LinearLayout llFleetMode;
  @NonNull public final LinearLayout llGameBgmOff;
  @NonNull public final LinearLayout llGameBgmOn;
  @NonNull public final LinearLayout llGameSfxOff;
  @NonNull public final LinearLayout llGameSfxOn;
  @NonNull public final LinearLayout llHostRank;
  @NonNull public final LinearLayout llLiveSetting;
  @NonNull public final LinearLayout llMatch;
  @NonNull public final LinearLayout llMinimize;
  @NonNull public final LinearLayout llMountVoice;
  @NonNull public final LinearLayout llMsgDisturbOff;
  @NonNull public final LinearLayout llMsgDisturbOn;
  @NonNull public final LinearLayout llOpenLockRoom;
  @NonNull public final LinearLayout llOpenWeddingHall;
  @NonNull public final LinearLayout llOwnRoomSetting;
  @NonNull public final LinearLayout llQuit;
  @NonNull public final LinearLayout llReport;
  @NonNull public final LinearLayout llResetIncome;
  @NonNull public final LinearLayout llRoomBgManage;
  @NonNull public final LinearLayout llSetting;
  @NonNull public final LinearLayout llSuperCloseRoom;
  @NonNull public final LinearLayout llTransferFamily;
  @NonNull public final ImageView ivMatch;
  @NonNull public final ImageView ivMountVoice;
  @NonNull public final TextView tvFleetMode;
  @NonNull public final TextView tvMatch;
  @NonNull public final TextView tvQuit;

  /**
   * Looks views up in the order the fields are declared, from ll_bottom_ways to tv_quit. If the
   * layout lacked ll_quit, the exception would name ll_quit, and ll_report and every field after
   * it would never be looked up.
   */
  private PublicLiveDialogTopMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    llBottomWays = find(rootView, R.id.ll_bottom_ways);
    llClearChat = find(rootView, R.id.ll_clear_chat);
    llClearRoom = find(rootView, R.id.ll_clear_room);
    llCloseLockRoom = find(rootView, R.id.ll_close_lock_room);
    llEndWedding = find(rootView, R.id.ll_end_wedding);
    llFleetMode = find(rootView, R.id.ll_fleet_mode);
    llGameBgmOff = find(rootView, R.id.ll_game_bgm_off);
    llGameBgmOn = find(rootView, R.id.ll_game_bgm_on);
    llGameSfxOff = find(rootView, R.id.ll_game_sfx_off);
    llGameSfxOn = find(rootView, R.id.ll_game_sfx_on);
    llHostRank = find(rootView, R.id.ll_host_rank);
    llLiveSetting = find(rootView, R.id.ll_live_setting);
    llMatch = find(rootView, R.id.ll_match);
    llMinimize = find(rootView, R.id.ll_minimize);
    llMountVoice = find(rootView, R.id.ll_mount_voice);
    llMsgDisturbOff = find(rootView, R.id.ll_msg_disturb_off);
    llMsgDisturbOn = find(rootView, R.id.ll_msg_disturb_on);
    llOpenLockRoom = find(rootView, R.id.ll_open_lock_room);
    llOpenWeddingHall = find(rootView, R.id.ll_open_wedding_hall);
    llOwnRoomSetting = find(rootView, R.id.ll_own_room_setting);
    llQuit = find(rootView, R.id.ll_quit);
    llReport = find(rootView, R.id.ll_report);
    llResetIncome = find(rootView, R.id.ll_reset_income);
    llRoomBgManage = find(rootView, R.id.ll_room_bg_manage);
    llSetting = find(rootView, R.id.ll_setting);
    llSuperCloseRoom = find(rootView, R.id.ll_super_close_room);
    llTransferFamily = find(rootView, R.id.ll_transfer_family);
    // The two images and three texts are looked up after all 27 rows.
    ivMatch = find(rootView, R.id.iv_match);
    ivMountVoice = find(rootView, R.id.iv_mount_voice);
    tvFleetMode = find(rootView, R.id.tv_fleet_mode);
    tvMatch = find(rootView, R.id.tv_match);
    tvQuit = find(rootView, R.id.tv_quit);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * Same logic as the helper in the edit-room-name binding, each class keeping its own private
   * copy. findViewById also matches root itself, and the caller's field type decides the unchecked
   * cast to V.
   */
  private static <V extends View> V find(View root, int id) {
    V v = root.findViewById(id);
    if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return v;
  }

  @NonNull public static PublicLiveDialogTopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so inflate returns the layout root rather than
    // parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.public_live_dialog_top_menu, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static PublicLiveDialogTopMenuBinding bind(@NonNull View rootView) {
    // The cast runs before the constructor's 32 lookups, so a root that is not a LinearLayout
    // fails first with ClassCastException.
    return new PublicLiveDialogTopMenuBinding((LinearLayout) rootView);
  }
}

/*
 * Inflates dialog_find_male_guest and keeps typed references to its LinearLayout root and thirteen
 * required children, including a RecyclerView and a FrameLayout. bind looks them up one by one in
 * field order inside a labeled block, keeping the current id in a local; the first lookup that
 * returns null breaks out, and the id left behind is turned into a resource name for the thrown
 * NullPointerException. Only when every lookup succeeds is the private constructor called, which
 * just stores the references, so a returned binding always has all thirteen fields set.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for dialog_find_male_guest. */
public final class DialogFindMaleGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final LinearLayout layoutTimes;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvExtraTimes;

  @NonNull
  public final ImageView ivExtraTimesInfo;

  @NonNull
  public final RecyclerView rvGuests;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final FrameLayout btnAction;

  @NonNull
  public final LinearLayout layoutSayHi;

  @NonNull
  public final TextView scoreBadge;

  @NonNull
  public final LinearLayout layoutRefresh;

  @NonNull
  public final LinearLayout llSayHiSetting;

  /**
   * Private and unchecked; bind is its only caller and passes it only views it has already found.
   */
  private DialogFindMaleGuestBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView tvRank, @NonNull LinearLayout layoutTimes, @NonNull TextView tvRemainCount, @NonNull TextView tvExtraTimes, @NonNull ImageView ivExtraTimesInfo, @NonNull RecyclerView rvGuests, @NonNull TextView tvCountdown, @NonNull FrameLayout btnAction, @NonNull LinearLayout layoutSayHi, @NonNull TextView scoreBadge, @NonNull LinearLayout layoutRefresh, @NonNull LinearLayout llSayHiSetting) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvRank = tvRank;
    this.layoutTimes = layoutTimes;
    this.tvRemainCount = tvRemainCount;
    this.tvExtraTimes = tvExtraTimes;
    this.ivExtraTimesInfo = ivExtraTimesInfo;
    this.rvGuests = rvGuests;
    this.tvCountdown = tvCountdown;
    this.btnAction = btnAction;
    this.layoutSayHi = layoutSayHi;
    this.scoreBadge = scoreBadge;
    this.layoutRefresh = layoutRefresh;
    this.llSayHiSetting = llSayHiSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindMaleGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call so parent only supplies layout params; the view is
    // attached by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_find_male_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindMaleGuestBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it is the id of the first missing
    // view.
    int id;
    missingId: {
      // Order matters for the error only: if btn_close and tv_rank were both missing, btn_close
      // alone would be reported.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }
      id = R.id.layout_times;
      LinearLayout layoutTimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimes == null) {
        break missingId;
      }
      id = R.id.tv_remain_count;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }
      id = R.id.tv_extra_times;
      TextView tvExtraTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraTimes == null) {
        break missingId;
      }
      id = R.id.iv_extra_times_info;
      ImageView ivExtraTimesInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraTimesInfo == null) {
        break missingId;
      }
      id = R.id.rv_guests;
      // The result is cast to RecyclerView on assignment; a view of another class at rv_guests
      // throws ClassCastException here instead of the missing-view error.
      RecyclerView rvGuests = ViewBindings.findChildViewById(rootView, id);
      if (rvGuests == null) {
        break missingId;
      }
      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }
      id = R.id.btn_action;
      // btn_action is bound as a FrameLayout, so the layout must keep that class or this
      // assignment fails.
      FrameLayout btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }
      id = R.id.layout_say_hi;
      LinearLayout layoutSayHi = ViewBindings.findChildViewById(rootView, id);
      if (layoutSayHi == null) {
        break missingId;
      }
      id = R.id.score_badge;
      TextView scoreBadge = ViewBindings.findChildViewById(rootView, id);
      if (scoreBadge == null) {
        break missingId;
      }
      id = R.id.layout_refresh;
      LinearLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }
      id = R.id.ll_say_hi_setting;
      LinearLayout llSayHiSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSayHiSetting == null) {
        break missingId;
      }
      // All thirteen lookups have succeeded; the root must be a LinearLayout for this cast.
      return new DialogFindMaleGuestBinding((LinearLayout) rootView, btnClose, tvRank, layoutTimes, tvRemainCount, tvExtraTimes, ivExtraTimesInfo, rvGuests, tvCountdown, btnAction, layoutSayHi, scoreBadge, layoutRefresh, llSayHiSetting);
    }
    // getResourceName gives the package:type/entry form; a missing ll_say_hi_setting, the last
    // lookup, yields a message ending in id/ll_say_hi_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the children of the public_live_top_view layout to typed fields, so callers reach the
 * room title, tags, entry buttons and audience avatars without repeated lookups. Callers get an
 * instance from inflate, which builds the layout and passes its root to bind, or they call bind
 * directly on a root that is already inflated. bind looks up every child by id in a fixed order
 * and stops at the first one it cannot find. It then throws a NullPointerException that names that
 * resource. When every lookup succeeds, the private constructor stores the root LinearLayout and
 * each child in final fields, so the set of views stays fixed for the life of the binding.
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
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;
import com.cydanix.dranolor.dranolor_api.view.MusicEnterView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

/** Binding for public_live_top_view: the room top bar's title, tags, entries and audience avatars. */
public final class PublicLiveTopViewBinding implements ViewBinding {
  /**
   * Private and final, and readable only through getRoot. bind casts it to LinearLayout, so the
   * layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * Each public field below is final and is set once by the constructor. Its value comes from a
   * view that bind has already found to be non-null, so callers can use these fields without null
   * checks for as long as the binding exists.
   */
  @NonNull
  public final TextView tvRoomTitle;
  @NonNull
  public final ImageView ivLock;
  @NonNull
  public final ImageView ivFamilyGrade;
  @NonNull
  public final ImageView ivManage;
  @NonNull
  public final TextView tvFollow;
  @NonNull
  public final LinearLayout layoutWeddingTitle;
  @NonNull
  public final TextView tvWeddingTitle;
  @NonNull
  public final TextView tvWeddingRoomId;
  @NonNull
  public final TextView tvWeddingOnline;
  @NonNull
  public final TextView tvRoomId;
  @NonNull
  public final LinearLayout layoutPrettyId;
  @NonNull
  public final TextView tvPrettyId;
  /**
   * Declared as plain View, like the other view-prefixed fields, so callers can use only the base
   * View API on it unless they cast it.
   */
  @NonNull
  public final View viewTagBackground;
  @NonNull
  public final TextView tvGameTag;
  @NonNull
  public final TextView tvSubTags;
  @NonNull
  public final View viewChangeRoomType;
  @NonNull
  public final ImageView ivChangeRoomType;
  @NonNull
  public final TextView tvRoomType;
  @NonNull
  public final ImageView ivRoomTypeArrow;
  @NonNull
  public final TextView tvKtvSubType;
  @NonNull
  public final TextView tvNotice;
  @NonNull
  public final TextView tvWhiteRoomMode;
  @NonNull
  public final ImageView ivFamily;
  @NonNull
  public final TextView tvApplyJoin;
  @NonNull
  public final LinearLayout layoutMicTaskTip;
  @NonNull
  public final MusicEnterView musicEnterView;
  /**
   * StateLinearLayout comes from the uikit library, and both layoutImmersion and layoutKtvState
   * use it. Their icon and text children are bound as separate fields rather than reached through
   * the layout.
   */
  @NonNull
  public final StateLinearLayout layoutImmersion;
  @NonNull
  public final ImageView ivImmersion;
  @NonNull
  public final TextView tvImmersion;
  @NonNull
  public final StateLinearLayout layoutKtvState;
  @NonNull
  public final ImageView ivKtvMode;
  @NonNull
  public final ImageView ivKtvWeekRank;
  @NonNull
  public final ImageView ivCpSpace;
  @NonNull
  public final ImageView ivGameEntry;
  @NonNull
  public final View viewFamilyTask;
  @NonNull
  public final ImageView ivFamilyTaskTip;
  @NonNull
  public final View viewFamilyShop;
  @NonNull
  public final View viewHallEntry;
  @NonNull
  public final View viewHiddenEntry;
  @NonNull
  public final LinearLayout layoutAudience;
  @NonNull
  public final ImageView ivAudience1;
  @NonNull
  public final ImageView ivAudience2;
  @NonNull
  public final ImageView ivAudience3;
  @NonNull
  public final TextView tvAudienceCount;

  /**
   * Only bind calls this, and only after every lookup has succeeded. Many parameters share a type,
   * so an argument put in the wrong position in that call would still compile and would quietly
   * wire one TextView or ImageView to another field. Keep the parameter list and the call in bind
   * in step.
   */
  private PublicLiveTopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRoomTitle, @NonNull ImageView ivLock, @NonNull ImageView ivFamilyGrade, @NonNull ImageView ivManage, @NonNull TextView tvFollow, @NonNull LinearLayout layoutWeddingTitle, @NonNull TextView tvWeddingTitle, @NonNull TextView tvWeddingRoomId, @NonNull TextView tvWeddingOnline, @NonNull TextView tvRoomId, @NonNull LinearLayout layoutPrettyId, @NonNull TextView tvPrettyId, @NonNull View viewTagBackground, @NonNull TextView tvGameTag, @NonNull TextView tvSubTags, @NonNull View viewChangeRoomType, @NonNull ImageView ivChangeRoomType, @NonNull TextView tvRoomType, @NonNull ImageView ivRoomTypeArrow, @NonNull TextView tvKtvSubType, @NonNull TextView tvNotice, @NonNull TextView tvWhiteRoomMode, @NonNull ImageView ivFamily, @NonNull TextView tvApplyJoin, @NonNull LinearLayout layoutMicTaskTip, @NonNull MusicEnterView musicEnterView, @NonNull StateLinearLayout layoutImmersion, @NonNull ImageView ivImmersion, @NonNull TextView tvImmersion, @NonNull StateLinearLayout layoutKtvState, @NonNull ImageView ivKtvMode, @NonNull ImageView ivKtvWeekRank, @NonNull ImageView ivCpSpace, @NonNull ImageView ivGameEntry, @NonNull View viewFamilyTask, @NonNull ImageView ivFamilyTaskTip, @NonNull View viewFamilyShop, @NonNull View viewHallEntry, @NonNull View viewHiddenEntry, @NonNull LinearLayout layoutAudience, @NonNull ImageView ivAudience1, @NonNull ImageView ivAudience2, @NonNull ImageView ivAudience3, @NonNull TextView tvAudienceCount) {
    this.rootView = rootView;
    this.tvRoomTitle = tvRoomTitle;
    this.ivLock = ivLock;
    this.ivFamilyGrade = ivFamilyGrade;
    this.ivManage = ivManage;
    this.tvFollow = tvFollow;
    this.layoutWeddingTitle = layoutWeddingTitle;
    this.tvWeddingTitle = tvWeddingTitle;
    this.tvWeddingRoomId = tvWeddingRoomId;
    this.tvWeddingOnline = tvWeddingOnline;
    this.tvRoomId = tvRoomId;
    this.layoutPrettyId = layoutPrettyId;
    this.tvPrettyId = tvPrettyId;
    this.viewTagBackground = viewTagBackground;
    this.tvGameTag = tvGameTag;
    this.tvSubTags = tvSubTags;
    this.viewChangeRoomType = viewChangeRoomType;
    this.ivChangeRoomType = ivChangeRoomType;
    this.tvRoomType = tvRoomType;
    this.ivRoomTypeArrow = ivRoomTypeArrow;
    this.tvKtvSubType = tvKtvSubType;
    this.tvNotice = tvNotice;
    this.tvWhiteRoomMode = tvWhiteRoomMode;
    this.ivFamily = ivFamily;
    this.tvApplyJoin = tvApplyJoin;
    this.layoutMicTaskTip = layoutMicTaskTip;
    this.musicEnterView = musicEnterView;
    this.layoutImmersion = layoutImmersion;
    this.ivImmersion = ivImmersion;
    this.tvImmersion = tvImmersion;
    this.layoutKtvState = layoutKtvState;
    this.ivKtvMode = ivKtvMode;
    this.ivKtvWeekRank = ivKtvWeekRank;
    this.ivCpSpace = ivCpSpace;
    this.ivGameEntry = ivGameEntry;
    this.viewFamilyTask = viewFamilyTask;
    this.ivFamilyTaskTip = ivFamilyTaskTip;
    this.viewFamilyShop = viewFamilyShop;
    this.viewHallEntry = viewHallEntry;
    this.viewHiddenEntry = viewHiddenEntry;
    this.layoutAudience = layoutAudience;
    this.ivAudience1 = ivAudience1;
    this.ivAudience2 = ivAudience2;
    this.ivAudience3 = ivAudience3;
    this.tvAudienceCount = tvAudienceCount;
  }

  /**
   * Returns the same view passed to bind, which is the inflated layout's root when inflate was
   * used.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false, because addView is then called on it directly.
   */
  @NonNull
  public static PublicLiveTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout parameters for the new root.
    // LayoutInflater then returns the inflated root itself rather than parent, and bind needs the
    // root as its argument.
    View root = inflater.inflate(R.layout.public_live_top_view, parent, false);
    // Adding the view after inflation gives the same attached result while keeping a reference to
    // the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws here, even though the root may already have been
    // added to parent on the line above.
    return bind(root);
  }

  /**
   * Builds a binding from an existing root. The root must be a LinearLayout, or the cast in the
   * return throws ClassCastException after all the lookups have run.
   */
  @NonNull
  public static PublicLiveTopViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step stores its id in id before searching, then breaks out of this block if the result
    // is null; only a full pass reaches the return inside it. For example, if iv_lock is absent,
    // tv_room_title is found, id becomes R.id.iv_lock, the lookup returns null, and the break
    // leaves id at that value for the message. None of the later ids are searched.
    missingId: {
      id = R.id.tv_room_title;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view there
      // has the id. The result is cast to the declared local type, so a view of another class
      // under that id throws ClassCastException instead of reaching the null check.
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }
      id = R.id.iv_family_grade;
      ImageView ivFamilyGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyGrade == null) {
        break missingId;
      }
      id = R.id.iv_manage;
      ImageView ivManage = ViewBindings.findChildViewById(rootView, id);
      if (ivManage == null) {
        break missingId;
      }
      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }
      id = R.id.layout_wedding_title;
      LinearLayout layoutWeddingTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeddingTitle == null) {
        break missingId;
      }
      id = R.id.tv_wedding_title;
      TextView tvWeddingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeddingTitle == null) {
        break missingId;
      }
      id = R.id.tv_wedding_room_id;
      TextView tvWeddingRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvWeddingRoomId == null) {
        break missingId;
      }
      id = R.id.tv_wedding_online;
      TextView tvWeddingOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvWeddingOnline == null) {
        break missingId;
      }
      id = R.id.tv_room_id;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }
      id = R.id.layout_pretty_id;
      LinearLayout layoutPrettyId = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrettyId == null) {
        break missingId;
      }
      id = R.id.tv_pretty_id;
      TextView tvPrettyId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrettyId == null) {
        break missingId;
      }
      id = R.id.view_tag_background;
      View viewTagBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewTagBackground == null) {
        break missingId;
      }
      id = R.id.tv_game_tag;
      TextView tvGameTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTag == null) {
        break missingId;
      }
      id = R.id.tv_sub_tags;
      TextView tvSubTags = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTags == null) {
        break missingId;
      }
      id = R.id.view_change_room_type;
      View viewChangeRoomType = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeRoomType == null) {
        break missingId;
      }
      id = R.id.iv_change_room_type;
      ImageView ivChangeRoomType = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeRoomType == null) {
        break missingId;
      }
      id = R.id.tv_room_type;
      TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }
      id = R.id.iv_room_type_arrow;
      ImageView ivRoomTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomTypeArrow == null) {
        break missingId;
      }
      id = R.id.tv_ktv_sub_type;
      TextView tvKtvSubType = ViewBindings.findChildViewById(rootView, id);
      if (tvKtvSubType == null) {
        break missingId;
      }
      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }
      id = R.id.tv_white_room_mode;
      TextView tvWhiteRoomMode = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteRoomMode == null) {
        break missingId;
      }
      id = R.id.iv_family;
      ImageView ivFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivFamily == null) {
        break missingId;
      }
      id = R.id.tv_apply_join;
      TextView tvApplyJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyJoin == null) {
        break missingId;
      }
      id = R.id.layout_mic_task_tip;
      LinearLayout layoutMicTaskTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutMicTaskTip == null) {
        break missingId;
      }
      id = R.id.music_enter_view;
      MusicEnterView musicEnterView = ViewBindings.findChildViewById(rootView, id);
      if (musicEnterView == null) {
        break missingId;
      }
      id = R.id.layout_immersion;
      StateLinearLayout layoutImmersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutImmersion == null) {
        break missingId;
      }
      id = R.id.iv_immersion;
      ImageView ivImmersion = ViewBindings.findChildViewById(rootView, id);
      if (ivImmersion == null) {
        break missingId;
      }
      id = R.id.tv_immersion;
      TextView tvImmersion = ViewBindings.findChildViewById(rootView, id);
      if (tvImmersion == null) {
        break missingId;
      }
      id = R.id.layout_ktv_state;
      StateLinearLayout layoutKtvState = ViewBindings.findChildViewById(rootView, id);
      if (layoutKtvState == null) {
        break missingId;
      }
      id = R.id.iv_ktv_mode;
      ImageView ivKtvMode = ViewBindings.findChildViewById(rootView, id);
      if (ivKtvMode == null) {
        break missingId;
      }
      id = R.id.iv_ktv_week_rank;
      ImageView ivKtvWeekRank = ViewBindings.findChildViewById(rootView, id);
      if (ivKtvWeekRank == null) {
        break missingId;
      }
      id = R.id.iv_cp_space;
      ImageView ivCpSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivCpSpace == null) {
        break missingId;
      }
      id = R.id.iv_game_entry;
      ImageView ivGameEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivGameEntry == null) {
        break missingId;
      }
      id = R.id.view_family_task;
      View viewFamilyTask = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyTask == null) {
        break missingId;
      }
      id = R.id.iv_family_task_tip;
      ImageView ivFamilyTaskTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyTaskTip == null) {
        break missingId;
      }
      id = R.id.view_family_shop;
      View viewFamilyShop = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyShop == null) {
        break missingId;
      }
      id = R.id.view_hall_entry;
      View viewHallEntry = ViewBindings.findChildViewById(rootView, id);
      if (viewHallEntry == null) {
        break missingId;
      }
      id = R.id.view_hidden_entry;
      View viewHiddenEntry = ViewBindings.findChildViewById(rootView, id);
      if (viewHiddenEntry == null) {
        break missingId;
      }
      id = R.id.layout_audience;
      LinearLayout layoutAudience = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudience == null) {
        break missingId;
      }
      id = R.id.iv_audience1;
      ImageView ivAudience1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAudience1 == null) {
        break missingId;
      }
      id = R.id.iv_audience2;
      ImageView ivAudience2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAudience2 == null) {
        break missingId;
      }
      id = R.id.iv_audience3;
      ImageView ivAudience3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAudience3 == null) {
        break missingId;
      }
      id = R.id.tv_audience_count;
      TextView tvAudienceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAudienceCount == null) {
        break missingId;
      }
      // Reached only when every lookup returned non-null. The arguments follow the constructor's
      // parameter order one for one.
      return new PublicLiveTopViewBinding((LinearLayout) rootView, tvRoomTitle, ivLock, ivFamilyGrade, ivManage, tvFollow, layoutWeddingTitle, tvWeddingTitle, tvWeddingRoomId, tvWeddingOnline, tvRoomId, layoutPrettyId, tvPrettyId, viewTagBackground, tvGameTag, tvSubTags, viewChangeRoomType, ivChangeRoomType, tvRoomType, ivRoomTypeArrow, tvKtvSubType, tvNotice, tvWhiteRoomMode, ivFamily, tvApplyJoin, layoutMicTaskTip, musicEnterView, layoutImmersion, ivImmersion, tvImmersion, layoutKtvState, ivKtvMode, ivKtvWeekRank, ivCpSpace, ivGameEntry, viewFamilyTask, ivFamilyTaskTip, viewFamilyShop, viewHallEntry, viewHiddenEntry, layoutAudience, ivAudience1, ivAudience2, ivAudience3, tvAudienceCount);
    }
    // Turns the integer id left by the break into its resource name, so the message says which
    // child of the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports any missing view the same way, as a NullPointerException whose message ends with
    // that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

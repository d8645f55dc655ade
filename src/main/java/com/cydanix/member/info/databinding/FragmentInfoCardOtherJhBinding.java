/*
 * Binds the views of fragment_info_card_other_jh by hand. inflate builds the layout, attaches it
 * if asked, and passes its root to the private constructor, which looks up each field by id once.
 * Callers then use the public fields and getRoot.
 */
package com.cydanix.member.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrerex.member.common.widget.JhGardenProfileCardView;
import com.mltech.cyrerex.R;

/** Views of fragment_info_card_other_jh: pledge, garden card, family and honor titles of another member. */
public final class FragmentInfoCardOtherJhBinding implements ViewBinding {
  @NonNull private final NestedScrollView rootView;
  @NonNull public final TextView tvPledge;
  @NonNull public final JhGardenProfileCardView gardenProfileCard;
  @NonNull public final LinearLayout familyTitleLayout;
  @NonNull public final LinearLayout familyInfoLayout;
  @NonNull public final ImageView ivFamilyAvatar;
  @NonNull public final TextView tvFamilyName;
  @NonNull public final TextView tvFamilyRole;
  @NonNull public final TextView tvFamilyMemberCount;
  @NonNull public final TextView tvFamilyRankWeek;
  @NonNull public final TextView btnEnterFamilyRoom;
  @NonNull public final LinearLayout familyExtraLayout;
  @NonNull public final TextView tvTitleCount;
  @NonNull public final RecyclerView rvTitles;
  @NonNull public final TextView titleEmptyView;

  /**
   * Each lookup searches root's tree once. The layout must contain every id, since findViewById
   * gives null for an absent one.
   */
  private FragmentInfoCardOtherJhBinding(@NonNull NestedScrollView root) {
    rootView = root;
    tvPledge = root.findViewById(R.id.tv_pledge);
    gardenProfileCard = root.findViewById(R.id.garden_profile_card);
    familyTitleLayout = root.findViewById(R.id.family_title_layout);
    familyInfoLayout = root.findViewById(R.id.family_info_layout);
    ivFamilyAvatar = root.findViewById(R.id.iv_family_avatar);
    tvFamilyName = root.findViewById(R.id.tv_family_name);
    tvFamilyRole = root.findViewById(R.id.tv_family_role);
    tvFamilyMemberCount = root.findViewById(R.id.tv_family_member_count);
    tvFamilyRankWeek = root.findViewById(R.id.tv_family_rank_week);
    btnEnterFamilyRoom = root.findViewById(R.id.btn_enter_family_room);
    familyExtraLayout = root.findViewById(R.id.family_extra_layout);
    tvTitleCount = root.findViewById(R.id.tv_title_count);
    rvTitles = root.findViewById(R.id.rv_titles);
    titleEmptyView = root.findViewById(R.id.title_empty_view);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The same NestedScrollView that inflate received; this is the view to add to a container or
    // to return from onCreateView.
    return rootView;
  }

  @NonNull
  public static FragmentInfoCardOtherJhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build the root's layout params, and
    // it returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_info_card_other_jh, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) parent.addView(root);
    // The layout's root must be a NestedScrollView, or this cast throws ClassCastException.
    return new FragmentInfoCardOtherJhBinding((NestedScrollView) root);
  }
}

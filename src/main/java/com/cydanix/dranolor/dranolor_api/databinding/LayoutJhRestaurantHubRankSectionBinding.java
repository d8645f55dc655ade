/*
 * Binds layout_jh_restaurant_hub_rank_section, a LinearLayout root with a family group and a
 * personal group. Each group is made of a btn view, a btn enter view and three avatar images.
 * inflate creates the tree and passes its root to bind. bind looks up the ten views in a fixed
 * order, stops at the first missing one and, if all are present, builds the binding through the
 * private constructor. The binding only stores references; filling the avatars and texts is left
 * to its callers.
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

/** Binding for layout_jh_restaurant_hub_rank_section: the family and personal rank entries with their top three avatars. */
public final class LayoutJhRestaurantHubRankSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four btn fields are declared as TextView. The layout must use a TextView or a subclass for
   * each of them, or the assignment in bind fails.
   */
  @NonNull
  public final TextView btnHubRankFamily;

  @NonNull
  public final TextView btnHubRankFamilyEnter;

  @NonNull
  public final TextView btnHubRankPersonal;

  @NonNull
  public final TextView btnHubRankPersonalEnter;

  /**
   * The avatars are numbered 1 to 3 per group, matching the _1 to _3 suffixes of their IDs.
   */
  @NonNull
  public final ImageView avatarHubRankFamily1;

  @NonNull
  public final ImageView avatarHubRankFamily2;

  @NonNull
  public final ImageView avatarHubRankFamily3;

  @NonNull
  public final ImageView avatarHubRankPersonal1;

  @NonNull
  public final ImageView avatarHubRankPersonal2;

  @NonNull
  public final ImageView avatarHubRankPersonal3;

  private LayoutJhRestaurantHubRankSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnHubRankFamily, @NonNull TextView btnHubRankFamilyEnter, @NonNull TextView btnHubRankPersonal, @NonNull TextView btnHubRankPersonalEnter, @NonNull ImageView avatarHubRankFamily1, @NonNull ImageView avatarHubRankFamily2, @NonNull ImageView avatarHubRankFamily3, @NonNull ImageView avatarHubRankPersonal1, @NonNull ImageView avatarHubRankPersonal2, @NonNull ImageView avatarHubRankPersonal3) {
    this.rootView = rootView;
    this.btnHubRankFamily = btnHubRankFamily;
    this.btnHubRankFamilyEnter = btnHubRankFamilyEnter;
    this.btnHubRankPersonal = btnHubRankPersonal;
    this.btnHubRankPersonalEnter = btnHubRankPersonalEnter;
    this.avatarHubRankFamily1 = avatarHubRankFamily1;
    this.avatarHubRankFamily2 = avatarHubRankFamily2;
    this.avatarHubRankFamily3 = avatarHubRankFamily3;
    this.avatarHubRankPersonal1 = avatarHubRankPersonal1;
    this.avatarHubRankPersonal2 = avatarHubRankPersonal2;
    this.avatarHubRankPersonal3 = avatarHubRankPersonal3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No single-argument inflate exists here; pass a null parent with attachToParent false to
   * inflate standalone. With attachToParent true, the parent must be non-null.
   */
  @NonNull
  public static LayoutJhRestaurantHubRankSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_jh_restaurant_hub_rank_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJhRestaurantHubRankSectionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still holding the ID just searched.
    // This lets the code after the block report the right view without a separate variable per
    // view.
    missingId: {
      id = R.id.btn_hub_rank_family;
      TextView btnHubRankFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnHubRankFamily == null) {
        break missingId;
      }
      id = R.id.btn_hub_rank_family_enter;
      TextView btnHubRankFamilyEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnHubRankFamilyEnter == null) {
        break missingId;
      }
      id = R.id.btn_hub_rank_personal;
      TextView btnHubRankPersonal = ViewBindings.findChildViewById(rootView, id);
      if (btnHubRankPersonal == null) {
        break missingId;
      }
      id = R.id.btn_hub_rank_personal_enter;
      TextView btnHubRankPersonalEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnHubRankPersonalEnter == null) {
        break missingId;
      }
      // The family avatars are looked up after all four text views. If avatar_hub_rank_family_2 is
      // absent, for example, the lookups for family avatar 3 and all personal avatars never run,
      // and the message names avatar_hub_rank_family_2.
      id = R.id.avatar_hub_rank_family_1;
      ImageView avatarHubRankFamily1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarHubRankFamily1 == null) {
        break missingId;
      }
      id = R.id.avatar_hub_rank_family_2;
      ImageView avatarHubRankFamily2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarHubRankFamily2 == null) {
        break missingId;
      }
      id = R.id.avatar_hub_rank_family_3;
      ImageView avatarHubRankFamily3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarHubRankFamily3 == null) {
        break missingId;
      }
      id = R.id.avatar_hub_rank_personal_1;
      ImageView avatarHubRankPersonal1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarHubRankPersonal1 == null) {
        break missingId;
      }
      id = R.id.avatar_hub_rank_personal_2;
      ImageView avatarHubRankPersonal2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarHubRankPersonal2 == null) {
        break missingId;
      }
      id = R.id.avatar_hub_rank_personal_3;
      ImageView avatarHubRankPersonal3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarHubRankPersonal3 == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeeded. The LinearLayout cast assumes that root type.
      return new LayoutJhRestaurantHubRankSectionBinding((LinearLayout) rootView, btnHubRankFamily, btnHubRankFamilyEnter, btnHubRankPersonal, btnHubRankPersonalEnter, avatarHubRankFamily1, avatarHubRankFamily2, avatarHubRankFamily3, avatarHubRankPersonal1, avatarHubRankPersonal2, avatarHubRankPersonal3);
    }
    // Reachable only through a break, so id always holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

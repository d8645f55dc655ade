/*
 * Binds the five views of the double entry layout after they are merged straight into a caller's
 * parent: three avatar images plus a coin text and a count text. inflate attaches the layout's
 * children to parent at once and then binds against parent itself, so getRoot returns that parent
 * rather than a new view. bind runs ordered id lookups and throws on the first one that is
 * missing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.TextView;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for the merge layout drano_lor_jh_fishing_double_entry, inflated into its parent. */
public final class DranoLorJhFishingDoubleEntryBinding implements ViewBinding {
  /**
   * A plain View with no cast, since the merged children have no root element of their own; after
   * inflate it is the parent that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivJhFishingDoubleEntryAvatar1;

  @NonNull
  public final ImageView ivJhFishingDoubleEntryAvatar2;

  @NonNull
  public final ImageView ivJhFishingDoubleEntryAvatar3;

  @NonNull
  public final TextView tvJhFishingDoubleEntryCoin;

  @NonNull
  public final TextView tvJhFishingDoubleEntryCount;

  private DranoLorJhFishingDoubleEntryBinding(@NonNull View rootView, @NonNull ImageView ivJhFishingDoubleEntryAvatar1, @NonNull ImageView ivJhFishingDoubleEntryAvatar2, @NonNull ImageView ivJhFishingDoubleEntryAvatar3, @NonNull TextView tvJhFishingDoubleEntryCoin, @NonNull TextView tvJhFishingDoubleEntryCount) {
    this.rootView = rootView;
    this.ivJhFishingDoubleEntryAvatar1 = ivJhFishingDoubleEntryAvatar1;
    this.ivJhFishingDoubleEntryAvatar2 = ivJhFishingDoubleEntryAvatar2;
    this.ivJhFishingDoubleEntryAvatar3 = ivJhFishingDoubleEntryAvatar3;
    this.tvJhFishingDoubleEntryCoin = tvJhFishingDoubleEntryCoin;
    this.tvJhFishingDoubleEntryCount = tvJhFishingDoubleEntryCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoLorJhFishingDoubleEntryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to the non-null parent, which a merge layout needs. Each
    // call adds another copy of the children to parent.
    inflater.inflate(R.layout.drano_lor_jh_fishing_double_entry, parent);
    // Binds against parent, so the search covers all of its children, including any it held before
    // this inflation.
    return bind(parent);
  }

  @NonNull
  public static DranoLorJhFishingDoubleEntryBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so it names the absent view if the block below is left by a break.
    int id;
    // Any null lookup breaks out at once. For example, if only avatar3 is absent, the first two
    // lookups succeed and id ends as R.id.iv_jh_fishing_double_entry_avatar3.
    missingId: {
      id = R.id.iv_jh_fishing_double_entry_avatar1;
      ImageView ivJhFishingDoubleEntryAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivJhFishingDoubleEntryAvatar1 == null) {
        break missingId;
      }
      id = R.id.iv_jh_fishing_double_entry_avatar2;
      ImageView ivJhFishingDoubleEntryAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivJhFishingDoubleEntryAvatar2 == null) {
        break missingId;
      }
      id = R.id.iv_jh_fishing_double_entry_avatar3;
      ImageView ivJhFishingDoubleEntryAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivJhFishingDoubleEntryAvatar3 == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_double_entry_coin;
      TextView tvJhFishingDoubleEntryCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingDoubleEntryCoin == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_double_entry_count;
      TextView tvJhFishingDoubleEntryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingDoubleEntryCount == null) {
        break missingId;
      }
      return new DranoLorJhFishingDoubleEntryBinding(rootView, ivJhFishingDoubleEntryAvatar1, ivJhFishingDoubleEntryAvatar2, ivJhFishingDoubleEntryAvatar3, tvJhFishingDoubleEntryCoin, tvJhFishingDoubleEntryCount);
    }
    // Resolves that id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

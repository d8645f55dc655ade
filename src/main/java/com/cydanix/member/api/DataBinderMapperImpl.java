/*
 * Maps the module's two data-binding layouts to their binding classes. getDataBinder first turns
 * the resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag to pick the implementation. getLayoutId does the reverse, from tag to resource id.
 * The mapper names no BR fields and no dependent mappers.
 */
package com.cydanix.member.api;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.api.databinding.FragmentJhHonorTitleBindingImpl;
import com.cydanix.member.api.databinding.FragmentMemberMineJhBindingImpl;
import com.mltech.cyrerex.R;

import java.util.Collections;
import java.util.List;

/** The member module's data-binding mapper: the binding class for each of its data-binding layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key. getDataBinder
   * reads that 0 as a layout that is not this module's.
   */
  private static final int LAYOUT_FRAGMENTMEMBERMINEJH = 1;
  private static final int LAYOUT_FRAGMENTJHHONORTITLE = 2;
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_mine_jh, LAYOUT_FRAGMENTMEMBERMINEJH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jh_honor_title, LAYOUT_FRAGMENTJHHONORTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int local = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Not one of this module's layouts, so it returns null and the caller can look elsewhere.
    if (local == 0) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Both the layout and the tag must match. The fragment_jh_honor_title id with tag
    // layout/fragment_member_mine_jh_0 falls through to the exception below.
    if (local == LAYOUT_FRAGMENTMEMBERMINEJH && "layout/fragment_member_mine_jh_0".equals(tag)) {
      return new FragmentMemberMineJhBindingImpl(component, view);
    }
    if (local == LAYOUT_FRAGMENTJHHONORTITLE && "layout/fragment_jh_honor_title_0".equals(tag)) {
      return new FragmentJhHonorTitleBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view is used; a null or empty array gives null.
    return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_member_mine_jh_0".equals(tag)) return R.layout.fragment_member_mine_jh;
    // Any other tag, null included, gives 0.
    return "layout/fragment_jh_honor_title_0".equals(tag) ? R.layout.fragment_jh_honor_title : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}

/*
 * Serves one data-binding layout. A SparseIntArray maps layout ids to an internal constant, the
 * root view's tag is checked, and only then is FragmentMemberInfoJhBindingImpl built. getLayoutId
 * does the reverse lookup, from tag to layout.
 */
package com.cydanix.member.info;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.info.databinding.FragmentMemberInfoJhBindingImpl;
import com.mltech.cyrerex.R;

import java.util.Collections;
import java.util.List;

/** The member-info module's data-binding mapper: the binding class for each of its data-binding layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTMEMBERINFOJH = 1;
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_info_jh, LAYOUT_FRAGMENTMEMBERINFOJH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, which never equals 1, so any other layout
    // gives null.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) != LAYOUT_FRAGMENTMEMBERINFOJH) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Only this exact tag passes. A null tag throws RuntimeException, and any other tag throws
    // IllegalArgumentException.
    if ("layout/fragment_member_info_jh_0".equals(tag)) {
      return new FragmentMemberInfoJhBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for fragment_member_info_jh is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A layout with several roots is resolved from the first view alone; a null or empty array
    // gives null.
    return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/fragment_member_info_jh_0".equals(tag) ? R.layout.fragment_member_info_jh : 0;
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

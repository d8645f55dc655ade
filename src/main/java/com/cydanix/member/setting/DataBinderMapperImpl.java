/*
 * Maps layout ids to binding classes for three layouts. A static table turns each R.layout id into
 * a local constant. getDataBinder switches on that constant, checks the root view's tag and builds
 * the matching binding. getLayoutId goes the other way, from tag to layout id. There are no
 * dependent mappers and no BR names.
 */
package com.cydanix.member.setting;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.setting.databinding.FragmentBlackListBindingImpl;
import com.cydanix.member.setting.databinding.FragmentMemberSettingBindingImpl;
import com.cydanix.member.setting.databinding.FragmentMemberSettingNotificationBindingImpl;
import com.mltech.cyrerex.R;

import java.util.Collections;
import java.util.List;

/** The member-setting module's data-binding mapper: the binding class for each of its data-binding layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTMEMBERSETTING = 1;
  private static final int LAYOUT_FRAGMENTMEMBERSETTINGNOTIFICATION = 2;
  private static final int LAYOUT_FRAGMENTBLACKLIST = 3;
  /**
   * SparseIntArray.get returns 0 for a key it lacks. The local constants start at 1, so 0 means
   * the layout is not one of these three.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_setting, LAYOUT_FRAGMENTMEMBERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_setting_notification, LAYOUT_FRAGMENTMEMBERSETTINGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_black_list, LAYOUT_FRAGMENTBLACKLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Null tells the caller that this mapper has no binding for the layout.
    if (localizedLayoutId <= 0) {
      return null;
    }
    // The tag must equal "layout/<layout name>_0" exactly. A missing tag throws RuntimeException,
    // and any other tag throws IllegalArgumentException in the switch below.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch (localizedLayoutId) {
      case LAYOUT_FRAGMENTMEMBERSETTING:
        if ("layout/fragment_member_setting_0".equals(tag)) {
          return new FragmentMemberSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_setting is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTBLACKLIST:
        if ("layout/fragment_black_list_0".equals(tag)) {
          return new FragmentBlackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_black_list is invalid. Received: " + tag);
      // Reached only for constant 2, the notification layout. Anything that is not 1 to 3 has
      // already returned null above.
      default:
        if ("layout/fragment_member_setting_notification_0".equals(tag)) {
          return new FragmentMemberSettingNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_setting_notification is invalid. Received: " + tag);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first root view is mapped. A null or empty array gives null.
    return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_member_setting_0".equals(tag)) return R.layout.fragment_member_setting;
    if ("layout/fragment_member_setting_notification_0".equals(tag)) return R.layout.fragment_member_setting_notification;
    if ("layout/fragment_black_list_0".equals(tag)) return R.layout.fragment_black_list;
    // An unknown tag gives 0, and so does null, because equals(null) is false.
    return 0;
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

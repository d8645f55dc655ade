/*
 * Maps layout resource ids and root view tags to the data binding classes of the eight login guide
 * layouts. A layout id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks that the root view's tag names the same
 * layout before it builds the binding. InnerLayoutIdLookup runs the other way, from tag string
 * back to layout id, and InnerBrLookup turns binding property ids into names. collectDependencies
 * returns the mappers of other modules, whose layouts this class does not handle.
 */
package cn.com.elradex.login.api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import privacy.LayoutIds;

import cn.com.elradex.login.api.databinding.LoginFragmentGuideBindingImpl;
import cn.com.elradex.login.api.databinding.LoginFragmentGuideCyrerexBindingImpl;
import cn.com.elradex.login.api.databinding.LoginFragmentGuideTalnoroBindingImpl;
import cn.com.elradex.login.api.databinding.LoginFragmentGuideTalnoroCyrerexBindingImpl;
import cn.com.elradex.login.api.databinding.LoginFragmentGuideV2BindingImpl;
import cn.com.elradex.login.api.databinding.LoginFragmentGuideV2CyrerexBindingImpl;
import cn.com.elradex.login.api.databinding.LoginFragmentGuideV2PhoneBindingImpl;
import cn.com.elradex.login.api.databinding.LoginFragmentGuideV2PhoneCyrerexBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants run from 1 to 8, because SparseIntArray.get returns 0 for an absent key, and 0
   * has to keep meaning that a layout is not handled here.
   */
  private static final int LAYOUT_LOGINFRAGMENTGUIDE = 1;

  private static final int LAYOUT_LOGINFRAGMENTGUIDEJIHUI = 2;

  private static final int LAYOUT_LOGINFRAGMENTGUIDEJVERIFY = 3;

  private static final int LAYOUT_LOGINFRAGMENTGUIDEJVERIFYJIHUI = 4;

  private static final int LAYOUT_LOGINFRAGMENTGUIDEV2 = 5;

  private static final int LAYOUT_LOGINFRAGMENTGUIDEV2CYREREX = 6;

  private static final int LAYOUT_LOGINFRAGMENTGUIDEV2PHONE = 7;

  private static final int LAYOUT_LOGINFRAGMENTGUIDEV2PHONEJIHUI = 8;

  /**
   * Keyed by layout resource id, with the local constants above as values. For example,
   * login_fragment_guide_v2_phone maps to 7, and getDataBinder's switch uses that value.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.login_fragment_guide, LAYOUT_LOGINFRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.login_fragment_guide_cyrerex, LAYOUT_LOGINFRAGMENTGUIDEJIHUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.login_fragment_guide_talnoro, LAYOUT_LOGINFRAGMENTGUIDEJVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.login_fragment_guide_talnoro_cyrerex, LAYOUT_LOGINFRAGMENTGUIDEJVERIFYJIHUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.login_fragment_guide_v2, LAYOUT_LOGINFRAGMENTGUIDEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.login_fragment_guide_v2_cyrerex, LAYOUT_LOGINFRAGMENTGUIDEV2CYREREX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.login_fragment_guide_v2_phone, LAYOUT_LOGINFRAGMENTGUIDEV2PHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.login_fragment_guide_v2_phone_cyrerex, LAYOUT_LOGINFRAGMENTGUIDEV2PHONEJIHUI);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent, so it yields 0, skips the switch and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and then compared in every case. A root view without a tag fails here
      // before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag with the _0 suffix. Trace: the v2 phone layout
      // id gives 7, which expects layout/login_fragment_guide_v2_phone_0. A root tagged
      // layout/login_fragment_guide_v2_0 would throw IllegalArgumentException rather than get a
      // mismatched binding.
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINFRAGMENTGUIDE: {
          if ("layout/login_fragment_guide_0".equals(tag)) {
            return new LoginFragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTGUIDEJIHUI: {
          if ("layout/login_fragment_guide_cyrerex_0".equals(tag)) {
            return new LoginFragmentGuideCyrerexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_guide_cyrerex is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTGUIDEJVERIFY: {
          if ("layout/login_fragment_guide_talnoro_0".equals(tag)) {
            return new LoginFragmentGuideTalnoroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_guide_talnoro is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTGUIDEJVERIFYJIHUI: {
          if ("layout/login_fragment_guide_talnoro_cyrerex_0".equals(tag)) {
            return new LoginFragmentGuideTalnoroCyrerexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_guide_talnoro_cyrerex is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTGUIDEV2: {
          if ("layout/login_fragment_guide_v2_0".equals(tag)) {
            return new LoginFragmentGuideV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_guide_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTGUIDEV2CYREREX: {
          if ("layout/login_fragment_guide_v2_cyrerex_0".equals(tag)) {
            return new LoginFragmentGuideV2CyrerexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_guide_v2_cyrerex is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTGUIDEV2PHONE: {
          if ("layout/login_fragment_guide_v2_phone_0".equals(tag)) {
            return new LoginFragmentGuideV2PhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_guide_v2_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTGUIDEV2PHONEJIHUI: {
          if ("layout/login_fragment_guide_v2_phone_cyrerex_0".equals(tag)) {
            return new LoginFragmentGuideV2PhoneCyrerexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_guide_v2_phone_cyrerex is invalid. Received: " + tag);
        }
      }
    }
    // Every case returns or throws, so this is reached only when the lookup gave 0.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array gives null. For a known layout it only checks that
   * the first view has a tag and then returns null, so none of these layouts is bound through this
   * path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from InnerLayoutIdLookup both give 0.
    if (tag == null) {
      return 0;
    }
    // The map returns a boxed Integer, so a missing entry is null and must be checked before
    // unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is held, naming _all; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Layouts from these modules are resolved by their own mappers, not by this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elradex.login.captcha.DataBinderMapperImpl());
    result.add(new cn.com.elradex.login.common.DataBinderMapperImpl());
    result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
    return result;
  }

  /**
   * Sized for its single entry, the binding property id 0.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP's keys: it maps each layout's _0 tag to its layout
   * resource id for getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      // Trace: layout/login_fragment_guide_v2_0 gives login_fragment_guide_v2, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 5, and getDataBinder then builds
      // LoginFragmentGuideV2BindingImpl.
      sKeys.put("layout/login_fragment_guide_0", LayoutIds.login_fragment_guide);
      sKeys.put("layout/login_fragment_guide_cyrerex_0", LayoutIds.login_fragment_guide_cyrerex);
      sKeys.put("layout/login_fragment_guide_talnoro_0", LayoutIds.login_fragment_guide_talnoro);
      sKeys.put("layout/login_fragment_guide_talnoro_cyrerex_0", LayoutIds.login_fragment_guide_talnoro_cyrerex);
      sKeys.put("layout/login_fragment_guide_v2_0", LayoutIds.login_fragment_guide_v2);
      sKeys.put("layout/login_fragment_guide_v2_cyrerex_0", LayoutIds.login_fragment_guide_v2_cyrerex);
      sKeys.put("layout/login_fragment_guide_v2_phone_0", LayoutIds.login_fragment_guide_v2_phone);
      sKeys.put("layout/login_fragment_guide_v2_phone_cyrerex_0", LayoutIds.login_fragment_guide_v2_phone_cyrerex);
    }
  }
}

/*
 * Builds data bindings for five login layouts. The static `layoutIds` table turns a layout
 * resource id into a local index from 1 to 5, and `getDataBinder` uses that index to pick a
 * binding class. It then checks the root view's tag against one exact tag string before
 * constructing the matching `Impl`. `getLayoutId` runs the other way, from tag string to layout
 * id, through `InnerLayoutIdLookup`. `collectDependencies` hands back three mappers from other
 * packages alongside this one.
 */
package cn.com.elradex.login.captcha;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import captcha.CaptchaLayoutIds;

import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaBindDetailBindingImpl;
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaBindingImpl;
import cn.com.elradex.login.captcha.databinding.LoginFragmentOneKeyBindBindingImpl;
import cn.com.elradex.login.captcha.databinding.LoginFragmentPhoneBindingBindingImpl;
import cn.com.elradex.login.captcha.databinding.LoginFragmentTouristBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because `SparseIntArray.get` returns 0 for a missing key, so 0 can
     * mean the layout is not one of these five.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(CaptchaLayoutIds.captchaLayout, 1);
        layoutIds.put(CaptchaLayoutIds.captchaBindDetailLayout, 2);
        layoutIds.put(CaptchaLayoutIds.oneKeyBindLayout, 3);
        layoutIds.put(CaptchaLayoutIds.phoneBindingLayout, 4);
        layoutIds.put(CaptchaLayoutIds.touristLayout, 5);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout id from another module, the lookup yields 0, the branch below is skipped,
        // and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A handled layout with an untagged root view is an error here, not a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must equal this exact string, suffix included; any other tag throws
                    // `IllegalArgumentException` instead of falling through to null.
                    if ("layout/login_fragment_captcha_0".equals(tag)) {
                        return new LoginFragmentCaptchaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_fragment_captcha is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/login_fragment_captcha_bind_detail_0".equals(tag)) {
                        return new LoginFragmentCaptchaBindDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_fragment_captcha_bind_detail is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/login_fragment_one_key_bind_0".equals(tag)) {
                        return new LoginFragmentOneKeyBindBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_fragment_one_key_bind is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/login_fragment_phone_binding_0".equals(tag)) {
                        return new LoginFragmentPhoneBindingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_fragment_phone_binding is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/login_fragment_tourist_0".equals(tag)) {
                        return new LoginFragmentTouristBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_fragment_tourist is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from `layoutIds`; every handled id either returns a
        // binding or throws above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so `views[0]` below is always
        // present.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null tags map to 0, the same value returned for unknown tags.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An unknown tag such as "layout/other_0" finds no entry and yields 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // `SparseArray.get` returns null for any id other than 0, the only key in `InnerBrLookup`.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 3 matches the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // This mapper covers only the five layouts above; layouts from these three other packages
        // are reached through the mappers in this list.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.com.elradex.login.common.DataBinderMapperImpl());
        result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds a single entry that maps id 0 to "_all".
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Inverse of the tag checks in `getDataBinder`; each key must match those strings exactly, or
     * `getLayoutId` and `getDataBinder` will disagree about a layout.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/login_fragment_captcha_0", CaptchaLayoutIds.captchaLayout);
            sKeys.put("layout/login_fragment_captcha_bind_detail_0", CaptchaLayoutIds.captchaBindDetailLayout);
            sKeys.put("layout/login_fragment_one_key_bind_0", CaptchaLayoutIds.oneKeyBindLayout);
            sKeys.put("layout/login_fragment_phone_binding_0", CaptchaLayoutIds.phoneBindingLayout);
            sKeys.put("layout/login_fragment_tourist_0", CaptchaLayoutIds.touristLayout);
        }
    }
}

/*
 * Routes data binding requests for four login layouts to their concrete binding classes. A layout
 * resource id is first reduced to a small local code through localIds. getDataBinder then checks
 * the root view's tag against the expected "layout/<name>_0" string before it constructs the
 * matching Impl class. getLayoutId does the reverse lookup, from tag string to layout id. All
 * lookup tables are static and filled once in static initializers, so every instance shares them,
 * and collectDependencies supplies two further mappers to consult alongside this one.
 */
package cn.com.elradex.login.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mltech.cyrerex.R;

import cn.com.elradex.login.common.databinding.DialogCustomTextHintBindingImpl;
import cn.com.elradex.login.common.databinding.LoginDialogPrivacyHintBindingImpl;
import cn.com.elradex.login.common.databinding.LoginDialogPrivacyProtocolUpdateBindingImpl;
import cn.com.elradex.login.common.databinding.LoginDaltaviaItemLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
     * mean the layout is not one of these four.
     */
    private static final int LAYOUT_DIALOGCUSTOMTEXTHINT = 1;

    private static final int LAYOUT_LOGINDIALOGPRIVACYHINT = 2;

    private static final int LAYOUT_LOGINDIALOGPRIVACYPROTOCOLUPDATE = 3;

    private static final int LAYOUT_LOGINITEMLOADING = 4;

    /**
     * Maps each R.layout id to its local code; the initial capacity of 4 equals the number of
     * entries put below.
     */
    public static final SparseIntArray localIds = new SparseIntArray(4);

    static {
        localIds.put(R.layout.dialog_custom_text_hint, LAYOUT_DIALOGCUSTOMTEXTHINT);
        localIds.put(R.layout.login_dialog_privacy_hint, LAYOUT_LOGINDIALOGPRIVACYHINT);
        localIds.put(R.layout.login_dialog_privacy_protocol_update, LAYOUT_LOGINDIALOGPRIVACYPROTOCOLUPDATE);
        localIds.put(R.layout.login_item_loading, LAYOUT_LOGINITEMLOADING);
    }

    /**
     * Returns a new list on each call, holding the base adapters mapper and one other module
     * mapper, which the data binding library consults as well.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. For example, R.layout.login_dialog_privacy_hint
     * maps to code 2, and a view tagged "layout/login_dialog_privacy_hint_0" yields a
     * LoginDialogPrivacyHintBindingImpl; any other tag throws IllegalArgumentException naming the
     * received tag. A layout id absent from localIds returns null instead of throwing.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = localIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag means the view does not carry a binding layout tag, so it is rejected
            // before any case is tried.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGCUSTOMTEXTHINT: {
                    if("layout/dialog_custom_text_hint_0".equals(tag)) {
                        return new DialogCustomTextHintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_custom_text_hint is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINDIALOGPRIVACYHINT: {
                    if("layout/login_dialog_privacy_hint_0".equals(tag)) {
                        return new LoginDialogPrivacyHintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_dialog_privacy_hint is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINDIALOGPRIVACYPROTOCOLUPDATE: {
                    if("layout/login_dialog_privacy_protocol_update_0".equals(tag)) {
                        return new LoginDialogPrivacyProtocolUpdateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_dialog_privacy_protocol_update is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINITEMLOADING: {
                    if("layout/login_daltavia_item_loading_0".equals(tag)) {
                        return new LoginDaltaviaItemLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_daltavia_item_loading is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Multi-root form: a null or empty array returns null, and for a known layout only the first
     * view's tag is checked for null. No layout has a case here, so the method either throws or
     * returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = localIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from tag string to layout id; a null tag and an unknown tag both give 0, and
     * the null check on tmpVal keeps a missing entry from failing when it is unboxed to int.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Only id 0 has a name ("_all"); SparseArray.get returns null for every other id, and that
     * null is passed straight back.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Tag-to-layout table read by getLayoutId; its keys are the same strings getDataBinder
     * compares tags against.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/dialog_custom_text_hint_0", R.layout.dialog_custom_text_hint);
            sKeys.put("layout/login_dialog_privacy_hint_0", R.layout.login_dialog_privacy_hint);
            sKeys.put("layout/login_dialog_privacy_protocol_update_0", R.layout.login_dialog_privacy_protocol_update);
            sKeys.put("layout/login_daltavia_item_loading_0", R.layout.login_item_loading);
        }
    }
}

/*
 * Concrete binding for the privacy protocol update dialog. It collects the root and six id-tagged
 * views into a seven-slot array, passes six of them to the parent, and keeps the root
 * ConstraintLayout itself. A single dirty bit marks pending work, and executeBindings only clears
 * it, since there are no variables or expressions.
 */
package cn.com.elradex.login.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mltech.cyrerex.R;

public class LoginDialogPrivacyProtocolUpdateBindingImpl extends LoginDialogPrivacyProtocolUpdateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and these ids fill slots 1 to 6, giving the array size of 7 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.header_text, 1);
        sViewsWithIds.put(R.id.title_divider, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.content_text, 4);
        sViewsWithIds.put(R.id.agree_text, 5);
        sViewsWithIds.put(R.id.confirm_text, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoginDialogPrivacyProtocolUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LoginDialogPrivacyProtocolUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 2 (title_divider) becomes divider, slot 5 (agree_text) becomes linkText,
        // and slot 6 (confirm_text) becomes confirmText.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        // Kept here because the parent has no root field. The layout tag is cleared once lookup is
        // done, and setRootTag then ties this binding to root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the field's initial all-ones value to bit 0, the only dirty bit, before
                // scheduling a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id is reported as accepted, though nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only clears the dirty flags; hasPendingBindings reads them under the same lock.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the custom text hint dialog, which has no bindable variables. Construction
 * collects the root and its id-tagged children into an array, hands them to the abstract parent,
 * and then marks everything dirty. A rebind only clears that dirty state, because there are no
 * expressions to evaluate.
 */
package cn.com.elradex.login.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mltech.cyrerex.R;

public class DialogCustomTextHintBindingImpl extends DialogCustomTextHintBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are the array slots where mapBindings places each id's view. Slot 0 holds
        // the root, which is why the array size passed below is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_image, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.content_text, 3);
        sViewsWithIds.put(R.id.neutral_button, 4);
        sViewsWithIds.put(R.id.confirm_button, 5);
        sViewsWithIds.put(R.id.cancel_button, 6);
        sViewsWithIds.put(R.id.title_text, 7);
    }

    /**
     * Delegates to the array constructor with the views found by mapBindings.
     */
    public DialogCustomTextHintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogCustomTextHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked from the table above: for example, slot 5 (confirm_button) becomes
        // confirmButton, slot 7 (title_text) becomes titleText, and slot 2 (header_text) becomes
        // footerText.
        super(bindingComponent, root, 0
            , (com.daltavia.core.uikit.view.stateview.StateButton) bindings[5]
            , (com.daltavia.core.uikit.view.stateview.StateButton) bindings[6]
            , (com.daltavia.core.uikit.view.stateview.StateButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root's layout tag was only needed for the mapper lookup, so it is cleared, and
        // setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit in use. This replaces the field's initial all-ones
                // value, and requestRebind then schedules executeBindings.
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
     * No variable ids exist, yet every call reports success without storing anything.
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
     * There is nothing to evaluate, so this only resets the flags under the same lock
     * invalidateAll uses, after which hasPendingBindings returns false.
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

/*
 * Binds the phone sign-in guide layout to typed view fields. A static table maps fourteen view ids
 * to slots in a 15-entry array, with the root in slot 0, and the constructor casts each slot into
 * the parent binding. The layout has no variables or observed fields, so a rebind only clears the
 * dirty flag.
 */
package cn.com.elradex.login.api.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import privacy.ViewIds;

public class LoginFragmentGuideV2PhoneBindingImpl extends LoginFragmentGuideV2PhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor. For example,
        // ViewIds.phoneText at 4 is read back as bindings[4], a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.logoImage, 1);
        sViewsWithIds.put(ViewIds.codeGroup, 2);
        sViewsWithIds.put(ViewIds.sendCodeText, 3);
        sViewsWithIds.put(ViewIds.phoneText, 4);
        sViewsWithIds.put(ViewIds.inputText, 5);
        sViewsWithIds.put(ViewIds.contentLayout, 6);
        sViewsWithIds.put(ViewIds.loadingView, 7);
        sViewsWithIds.put(ViewIds.switchText, 8);
        sViewsWithIds.put(ViewIds.agreementCheckBox, 9);
        sViewsWithIds.put(ViewIds.startGuideline, 10);
        sViewsWithIds.put(ViewIds.endGuideline, 11);
        sViewsWithIds.put(ViewIds.agreementText, 12);
        sViewsWithIds.put(ViewIds.secondLogoImage, 13);
        sViewsWithIds.put(ViewIds.titleText, 14);
    }

    public LoginFragmentGuideV2PhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the root plus the fourteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LoginFragmentGuideV2PhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, since none are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[7]
            , (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.daltavia.core.uikit.view.UiKitHrefTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The root layout's tag is cleared, and setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending change and asks for a rebind. executeBindings later sets the
                // flag back to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so the value is not kept and true comes back for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared, and the views keep what the layout set.
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run after the parent constructor, so this all-ones value holds until the
     * constructor's invalidateAll sets it to 1. Any nonzero value counts as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

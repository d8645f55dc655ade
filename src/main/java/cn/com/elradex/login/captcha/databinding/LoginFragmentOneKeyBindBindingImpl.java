/*
 * Concrete binding for the one-key bind layout, declaring no variables and no observable fields. A
 * static table maps view ids to slots in the array that mapBindings fills from the root, and the
 * constructor casts those slots into the base class fields. A single dirty bit drives rebinding:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package cn.com.elradex.login.captcha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import captcha.CaptchaViewIds;

public class LoginFragmentOneKeyBindBindingImpl extends LoginFragmentOneKeyBindBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array built by mapBindings, and slot 0 is taken by the root. For
        // example, the view with id backImage lands in slot 2 and is passed on as logoImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CaptchaViewIds.oneKeyRoot, 1);
        sViewsWithIds.put(CaptchaViewIds.backImage, 2);
        sViewsWithIds.put(CaptchaViewIds.oneKeySubtitle, 3);
        sViewsWithIds.put(CaptchaViewIds.oneKeySubmit, 4);
        sViewsWithIds.put(CaptchaViewIds.oneKeyTitle, 5);
        sViewsWithIds.put(CaptchaViewIds.oneKeyHint, 6);
        sViewsWithIds.put(CaptchaViewIds.hrefAgreementText, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public LoginFragmentOneKeyBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 8 as the slot count, one more than the highest slot in sViewsWithIds, and no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LoginFragmentOneKeyBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.elradex.login.common.view.ClickSpanTextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root view, cast to ConstraintLayout. Its tag is cleared, and setRootTag
        // then associates root with this binding.
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Sets the dirty bit, replacing the all-ones initial value, so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, since 0x1L is the only bit this class uses.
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
     * There are no variables to store, so every call is ignored and still reports true.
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

    @Override
    public void executeBindings() {
        // Clears the dirty bit without touching any view, since nothing here is bound from
        // variables.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

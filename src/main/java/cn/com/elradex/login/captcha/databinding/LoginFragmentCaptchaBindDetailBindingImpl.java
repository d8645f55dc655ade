/*
 * Concrete binding for the bind-detail layout. `mapBindings` walks the root and fills a 15-slot
 * array: slot 0 holds the root, and slots 1 to 14 hold the views listed in `sViewsWithIds`. The
 * second constructor casts each slot into the superclass fields. With no variables to bind,
 * `dirtyFlags` only records whether a rebind is pending, and `executeBindings` just clears it.
 */
package cn.com.elradex.login.captcha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import captcha.CaptchaViewIds;

public class LoginFragmentCaptchaBindDetailBindingImpl extends LoginFragmentCaptchaBindDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots start at 1 so that slot 0 stays
     * free for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CaptchaViewIds.captchaLayout, 1);
        sViewsWithIds.put(CaptchaViewIds.backButton, 2);
        sViewsWithIds.put(CaptchaViewIds.hintText, 3);
        sViewsWithIds.put(CaptchaViewIds.tipText, 4);
        sViewsWithIds.put(CaptchaViewIds.timerText, 5);
        sViewsWithIds.put(CaptchaViewIds.sendText, 6);
        sViewsWithIds.put(CaptchaViewIds.bottomLayout, 7);
        sViewsWithIds.put(CaptchaViewIds.phoneInput, 8);
        sViewsWithIds.put(CaptchaViewIds.arrowIcon, 9);
        sViewsWithIds.put(CaptchaViewIds.divider, 10);
        sViewsWithIds.put(CaptchaViewIds.containerLayout, 11);
        sViewsWithIds.put(CaptchaViewIds.codeInput, 12);
        sViewsWithIds.put(CaptchaViewIds.clearIcon, 13);
        sViewsWithIds.put(CaptchaViewIds.titleText, 14);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // dirty flag
    public long dirtyFlags = -1L;

    public LoginFragmentCaptchaBindDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 here must be one more than the largest slot in `sViewsWithIds`, which is 14.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public LoginFragmentCaptchaBindDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each index must agree with `sViewsWithIds`. For example, `containerLayout` is registered
        // at 11, so `bindings[11]` is cast to `LinearLayout` and passed as the first view
        // argument.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[11]
                , (TextView) bindings[14]
                , (ImageButton) bindings[2]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (EditText) bindings[12]
                , (ImageView) bindings[13]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[9]
                , (View) bindings[10]
                , (EditText) bindings[8]
        );
        // Slot 0 is the root view, which must be a `ConstraintLayout` for this cast to succeed.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that `DataBinderMapperImpl` checked before constructing this
        // object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets `dirtyFlags` to 1 and requests a rebind, so the first pass runs `executeBindings`
        // and clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // `invalidateAll`, `hasPendingBindings` and `executeBindings` all touch `dirtyFlags` only
        // under this object's lock.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1 and the 1 set by
            // `invalidateAll`.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

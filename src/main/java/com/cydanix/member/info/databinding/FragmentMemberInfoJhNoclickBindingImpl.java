/*
 * Builds the concrete binding for the layout. A static table maps view ids to slots in an array,
 * the first constructor has the library walk the inflated hierarchy into that 79-slot array, and
 * the second constructor casts each slot to its view type and passes the results positionally to
 * the abstract parent. The layout declares no variables and observes no fields, so setVariable and
 * onFieldChange do nothing, and executeBindings only clears the dirty flags and forwards to the
 * ViewStub's binding once one exists. mDirtyFlags is shared state guarded by synchronizing on
 * this: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.cydanix.member.info.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.layout.LayoutWidgetIds;

/**
 * Created once per inflated hierarchy. After construction, the root carries this binding and one
 * rebind has been requested.
 */
public class FragmentMemberInfoJhNoclickBindingImpl extends FragmentMemberInfoJhNoclickBinding  {

    /**
     * Null because the layout has no nested included bindings to resolve; mapBindings receives it
     * unchanged.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static initializer and shared by every instance. It is only read after
     * that, and it is passed to mapBindings on each construction.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    // Maps each view id to its index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Worked trace: a view whose id is LayoutWidgetIds.view1 is stored at bindings[1], which
        // the second constructor casts to AppBarLayout and passes as appBarLayout. Index 0 has no
        // entry here because the root view occupies that slot.
        sViewsWithIds.put(LayoutWidgetIds.view1, 1);
        sViewsWithIds.put(LayoutWidgetIds.view2, 2);
        sViewsWithIds.put(LayoutWidgetIds.view3, 3);
        sViewsWithIds.put(LayoutWidgetIds.view4, 4);
        sViewsWithIds.put(LayoutWidgetIds.view5, 5);
        sViewsWithIds.put(LayoutWidgetIds.view6, 6);
        sViewsWithIds.put(LayoutWidgetIds.view7, 7);
        sViewsWithIds.put(LayoutWidgetIds.view8, 8);
        sViewsWithIds.put(LayoutWidgetIds.view9, 9);
        sViewsWithIds.put(LayoutWidgetIds.toolbar, 10);
        sViewsWithIds.put(LayoutWidgetIds.imageView8, 11);
        sViewsWithIds.put(LayoutWidgetIds.view12, 12);
        sViewsWithIds.put(LayoutWidgetIds.view13, 13);
        sViewsWithIds.put(LayoutWidgetIds.imageView16, 14);
        sViewsWithIds.put(LayoutWidgetIds.view15, 15);
        sViewsWithIds.put(LayoutWidgetIds.emptyView, 16);
        sViewsWithIds.put(LayoutWidgetIds.view17, 17);
        sViewsWithIds.put(LayoutWidgetIds.textView8, 18);
        sViewsWithIds.put(LayoutWidgetIds.view19, 19);
        sViewsWithIds.put(LayoutWidgetIds.view20, 20);
        sViewsWithIds.put(LayoutWidgetIds.view21, 21);
        sViewsWithIds.put(LayoutWidgetIds.textView1, 22);
        sViewsWithIds.put(LayoutWidgetIds.textView10, 23);
        sViewsWithIds.put(LayoutWidgetIds.recyclerView, 24);
        sViewsWithIds.put(LayoutWidgetIds.textView2, 25);
        sViewsWithIds.put(LayoutWidgetIds.view26, 26);
        sViewsWithIds.put(LayoutWidgetIds.imageView13, 27);
        sViewsWithIds.put(LayoutWidgetIds.view28, 28);
        sViewsWithIds.put(LayoutWidgetIds.view29, 29);
        sViewsWithIds.put(LayoutWidgetIds.textView15, 30);
        sViewsWithIds.put(LayoutWidgetIds.view31, 31);
        sViewsWithIds.put(LayoutWidgetIds.view32, 32);
        sViewsWithIds.put(LayoutWidgetIds.giftVideoView, 33);
        sViewsWithIds.put(LayoutWidgetIds.view34, 34);
        sViewsWithIds.put(LayoutWidgetIds.view35, 35);
        sViewsWithIds.put(LayoutWidgetIds.view36, 36);
        sViewsWithIds.put(LayoutWidgetIds.view37, 37);
        sViewsWithIds.put(LayoutWidgetIds.view38, 38);
        sViewsWithIds.put(LayoutWidgetIds.imageView15, 39);
        sViewsWithIds.put(LayoutWidgetIds.view40, 40);
        sViewsWithIds.put(LayoutWidgetIds.view41, 41);
        sViewsWithIds.put(LayoutWidgetIds.view42, 42);
        sViewsWithIds.put(LayoutWidgetIds.frameLayout3, 43);
        sViewsWithIds.put(LayoutWidgetIds.imageView4, 44);
        sViewsWithIds.put(LayoutWidgetIds.imageView2, 45);
        sViewsWithIds.put(LayoutWidgetIds.view46, 46);
        sViewsWithIds.put(LayoutWidgetIds.textView12, 47);
        sViewsWithIds.put(LayoutWidgetIds.view48, 48);
        sViewsWithIds.put(LayoutWidgetIds.view49, 49);
        sViewsWithIds.put(LayoutWidgetIds.view50, 50);
        sViewsWithIds.put(LayoutWidgetIds.frameLayout11, 51);
        sViewsWithIds.put(LayoutWidgetIds.frameLayout6, 52);
        sViewsWithIds.put(LayoutWidgetIds.view53, 53);
        sViewsWithIds.put(LayoutWidgetIds.appBarLayout, 54);
        sViewsWithIds.put(LayoutWidgetIds.viewPager, 55);
        sViewsWithIds.put(LayoutWidgetIds.view56, 56);
        sViewsWithIds.put(LayoutWidgetIds.collapsingToolbar, 57);
        sViewsWithIds.put(LayoutWidgetIds.view58, 58);
        sViewsWithIds.put(LayoutWidgetIds.linearLayout9, 59);
        sViewsWithIds.put(LayoutWidgetIds.view60, 60);
        sViewsWithIds.put(LayoutWidgetIds.imageView6, 61);
        sViewsWithIds.put(LayoutWidgetIds.view62, 62);
        sViewsWithIds.put(LayoutWidgetIds.textView7, 63);
        sViewsWithIds.put(LayoutWidgetIds.coordinatorLayout, 64);
        sViewsWithIds.put(LayoutWidgetIds.imageView7, 65);
        sViewsWithIds.put(LayoutWidgetIds.view66, 66);
        sViewsWithIds.put(LayoutWidgetIds.imageView14, 67);
        sViewsWithIds.put(LayoutWidgetIds.view68, 68);
        sViewsWithIds.put(LayoutWidgetIds.linearLayout, 69);
        sViewsWithIds.put(LayoutWidgetIds.textView5, 70);
        sViewsWithIds.put(LayoutWidgetIds.view71, 71);
        sViewsWithIds.put(LayoutWidgetIds.imageView3, 72);
        sViewsWithIds.put(LayoutWidgetIds.view73, 73);
        sViewsWithIds.put(LayoutWidgetIds.textView13, 74);
        sViewsWithIds.put(LayoutWidgetIds.view75, 75);
        sViewsWithIds.put(LayoutWidgetIds.view76, 76);
        sViewsWithIds.put(LayoutWidgetIds.textView19, 77);
        // This is the highest index, 78, so the array needs 79 slots. This id comes from a
        // different resource class than the LayoutWidgetIds constants above.
        sViewsWithIds.put(com.mltech.cyrerex.R.id.mountCover, 78);

    }

    /**
     * Used with a freshly inflated root: it lets mapBindings fill the array, then delegates to the
     * array-taking constructor.
     */
    public FragmentMemberInfoJhNoclickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 79 is the array length and must be one more than the largest index in sViewsWithIds; any
        // smaller value would leave index 78 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * Receives slots already resolved by mapBindings. Each cast must match the real class of the
     * view in that slot, or construction throws ClassCastException.
     */
    public FragmentMemberInfoJhNoclickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. The argument list follows the parent constructor's
        // parameter order, not slot order; for example, bindings[68] goes to frameLayout,
        // bindings[60] to frameLayout2 and bindings[6] to frameLayout3.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[68]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[71]
            , (com.cydanix.member.common.view.MemberEmptyView) bindings[76]
            , (android.widget.FrameLayout) bindings[60]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[58]
            , (android.widget.FrameLayout) bindings[53]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[62]
            , (android.widget.FrameLayout) bindings[28]
            , (com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2) bindings[42]
            , (android.widget.ImageView) bindings[8]
            , (com.daltavia.core.uikit.view.UiKitAvatarView) bindings[7]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[57]
            , (com.daltavia.core.uikit.view.stateview.StateLinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.viewpager.widget.ViewPager) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[72]
            , (androidx.appcompat.widget.Toolbar) bindings[44]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[24]
            , (com.daltavia.core.uikit.view.UikitGradientTextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[30]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[77])
            , (android.widget.ImageView) bindings[78]
            );
        // Clears the plain tag on the root view, which is bindings[0], after mapBindings has
        // already used the inflated tags to place the views in their slots.
        this.coordinatorLayout.setTag(null);
        // Registers this binding with the stub proxy so that, once the stub is inflated, the proxy
        // can link the new layout's binding to this one. executeBindings relies on getBinding()
        // from that proxy.
        this.viewStub.setContainingBinding(this);
        // Stores this binding on the root view so it can later be retrieved from the view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Must run after every field and tag is set, because it marks the binding dirty and
        // schedules executeBindings, which reads viewStub.
        invalidateAll();
    }

    /**
     * Marks everything as needing a rebind. With no variables a single bit, 0x1, is enough to make
     * hasPendingBindings report true.
     */
    @Override
    public void invalidateAll() {
        // Takes the same lock as executeBindings and hasPendingBindings, so setting and clearing
        // the flags cannot interleave and each sees the other's write.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. The base class decides when executeBindings actually runs, so
        // the flag may stay set for a while after this returns.
        requestRebind();
    }

    /**
     * Returns true from construction until the next executeBindings, because mDirtyFlags starts
     * nonzero and invalidateAll sets it to 1.
     */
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
     * Accepts any id and any value, stores nothing and returns true; no view in this binding
     * depends on a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable objects are tracked (the parent received a count of 0), so no field change
     * ever triggers a rebind from here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags first and then forwards. A rebind requested while forwarding is therefore
     * not lost, because it sets the flag again after the clear.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding() stays null until the stub has been inflated and produced a binding, so
        // before that only the flags are cleared. Afterwards, the nested binding's pending changes
        // run in the same pass.
        if (viewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewStub.getBinding());
        }
    }
    /**
     * Starts with every bit set. Java runs this initializer after the parent constructor returns
     * but before the rest of this class's constructor body, so by the end of construction
     * invalidateAll has replaced it with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

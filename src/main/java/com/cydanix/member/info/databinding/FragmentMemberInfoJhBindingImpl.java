/*
 * Binds the views of one inflated layout to typed fields and declares no bound variables. The
 * static table gives each widget id a slot in the array that mapBindings fills while it walks the
 * root view. The second constructor casts each slot into the parent's fields: slot 0 is the root
 * CoordinatorLayout and slot 89 is wrapped in a ViewStubProxy. Pending work is one flag word,
 * guarded by synchronizing on the instance. Construction and invalidateAll set it, and
 * executeBindings clears it and then forwards to any binding the stub has produced.
 */
package com.cydanix.member.info.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.layout.LayoutWidgetIds;

public class FragmentMemberInfoJhBindingImpl extends FragmentMemberInfoJhBinding {

    /**
     * Null means no included layouts are merged into this binding, and mapBindings receives it as
     * such.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to the slot in the bindings array where mapBindings stores that view. It
     * holds 90 entries with slots 1 through 90; slot 0 is not listed because the constructor reads
     * the root from it.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number must be unique and must match the index the constructor reads for that
        // field. If two ids shared a slot, one view would overwrite the other, and a view missing
        // from the table leaves its slot null, so the cast passes null into the parent field.
        sViewsWithIds.put(LayoutWidgetIds.appBarLayout, 1);
        sViewsWithIds.put(LayoutWidgetIds.collapsingToolbarLayout, 2);
        sViewsWithIds.put(LayoutWidgetIds.imageView3, 3);
        sViewsWithIds.put(LayoutWidgetIds.imageView4, 4);
        sViewsWithIds.put(LayoutWidgetIds.frameLayout5, 5);
        sViewsWithIds.put(LayoutWidgetIds.textView6, 6);
        sViewsWithIds.put(LayoutWidgetIds.constraintLayout, 7);
        sViewsWithIds.put(LayoutWidgetIds.frameLayout8, 8);
        sViewsWithIds.put(LayoutWidgetIds.avatarView, 9);
        sViewsWithIds.put(LayoutWidgetIds.linearLayout10, 10);
        sViewsWithIds.put(LayoutWidgetIds.gradientTextView, 11);
        sViewsWithIds.put(LayoutWidgetIds.linearLayout12, 12);
        sViewsWithIds.put(LayoutWidgetIds.imageView13, 13);
        sViewsWithIds.put(LayoutWidgetIds.textView14, 14);
        sViewsWithIds.put(LayoutWidgetIds.frameLayout15, 15);
        sViewsWithIds.put(LayoutWidgetIds.imageView16, 16);
        sViewsWithIds.put(LayoutWidgetIds.textView17, 17);
        sViewsWithIds.put(LayoutWidgetIds.linearLayout18, 18);
        sViewsWithIds.put(LayoutWidgetIds.imageView19, 19);
        sViewsWithIds.put(LayoutWidgetIds.textView20, 20);
        sViewsWithIds.put(LayoutWidgetIds.imageView21, 21);
        sViewsWithIds.put(LayoutWidgetIds.linearLayout22, 22);
        sViewsWithIds.put(LayoutWidgetIds.imageView23, 23);
        sViewsWithIds.put(LayoutWidgetIds.textView24, 24);
        sViewsWithIds.put(LayoutWidgetIds.imageView25, 25);
        sViewsWithIds.put(LayoutWidgetIds.linearLayout26, 26);
        sViewsWithIds.put(LayoutWidgetIds.frameLayout27, 27);
        sViewsWithIds.put(LayoutWidgetIds.textView28, 28);
        sViewsWithIds.put(LayoutWidgetIds.textView29, 29);
        sViewsWithIds.put(LayoutWidgetIds.imageView30, 30);
        sViewsWithIds.put(LayoutWidgetIds.linearLayout31, 31);
        sViewsWithIds.put(LayoutWidgetIds.textView32, 32);
        sViewsWithIds.put(LayoutWidgetIds.linearLayout33, 33);
        sViewsWithIds.put(LayoutWidgetIds.imageView34, 34);
        sViewsWithIds.put(LayoutWidgetIds.textView35, 35);
        sViewsWithIds.put(LayoutWidgetIds.linearLayout36, 36);
        sViewsWithIds.put(LayoutWidgetIds.imageView37, 37);
        sViewsWithIds.put(LayoutWidgetIds.textView38, 38);
        sViewsWithIds.put(LayoutWidgetIds.imageView39, 39);
        sViewsWithIds.put(LayoutWidgetIds.imageView40, 40);
        sViewsWithIds.put(LayoutWidgetIds.recyclerView41, 41);
        sViewsWithIds.put(LayoutWidgetIds.textView42, 42);
        sViewsWithIds.put(LayoutWidgetIds.linearLayout43, 43);
        sViewsWithIds.put(LayoutWidgetIds.recyclerView44, 44);
        sViewsWithIds.put(LayoutWidgetIds.textView45, 45);
        sViewsWithIds.put(LayoutWidgetIds.frameLayout46, 46);
        sViewsWithIds.put(LayoutWidgetIds.imageView47, 47);
        sViewsWithIds.put(LayoutWidgetIds.linearLayout48, 48);
        sViewsWithIds.put(LayoutWidgetIds.imageView49, 49);
        sViewsWithIds.put(LayoutWidgetIds.imageView50, 50);
        sViewsWithIds.put(LayoutWidgetIds.textView51, 51);
        sViewsWithIds.put(LayoutWidgetIds.imageView52, 52);
        sViewsWithIds.put(LayoutWidgetIds.imageView53, 53);
        sViewsWithIds.put(LayoutWidgetIds.giftVideoView, 54);
        sViewsWithIds.put(LayoutWidgetIds.linearLayout55, 55);
        sViewsWithIds.put(LayoutWidgetIds.toolbar, 56);
        sViewsWithIds.put(LayoutWidgetIds.relativeLayout57, 57);
        sViewsWithIds.put(LayoutWidgetIds.imageView58, 58);
        sViewsWithIds.put(LayoutWidgetIds.textView59, 59);
        sViewsWithIds.put(LayoutWidgetIds.frameLayout60, 60);
        sViewsWithIds.put(LayoutWidgetIds.frameLayout61, 61);
        sViewsWithIds.put(LayoutWidgetIds.imageView62, 62);
        sViewsWithIds.put(LayoutWidgetIds.nestedScrollView, 63);
        sViewsWithIds.put(LayoutWidgetIds.textView64, 64);
        sViewsWithIds.put(LayoutWidgetIds.textView65, 65);
        sViewsWithIds.put(LayoutWidgetIds.frameLayout66, 66);
        sViewsWithIds.put(LayoutWidgetIds.textView67, 67);
        sViewsWithIds.put(LayoutWidgetIds.frameLayout68, 68);
        sViewsWithIds.put(LayoutWidgetIds.frameLayout69, 69);
        sViewsWithIds.put(LayoutWidgetIds.linearLayout70, 70);
        sViewsWithIds.put(LayoutWidgetIds.textView71, 71);
        sViewsWithIds.put(LayoutWidgetIds.imageView72, 72);
        sViewsWithIds.put(LayoutWidgetIds.linearLayout73, 73);
        sViewsWithIds.put(LayoutWidgetIds.frameLayout74, 74);
        sViewsWithIds.put(LayoutWidgetIds.textView75, 75);
        sViewsWithIds.put(LayoutWidgetIds.frameLayout76, 76);
        sViewsWithIds.put(LayoutWidgetIds.textView77, 77);
        sViewsWithIds.put(LayoutWidgetIds.frameLayout78, 78);
        sViewsWithIds.put(LayoutWidgetIds.textView79, 79);
        sViewsWithIds.put(LayoutWidgetIds.frameLayout80, 80);
        sViewsWithIds.put(LayoutWidgetIds.linearLayout81, 81);
        sViewsWithIds.put(LayoutWidgetIds.textView82, 82);
        sViewsWithIds.put(LayoutWidgetIds.linearLayout83, 83);
        sViewsWithIds.put(LayoutWidgetIds.relativeLayout84, 84);
        sViewsWithIds.put(LayoutWidgetIds.imageView85, 85);
        sViewsWithIds.put(LayoutWidgetIds.textView86, 86);
        sViewsWithIds.put(LayoutWidgetIds.imageView87, 87);
        sViewsWithIds.put(LayoutWidgetIds.emptyView, 88);
        sViewsWithIds.put(LayoutWidgetIds.viewStub, 89);
        // This id comes from a different R class than the other entries. Slot 90 is read by the
        // last constructor argument and cast to TextView.
        sViewsWithIds.put(com.mltech.cyrerex.R.id.honorTitleMore, 90);
    }

    /**
     * The array size 91 must exceed the highest slot in sViewsWithIds, which is 90, so slots 0 to
     * 90 all fit. A new slot 91 would need the size raised to 92, or the array would be too short
     * for it.
     */
    public FragmentMemberInfoJhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 91, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast argument must stay in the order of the parent constructor's parameters, and each
     * cast type must match the widget in the layout, or the cast throws ClassCastException. The 0
     * is the count of locally observed fields, which agrees with onFieldChange never reacting to
     * anything.
     */
    public FragmentMemberInfoJhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[80]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[83]
            , (com.cydanix.member.common.view.MemberEmptyView) bindings[88]
            , (android.widget.FrameLayout) bindings[76]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[68]
            , (android.widget.FrameLayout) bindings[61]
            , (android.widget.FrameLayout) bindings[74]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[69]
            , (android.widget.FrameLayout) bindings[60]
            , (android.widget.FrameLayout) bindings[66]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[78]
            , (android.widget.FrameLayout) bindings[15]
            , (com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2) bindings[54]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[19]
            , (com.daltavia.core.uikit.view.UiKitAvatarView) bindings[9]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[55]
            , (androidx.core.widget.NestedScrollView) bindings[63]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[84]
            , (androidx.appcompat.widget.Toolbar) bindings[56]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[64]
            , (com.daltavia.core.uikit.view.UikitGradientTextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[17]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[89])
            , (android.widget.TextView) bindings[90]);
        // The root's plain tag is cleared first, and setRootTag then records this binding on the
        // root view so it can be looked up from that view later.
        coordinatorLayout.setTag(null);
        // This must run before the stub is inflated, because the proxy uses the containing binding
        // when it builds a binding for the inflated content.
        viewStubProxy.setContainingBinding(this);
        setRootTag(root);
        // This comes last so that the first rebind is scheduled only after every field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the lowest bit is used as the "needs binding" marker. Setting it under the lock
        // keeps it consistent with hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the synchronized block, so the monitor is not held while
        // the work is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. Right after construction the word is 0x1, so
            // this returns true until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted and the value is ignored, because this layout
        // has nothing for a variable to bind to.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flag is cleared before forwarding to the stub's binding. If invalidateAll runs
        // during the forwarding, it sets the flag again and that request is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The stub's binding stays null until the stub has been inflated, so nothing is forwarded
        // before then. Once it exists, executeBindingsOn runs that child binding's pending work as
        // part of this pass.
        if (viewStubProxy.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(viewStubProxy.getBinding());
        }
    }
    /**
     * The field initializer runs right after the superclass constructor returns, so it fills the
     * word with all ones before the constructor body runs. The invalidateAll call at the end of
     * the constructor then overwrites it with 0x1. For example, the word is all ones, then 0x1
     * after construction, then 0 after executeBindings, so hasPendingBindings goes from true to
     * false.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

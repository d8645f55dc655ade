/*
 * Binds a fragment layout with 110 bound slots. Each view is located once and every reference is
 * handed to the superclass constructor. After that, rebinds are managed through a single
 * dirty-flag field. The public constructor runs mapBindings over the root using the static
 * id-to-slot table, and the second constructor casts each array slot to the widget type the
 * superclass expects. The binding then tags its root and marks itself dirty. The framework calls
 * executeBindings, which clears the flags and, once the nested view stub has been inflated, runs
 * that stub's binding. Every read and write of mDirtyFlags happens under a lock on this instance.
 */
package com.cydanix.member.api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.ViewIdConstants;

/**
 * Holds no bound variables or observed fields of its own. Its only runtime state is mDirtyFlags
 * plus the stub proxy passed to the superclass.
 */
public class FragmentMemberMineJhBindingImpl extends FragmentMemberMineJhBinding {

    /**
     * Null, so mapBindings is given no included layouts and creates no child bindings for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the index it occupies in the array mapBindings returns. Index 0 is left
     * for the root, which the second constructor reads as the CoordinatorLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // For example, the view whose id equals ViewIdConstants.appBarLayout lands in bindings[1],
        // which the second constructor casts to AppBarLayout. A wrong slot number here makes that
        // cast throw ClassCastException or hands the superclass the wrong view.
        sViewsWithIds.put(ViewIdConstants.appBarLayout, 1);
        sViewsWithIds.put(ViewIdConstants.collapsingToolbarLayout, 2);
        sViewsWithIds.put(ViewIdConstants.imageView3, 3);
        sViewsWithIds.put(ViewIdConstants.frameLayout4, 4);
        sViewsWithIds.put(ViewIdConstants.textView5, 5);
        sViewsWithIds.put(ViewIdConstants.constraintLayout6, 6);
        sViewsWithIds.put(ViewIdConstants.frameLayout7, 7);
        sViewsWithIds.put(ViewIdConstants.uiKitAvatarView, 8);
        sViewsWithIds.put(ViewIdConstants.linearLayout9, 9);
        sViewsWithIds.put(ViewIdConstants.uikitGradientTextView, 10);
        sViewsWithIds.put(ViewIdConstants.linearLayout11, 11);
        sViewsWithIds.put(ViewIdConstants.imageView12, 12);
        sViewsWithIds.put(ViewIdConstants.textView13, 13);
        sViewsWithIds.put(ViewIdConstants.linearLayout14, 14);
        sViewsWithIds.put(ViewIdConstants.imageView15, 15);
        sViewsWithIds.put(ViewIdConstants.textView16, 16);
        sViewsWithIds.put(ViewIdConstants.frameLayout17, 17);
        sViewsWithIds.put(ViewIdConstants.imageView18, 18);
        sViewsWithIds.put(ViewIdConstants.textView19, 19);
        sViewsWithIds.put(ViewIdConstants.imageView20, 20);
        sViewsWithIds.put(ViewIdConstants.linearLayout21, 21);
        sViewsWithIds.put(ViewIdConstants.frameLayout22, 22);
        sViewsWithIds.put(ViewIdConstants.textView23, 23);
        sViewsWithIds.put(ViewIdConstants.textView24, 24);
        sViewsWithIds.put(ViewIdConstants.imageView25, 25);
        sViewsWithIds.put(ViewIdConstants.linearLayout26, 26);
        sViewsWithIds.put(ViewIdConstants.textView27, 27);
        sViewsWithIds.put(ViewIdConstants.linearLayout28, 28);
        sViewsWithIds.put(ViewIdConstants.MatchRoomRequest, 29);
        sViewsWithIds.put(ViewIdConstants.textView30, 30);
        sViewsWithIds.put(ViewIdConstants.linearLayout31, 31);
        sViewsWithIds.put(ViewIdConstants.imageView32, 32);
        sViewsWithIds.put(ViewIdConstants.textView33, 33);
        sViewsWithIds.put(ViewIdConstants.imageView34, 34);
        sViewsWithIds.put(ViewIdConstants.imageView35, 35);
        sViewsWithIds.put(ViewIdConstants.recyclerView36, 36);
        sViewsWithIds.put(ViewIdConstants.textView37, 37);
        sViewsWithIds.put(ViewIdConstants.linearLayout38, 38);
        sViewsWithIds.put(ViewIdConstants.recyclerView39, 39);
        sViewsWithIds.put(ViewIdConstants.textView40, 40);
        sViewsWithIds.put(ViewIdConstants.linearLayout41, 41);
        sViewsWithIds.put(ViewIdConstants.linearLayout42, 42);
        sViewsWithIds.put(ViewIdConstants.textView43, 43);
        sViewsWithIds.put(ViewIdConstants.linearLayout44, 44);
        sViewsWithIds.put(ViewIdConstants.textView45, 45);
        sViewsWithIds.put(ViewIdConstants.linearLayout46, 46);
        sViewsWithIds.put(ViewIdConstants.textView47, 47);
        sViewsWithIds.put(ViewIdConstants.textView48, 48);
        sViewsWithIds.put(ViewIdConstants.linearLayout49, 49);
        sViewsWithIds.put(ViewIdConstants.textView50, 50);
        sViewsWithIds.put(ViewIdConstants.frameLayout51, 51);
        sViewsWithIds.put(ViewIdConstants.imageView52, 52);
        sViewsWithIds.put(ViewIdConstants.constraintLayout53, 53);
        sViewsWithIds.put(ViewIdConstants.uiKitSvgaImageView, 54);
        sViewsWithIds.put(ViewIdConstants.linearLayout55, 55);
        sViewsWithIds.put(ViewIdConstants.imageView56, 56);
        sViewsWithIds.put(ViewIdConstants.imageView57, 57);
        sViewsWithIds.put(ViewIdConstants.textView58, 58);
        sViewsWithIds.put(ViewIdConstants.imageView59, 59);
        sViewsWithIds.put(ViewIdConstants.imageView60, 60);
        sViewsWithIds.put(ViewIdConstants.giftTransparentVideoViewV2, 61);
        sViewsWithIds.put(ViewIdConstants.linearLayout62, 62);
        sViewsWithIds.put(ViewIdConstants.horizontalScrollView, 63);
        sViewsWithIds.put(ViewIdConstants.linearLayout64, 64);
        sViewsWithIds.put(ViewIdConstants.constraintLayout65, 65);
        sViewsWithIds.put(ViewIdConstants.imageView66, 66);
        sViewsWithIds.put(ViewIdConstants.textView67, 67);
        sViewsWithIds.put(ViewIdConstants.textView68, 68);
        sViewsWithIds.put(ViewIdConstants.linearLayout69, 69);
        sViewsWithIds.put(ViewIdConstants.constraintLayout70, 70);
        sViewsWithIds.put(ViewIdConstants.imageView71, 71);
        sViewsWithIds.put(ViewIdConstants.textView72, 72);
        sViewsWithIds.put(ViewIdConstants.textView73, 73);
        sViewsWithIds.put(ViewIdConstants.constraintLayout74, 74);
        sViewsWithIds.put(ViewIdConstants.imageView75, 75);
        sViewsWithIds.put(ViewIdConstants.imageView76, 76);
        sViewsWithIds.put(ViewIdConstants.textView77, 77);
        sViewsWithIds.put(ViewIdConstants.textView78, 78);
        sViewsWithIds.put(ViewIdConstants.constraintLayout79, 79);
        sViewsWithIds.put(ViewIdConstants.frameLayout80, 80);
        sViewsWithIds.put(ViewIdConstants.textView81, 81);
        sViewsWithIds.put(ViewIdConstants.textView82, 82);
        sViewsWithIds.put(ViewIdConstants.constraintLayout83, 83);
        sViewsWithIds.put(ViewIdConstants.imageView84, 84);
        sViewsWithIds.put(ViewIdConstants.textView85, 85);
        sViewsWithIds.put(ViewIdConstants.constraintLayout86, 86);
        sViewsWithIds.put(ViewIdConstants.imageView87, 87);
        sViewsWithIds.put(ViewIdConstants.textView88, 88);
        sViewsWithIds.put(ViewIdConstants.constraintLayout89, 89);
        sViewsWithIds.put(ViewIdConstants.imageView90, 90);
        sViewsWithIds.put(ViewIdConstants.textView91, 91);
        sViewsWithIds.put(ViewIdConstants.constraintLayout92, 92);
        sViewsWithIds.put(ViewIdConstants.imageView93, 93);
        sViewsWithIds.put(ViewIdConstants.textView94, 94);
        sViewsWithIds.put(ViewIdConstants.toolbar, 95);
        sViewsWithIds.put(ViewIdConstants.view96, 96);
        sViewsWithIds.put(ViewIdConstants.relativeLayout, 97);
        sViewsWithIds.put(ViewIdConstants.textView98, 98);
        sViewsWithIds.put(ViewIdConstants.imageView99, 99);
        sViewsWithIds.put(ViewIdConstants.imageView100, 100);
        sViewsWithIds.put(ViewIdConstants.linearLayout101, 101);
        sViewsWithIds.put(ViewIdConstants.recyclerView102, 102);
        sViewsWithIds.put(ViewIdConstants.viewPager, 103);
        sViewsWithIds.put(ViewIdConstants.linearLayout104, 104);
        sViewsWithIds.put(ViewIdConstants.viewStub, 105);
        // From slot 106 on, the ids come from an R id class instead of ViewIdConstants. Every key
        // must still be unique across the whole table, because SparseIntArray.put with a key
        // already present overwrites its slot, so the earlier slot would get no view.
        sViewsWithIds.put(com.mltech.cyrerex.R.id.ivMineAction, 106);
        sViewsWithIds.put(com.mltech.cyrerex.R.id.honorTitleLayout, 107);
        sViewsWithIds.put(com.mltech.cyrerex.R.id.honorTitleList, 108);
        sViewsWithIds.put(com.mltech.cyrerex.R.id.honorTitleEntry, 109);
    }

    public FragmentMemberMineJhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 110 is the array size, covering slots 0 to 109, which is one more than the highest slot
        // in sViewsWithIds. Adding a view to the table means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 110, sIncludes, sViewsWithIds));
    }
    public FragmentMemberMineJhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields this binding tracks, which matches onFieldChange
        // never reporting a change. The casts follow the parameter order of the superclass
        // constructor, not slot order, so a slot can only be moved together with its position in
        // this list. Slot 105 is wrapped in a ViewStubProxy because a ViewStub is replaced by its
        // inflated layout, and the proxy keeps track of that layout and its binding.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[101]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[92]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[89]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[86]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[17]
            , (com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2) bindings[61]
            , (android.widget.HorizontalScrollView) bindings[63]
            , (android.widget.ImageView) bindings[29]
            , (com.daltavia.core.uikit.view.UiKitAvatarView) bindings[8]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[80]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[99]
            , (android.widget.ImageView) bindings[100]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[104]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[62]
            , (androidx.viewpager.widget.ViewPager) bindings[103]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[102]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.view.View) bindings[96]
            , (com.daltavia.core.uikit.view.UiKitSVGAImageView) bindings[54]
            , (android.widget.RelativeLayout) bindings[97]
            , (androidx.appcompat.widget.Toolbar) bindings[95]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[94]
            , (com.daltavia.core.uikit.view.UikitGradientTextView) bindings[10]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[19]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[105])
            , (android.widget.ImageView) bindings[106]
            , (android.widget.LinearLayout) bindings[107]
            , (androidx.recyclerview.widget.RecyclerView) bindings[108]
            , (android.widget.TextView) bindings[109]
            );
        // Resets the tag on this one view after mapping. It is the only slotted view whose tag is
        // reset here.
        this.linearLayout49.setTag(null);
        // Ties the binding created when the stub inflates to this parent binding. This is what
        // lets executeBindings reach it through getBinding.
        this.stubMemberEffect.setContainingBinding(this);

        // Stores this binding on the root view so it can later be looked up from that view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Replaces the initial all-ones mask with 1 and schedules a first pass, so executeBindings
        // runs at least once after construction.
        invalidateAll();
    }

    /**
     * There is only one flag bit, so every invalidation looks the same to executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock because executeBindings clears the same field, possibly
                // from a pass that is already scheduled.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own flags. Work pending inside the stub's binding is not
            // consulted, so this returns false once executeBindings has cleared mDirtyFlags, even
            // if that nested binding is still dirty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and any value, including null, but stores nothing.
        // Calling it therefore neither sets the dirty flag nor affects executeBindings.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is no field whose change could require a rebind, so this
        // never asks for one.
        return false;
    }

    /**
     * Runs during the rebind pass that requestRebind schedules.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested pass runs. An invalidateAll arriving during that
            // pass sets the bit again and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Before the stub inflates, getBinding returns null and the pass ends here. After
        // inflation, the nested binding's pending work runs in the same pass as this one.
        if (stubMemberEffect.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(stubMemberEffect.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Gives the registration page typed access to nineteen child views of fragment_register2_cyrerex
 * plus its FrameLayout root. bind looks the ids up in a fixed order into an array, stopping at the
 * first one that is absent. The private constructor then casts the array entries out by position.
 * The ids array in bind and the indices in the constructor must stay in the same order. Reordering
 * or inserting an id in only one of them assigns views to the wrong fields or throws
 * ClassCastException. inflate always goes through bind, so an inflated page is checked the same
 * way as a bound one.
 */
package com.cydanix.feature.login.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.mltech.cyrerex.R;

/** The registration page (layout fragment_register2_cyrerex). */
public final class FragmentRegister2CyrerexBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final LinearLayout layoutAddAvatar;
    @NonNull
    public final EditText etNickname;
    @NonNull
    public final ImageView ivRandomNickname;
    @NonNull
    public final TextView tvNicknameCount;
    @NonNull
    public final LinearLayout layoutMale;
    @NonNull
    public final ImageView ivMale;
    @NonNull
    public final TextView tvMale;
    @NonNull
    public final LinearLayout layoutFemale;
    @NonNull
    public final ImageView ivFemale;
    @NonNull
    public final TextView tvFemale;
    @NonNull
    public final LinearLayout layoutBirthday;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final ImageView ivBirthdayArrow;
    @NonNull
    public final TextView tvNextStep;
    @NonNull
    public final UiKitLoadingView loadingView;

    /**
     * v must hold the views in bind's id order. For example, v[4] is whatever R.id.etNickname
     * found, and the cast fails if that view is not an EditText.
     */
    private FragmentRegister2CyrerexBinding(@NonNull FrameLayout rootView, View[] v) {
        this.rootView = rootView;
        ivBack = (ImageView) v[0];
        layoutContent = (ConstraintLayout) v[1];
        ivAvatar = (ImageView) v[2];
        layoutAddAvatar = (LinearLayout) v[3];
        etNickname = (EditText) v[4];
        ivRandomNickname = (ImageView) v[5];
        tvNicknameCount = (TextView) v[6];
        layoutMale = (LinearLayout) v[7];
        ivMale = (ImageView) v[8];
        tvMale = (TextView) v[9];
        layoutFemale = (LinearLayout) v[10];
        ivFemale = (ImageView) v[11];
        tvFemale = (TextView) v[12];
        layoutBirthday = (LinearLayout) v[13];
        tvBirthday = (TextView) v[14];
        tvAge = (TextView) v[15];
        ivBirthdayArrow = (ImageView) v[16];
        tvNextStep = (TextView) v[17];
        loadingView = (UiKitLoadingView) v[18];
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegister2CyrerexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so attachToParent true with a
        // null parent throws from addView.
        View root = inflater.inflate(R.layout.fragment_register2_cyrerex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegister2CyrerexBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.ivBack, R.id.layoutContent, R.id.ivAvatar, R.id.layoutAddAvatar, R.id.etNickname, R.id.ivRandomNickname, R.id.tvNicknameCount, R.id.layoutMale, R.id.ivMale, R.id.tvMale, R.id.layoutFemale, R.id.ivFemale, R.id.tvFemale, R.id.layoutBirthday, R.id.tvBirthday, R.id.tvAge, R.id.ivBirthdayArrow, R.id.tvNextStep, R.id.loadingView};
        // The array has one slot per id, so adding an id grows it, and the constructor's indices
        // must be extended to match.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing id stops the loop, and later ids are not looked up. The exception
            // names that id's resource, for example tvAge if the layout lacks it.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Casting the root assumes the layout's top element is a FrameLayout.
        return new FragmentRegister2CyrerexBinding((FrameLayout) rootView, views);
    }
}

/*
 * Binds the family-shop fragment layout's views to typed fields so callers can reach them without
 * repeated lookups. inflate builds the view tree from its layout resource, attaches it to a parent
 * only when asked, and hands the root to bind. bind finds each required child by ID and throws a
 * NullPointerException naming the first one that is absent. getRoot returns the ConstraintLayout
 * root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class FragmentFamilyShopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateLinearLayout stateLayout;

    @NonNull
    public final TextView textView;

    public FragmentFamilyShopBinding(@NonNull ConstraintLayout rootView,
            @NonNull StateLinearLayout stateLayout, @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.stateLayout = stateLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @NonNull
    public static FragmentFamilyShopBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before its null check, so breaking out of this block leaves id
        // holding the ID of the first view not found. For example, if the state layout exists but
        // the content layout does not, id equals DranolorApiConstants.content_layout when the
        // error is built.
        missingId: {
            StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id = DranolorApiConstants.state_layout);
            if (stateLayout == null)
                break missingId;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id = DranolorApiConstants.content_layout);
            if (contentLayout == null)
                break missingId;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id = DranolorApiConstants.recycler_view);
            if (recyclerView == null)
                break missingId;
            TextView textView = ViewBindings.findChildViewById(rootView, id = DranolorApiConstants.text_view);
            if (textView == null)
                break missingId;
            // All four children were found at this point, and the bound root itself must be a
            // ConstraintLayout, or this cast throws a ClassCastException.
            return new FragmentFamilyShopBinding((ConstraintLayout) rootView, stateLayout, contentLayout, recyclerView, textView);
        }
        // Reached only through a break, so id is always assigned here, and the resource name makes
        // the exception message identify the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentFamilyShopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets it supply layout parameters, and the
        // explicit add below does the attaching. When attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(LayoutIds.fragment_family_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the freshly inflated tree, so a layout lacking any required child fails here
        // rather than at first use.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

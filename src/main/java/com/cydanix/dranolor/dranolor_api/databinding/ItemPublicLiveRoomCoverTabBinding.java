/*
 * Binds a layout whose root is itself a TextView, so one view is exposed twice, as root and as
 * label. inflate builds the view and passes it to bind, which only null-checks and casts it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ids.LayoutIds;

public final class ItemPublicLiveRoomCoverTabBinding implements ViewBinding {
    @NonNull
    public final TextView label;

    @NonNull
    public final TextView root;

    public ItemPublicLiveRoomCoverTabBinding(@NonNull TextView rootView, @NonNull TextView label) {
        this.root = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemPublicLiveRoomCoverTabBinding bind(@NonNull View rootView) {
        // Checked explicitly because casting null succeeds in Java and would otherwise produce a
        // binding holding null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;
        // The same object goes in as both arguments, so label and root always refer to the one
        // TextView.
        return new ItemPublicLiveRoomCoverTabBinding(textView, textView);
    }

    @NonNull
    public static ItemPublicLiveRoomCoverTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.itemPublicLiveRoomCoverTab, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}

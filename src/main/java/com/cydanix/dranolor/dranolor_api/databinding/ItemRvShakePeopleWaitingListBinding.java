/*
 * Wraps a waiting-list row whose root is a LinearLayout with an ImageView child and a TextView
 * child. inflate produces the view tree and passes it to bind. bind looks for avatar first and
 * nameText second, builds the binding only if both exist, and otherwise throws with the name of
 * the missing one.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;

public final class ItemRvShakePeopleWaitingListBinding implements ViewBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout root;

    public ItemRvShakePeopleWaitingListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView avatar, @NonNull TextView nameText) {
        this.root = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRvShakePeopleWaitingListBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup; if avatar is absent, the message names avatarId
        // and nameText is never searched.
        int id = DranolorApiConstants.avatarId;
        ImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = DranolorApiConstants.nameTextId;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                // The cast happens only after both children are found, so a root that is not a
                // LinearLayout is rejected here with ClassCastException.
                return new ItemRvShakePeopleWaitingListBinding((LinearLayout) rootView, avatar,
                        nameText);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemRvShakePeopleWaitingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here; attaching happens below, and it
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.itemRvShakePeopleWaitingList, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}

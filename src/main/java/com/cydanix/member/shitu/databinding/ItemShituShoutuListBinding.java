/*
 * Gives typed access to the views of another list item laid out under a ConstraintLayout. It is
 * created either by inflate, which inflates and then delegates to bind, or by bind on a view
 * inflated elsewhere. bind walks the required child IDs in a fixed order, stops at the first one
 * absent from the hierarchy and throws with its resource name. Only when all are present does it
 * construct the binding. The constructor assigns every final field once, so the binding keeps
 * pointing at the same views for its whole life.
 */
package com.cydanix.member.shitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import privacy.ViewIds;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class ItemShituShoutuListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Looked up by the avatarImage ID.
     */
    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Looked up by the nameText ID, while subtitleText below takes the titleText ID.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Looked up by the operationText ID.
     */
    @NonNull
    public final StateTextView actionText;

    /**
     * Looked up by the timeLabel ID.
     */
    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    /**
     * Looked up by the statusLabel ID.
     */
    @NonNull
    public final StateTextView stateText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Plain assignment with no validation; non-null views are only ensured when the binding comes
     * from bind.
     */
    public ItemShituShoutuListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout footerLayout, @NonNull TextView nameText, @NonNull TextView subtitleText,
            @NonNull StateTextView actionText, @NonNull TextView timeText, @NonNull TextView countText,
            @NonNull StateTextView stateText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.timeText = timeText;
        this.countText = countText;
        this.stateText = stateText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachment off so parent only supplies layout parameters, then attaches the
     * root by hand when asked; parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static ItemShituShoutuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.itemShituShoutuList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's descendants for each ID, then casts rootView to ConstraintLayout, so
     * binding a view with another root type raises ClassCastException.
     */
    @NonNull
    public static ItemShituShoutuListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Breaking out skips the constructor call and reaches the throw with id set to the failed
        // lookup. For example, if the timeLabel view is absent, the exception names that resource,
        // and countText, statusLabel and descriptionText are not checked.
        missingId: {
            id = ViewIds.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = ViewIds.avatarImage;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = ViewIds.rightImage;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewIds.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.operationText;
            StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = ViewIds.timeLabel;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ViewIds.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = ViewIds.statusLabel;
            StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            id = ViewIds.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            return new ItemShituShoutuListBinding((ConstraintLayout) rootView, frameLayout, leftImage, rightImage,
                    contentLayout, footerLayout, nameText, subtitleText, actionText, timeText, countText, stateText,
                    descriptionText);
        }
        // getResourceName yields the package-qualified name of the ID, which gives the exception a
        // readable message instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

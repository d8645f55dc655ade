/*
 * Holds direct references to the views of one inflated list item whose root is a ConstraintLayout,
 * so callers can fill it without repeated view lookups. Instances come from inflate, which
 * inflates the layout and hands the result to bind, or from bind on an already inflated view. bind
 * resolves every child view by ID in a fixed order. It either builds the binding from all of them
 * or throws, naming the first ID it could not find. The fields are final and set once in the
 * constructor, so a binding never changes the views it points to.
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

public final class ItemShituMySendBinding implements ViewBinding {
    /**
     * Root of the item layout; it is the same object bind receives, cast to ConstraintLayout, and
     * what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Found under the avatarImage ID, not an ID matching this field's name.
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
     * Bound to the titleText ID.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final StateTextView statusText;

    @NonNull
    public final StateTextView actionText;

    /**
     * Bound to the operationText ID.
     */
    @NonNull
    public final StateTextView secondaryActionText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final StateTextView stateText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final StateTextView extraActionText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Stores the given views without any checks; only the bind path guarantees that none of them
     * is null.
     */
    public ItemShituMySendBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout footerLayout, @NonNull TextView nameText, @NonNull StateTextView statusText,
            @NonNull StateTextView actionText, @NonNull StateTextView secondaryActionText,
            @NonNull TextView timeText, @NonNull StateTextView stateText, @NonNull TextView countText,
            @NonNull StateTextView extraActionText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.nameText = nameText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.secondaryActionText = secondaryActionText;
        this.timeText = timeText;
        this.stateText = stateText;
        this.countText = countText;
        this.extraActionText = extraActionText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes parent to the inflater with attachment turned off, so parent only supplies layout
     * parameters. The view is then added by hand when attachToParent is true, so parent must be
     * non-null in that case. The root always goes through bind, so a missing child fails here too.
     */
    @NonNull
    public static ItemShituMySendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.itemShituMySend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each ID up among rootView's descendants and only then casts rootView to
     * ConstraintLayout, so a root of any other type raises ClassCastException after all lookups
     * have succeeded.
     */
    @NonNull
    public static ItemShituMySendBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Any break leaves this block and skips the return, landing on the throw with id still
        // holding the ID that failed. For example, if the rightImage view cannot be found, id is
        // ViewIds.rightImage at the break and the message names that resource. The lookups from
        // contentLayout onward are never run.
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

            id = ViewIds.titleText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.statusText;
            StateTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ViewIds.actionText;
            StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = ViewIds.operationText;
            StateTextView secondaryActionText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryActionText == null) {
                break missingId;
            }

            id = ViewIds.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ViewIds.stateText;
            StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            id = ViewIds.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = ViewIds.extraActionText;
            StateTextView extraActionText = ViewBindings.findChildViewById(rootView, id);
            if (extraActionText == null) {
                break missingId;
            }

            id = ViewIds.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            return new ItemShituMySendBinding((ConstraintLayout) rootView, frameLayout, leftImage, rightImage,
                    contentLayout, footerLayout, nameText, statusText, actionText, secondaryActionText, timeText,
                    stateText, countText, extraActionText, descriptionText);
        }
        // Turns the numeric ID into its resource name so the exception message is readable; id is
        // the last ID tried because it is assigned right before each lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

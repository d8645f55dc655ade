/*
 * Binds the views of an input dialog to typed final fields. The dialog's content includes an edit
 * field, icons, rows, a state layout, a footer, a RecyclerView, text views and a send button.
 * inflate builds the tree from a layout resource, optionally adds it to a parent, and passes the
 * root to bind. bind resolves twelve required child ids in a fixed order, each lookup nested
 * inside the previous null check, and builds the binding only when all twelve are present. The
 * first absent id ends the chain and is reported by name in a NullPointerException.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import privacy.ViewIds;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveDialogInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the same LinearLayout object as rootView, since bind passes the root for both
     * arguments.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final ImageView emojiIcon;

    @NonNull
    public final ImageView sendIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout inputRow;

    @NonNull
    public final LinearLayout toolbarRow;

    @NonNull
    public final StateConstraintLayout stateLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final StateTextView sendButton;

    /**
     * Only stores the given references; it performs no checks of its own, so bind is the step that
     * guarantees each field is non-null.
     */
    public PublicLiveDialogInputBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull EditText inputText, @NonNull ImageView emojiIcon, @NonNull ImageView sendIcon,
            @NonNull ImageView closeIcon, @NonNull LinearLayout inputRow, @NonNull LinearLayout toolbarRow,
            @NonNull StateConstraintLayout stateLayout, @NonNull LinearLayout footerLayout,
            @NonNull RecyclerView messageList, @NonNull TextView countText, @NonNull TextView hintText,
            @NonNull StateTextView sendButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.inputText = inputText;
        this.emojiIcon = emojiIcon;
        this.sendIcon = sendIcon;
        this.closeIcon = closeIcon;
        this.inputRow = inputRow;
        this.toolbarRow = toolbarRow;
        this.stateLayout = stateLayout;
        this.footerLayout = footerLayout;
        this.messageList = messageList;
        this.countText = countText;
        this.hintText = hintText;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveDialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater returns the layout root itself because attachToRoot is false; the root is
        // added to parent afterwards, and only when attachToParent is true.
        View root = inflater.inflate(LayoutIds.public_live_dialog_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogInputBinding bind(@NonNull View rootView) {
        // The layout root must be a LinearLayout; otherwise this cast fails before any child is
        // searched.
        LinearLayout linearLayout = (LinearLayout) rootView;
        // id is updated before each lookup and left unchanged on a miss, so the failure message
        // always names the id that was being searched.
        int id = ViewIds.input_text;
        // The cast to EditText is applied at this assignment, so a child of another type with this
        // id throws ClassCastException.
        EditText inputText = ViewBindings.findChildViewById(rootView, id);
        if (inputText != null) {
            id = ViewIds.emoji_icon;
            ImageView emojiIcon = ViewBindings.findChildViewById(rootView, id);
            if (emojiIcon != null) {
                id = ViewIds.send_icon;
                ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
                if (sendIcon != null) {
                    id = ViewIds.close_icon;
                    ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
                    if (closeIcon != null) {
                        id = ViewIds.input_row;
                        // findChildViewById searches below rootView rather than testing rootView
                        // itself. Containers such as inputRow are therefore found the same way as
                        // the leaf views, whatever their nesting depth.
                        LinearLayout inputRow = ViewBindings.findChildViewById(rootView, id);
                        if (inputRow != null) {
                            id = ViewIds.toolbar_row;
                            LinearLayout toolbarRow = ViewBindings.findChildViewById(rootView, id);
                            if (toolbarRow != null) {
                                id = ViewIds.state_layout;
                                StateConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
                                if (stateLayout != null) {
                                    id = ViewIds.footer_layout;
                                    LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (footerLayout != null) {
                                        id = ViewIds.message_list;
                                        // messageList is only located here; its adapter and layout
                                        // manager are not set in this class.
                                        RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
                                        if (messageList != null) {
                                            id = ViewIds.count_text;
                                            TextView countText = ViewBindings.findChildViewById(rootView, id);
                                            if (countText != null) {
                                                id = ViewIds.hint_text;
                                                TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                if (hintText != null) {
                                                    id = ViewIds.send_button;
                                                    // The twelfth and last lookup. If send_button is
                                                    // missing, id equals send_button when control falls
                                                    // through to the throw.
                                                    StateTextView sendButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (sendButton != null) {
                                                        // The root fills both rootView and contentLayout;
                                                        // every other argument is the view found under its
                                                        // matching id.
                                                        return new PublicLiveDialogInputBinding(
                                                                linearLayout, linearLayout, inputText, emojiIcon,
                                                                sendIcon, closeIcon, inputRow, toolbarRow, stateLayout,
                                                                footerLayout, messageList, countText, hintText, sendButton);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the twelve lookups returned null; getResourceName turns the failing
        // id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

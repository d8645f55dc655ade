/*
 * Binds the shared music dialog layout, whose root is a StateLinearLayout, to a RecyclerView and a
 * TextView. inflate inflates the layout unattached, attaches it on request, and then passes the
 * root to bind. bind resolves the two children in order and throws with the resource name of the
 * first one missing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import privacy.ViewIds;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class PublicLiveDialogSharedMusicBinding implements ViewBinding {
    @NonNull
    public final StateLinearLayout rootView;

    @NonNull
    public final RecyclerView musicList;

    /**
     * bind fills this from the title_text id.
     */
    @NonNull
    public final TextView emptyText;

    public PublicLiveDialogSharedMusicBinding(@NonNull StateLinearLayout rootView,
            @NonNull RecyclerView musicList, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.musicList = musicList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public StateLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveDialogSharedMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(LayoutIds.public_live_dialog_shared_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogSharedMusicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.music_list;
            RecyclerView musicList = ViewBindings.findChildViewById(rootView, id);
            if (musicList == null) {
                break missingId;
            }

            id = ViewIds.title_text;
            // The lookup uses title_text, so a layout lacking that id fails here with title_text
            // in the message, even though the field is emptyText.
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The root is cast only after both lookups pass, so a root that is not a
            // StateLinearLayout raises ClassCastException here instead of the missing-view error.
            return new PublicLiveDialogSharedMusicBinding((StateLinearLayout) rootView, musicList,
                    emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

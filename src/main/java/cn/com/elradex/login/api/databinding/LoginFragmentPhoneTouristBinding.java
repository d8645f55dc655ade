/*
 * Binds the tourist phone sign-in layout to typed fields. inflate builds the view tree, and bind
 * looks up five children by id and passes them to the private constructor as one array. Each slot
 * is cast to the type of the field it fills, so the ids array in bind and the indices in the
 * constructor must stay in step.
 */
package cn.com.elradex.login.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.mltech.cyrerex.R;

/** The tourist's phone sign-in page (layout login_fragment_phone_tourist). */
public final class LoginFragmentPhoneTouristBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final UiKitLoadingView loadingView;

    /**
     * Slot i holds the view found for the i-th id in bind; for example v[2] is the etPhone view.
     * Moving an id in that array without moving its cast here would throw ClassCastException or
     * wire the wrong view.
     */
    private LoginFragmentPhoneTouristBinding(@NonNull ConstraintLayout rootView, View[] v) {
        this.rootView = rootView;
        ivBack = (ImageView) v[0];
        tvTitle = (TextView) v[1];
        etPhone = (EditText) v[2];
        tvNext = (TextView) v[3];
        loadingView = (UiKitLoadingView) v[4];
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFragmentPhoneTouristBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The layout is inflated with attach set to false, so parent still supplies layout params;
        // the view is added afterwards only when attachToParent asks for it, and it is bound in
        // either case.
        View root = inflater.inflate(R.layout.login_fragment_phone_tourist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentPhoneTouristBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.ivBack, R.id.tvTitle, R.id.etPhone, R.id.tvNext, R.id.loadingView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first id with no matching child stops the loop with a NullPointerException that
            // names that resource, so the constructor never receives a null slot.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The cast assumes the layout's root is a ConstraintLayout.
        return new LoginFragmentPhoneTouristBinding((ConstraintLayout) rootView, views);
    }
}

/*
 * Gives the add-playmate dialog typed access to its views. Either inflate overload builds the
 * layout and passes the new root to bind, which looks up five children by id, throws on the first
 * one that is absent, and otherwise wraps them with the root. Fields are final and set once in the
 * private constructor, so a binding stays tied to the tree it was built from.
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
import com.cydanix.dranolor.dranolor_api.R;
import com.cydanix.dranolor.dranolor_api.view.BindRelationView;

/** Binding for dialog_layout_add_playmate. */
public final class DialogLayoutAddPlaymateBinding implements ViewBinding {
  /**
   * bind casts the view it gets to LinearLayout, so a tree with another root type throws
   * ClassCastException.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView companionRulesView;
  @NonNull public final ImageView closeView;
  @NonNull public final ImageView selfAvatar;
  @NonNull public final ImageView targetAvatar;
  @NonNull public final BindRelationView bindRelationView;

  private DialogLayoutAddPlaymateBinding(@NonNull LinearLayout rootView, @NonNull TextView companionRulesView, @NonNull ImageView closeView, @NonNull ImageView selfAvatar, @NonNull ImageView targetAvatar, @NonNull BindRelationView bindRelationView) {
    this.rootView = rootView;
    this.companionRulesView = companionRulesView;
    this.closeView = closeView;
    this.selfAvatar = selfAvatar;
    this.targetAvatar = targetAvatar;
    this.bindRelationView = bindRelationView;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static DialogLayoutAddPlaymateBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static DialogLayoutAddPlaymateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view on the next line if asked, so bind gets the
    // layout's own root rather than parent; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_layout_add_playmate, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static DialogLayoutAddPlaymateBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error names the absent view. Lookups run in field order:
    // with no close_view, for example, the message ends in id/close_view and the last three
    // lookups never run.
    int id;
    id = R.id.companion_rules_view;
    // findChildViewById searches rootView's descendants but not rootView itself. The result is
    // cast to the declared type, so a view of another class under this id throws
    // ClassCastException.
    TextView companionRulesView = ViewBindings.findChildViewById(rootView, id);
    if (companionRulesView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.close_view;
    ImageView closeView = ViewBindings.findChildViewById(rootView, id);
    if (closeView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.self_avatar;
    ImageView selfAvatar = ViewBindings.findChildViewById(rootView, id);
    if (selfAvatar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.target_avatar;
    ImageView targetAvatar = ViewBindings.findChildViewById(rootView, id);
    if (targetAvatar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.bind_relation_view;
    BindRelationView bindRelationView = ViewBindings.findChildViewById(rootView, id);
    if (bindRelationView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    return new DialogLayoutAddPlaymateBinding((LinearLayout) rootView, companionRulesView, closeView, selfAvatar, targetAvatar, bindRelationView);
  }
}

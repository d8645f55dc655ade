/*
 * Gathers the nineteen required views of conversation_header_no_cp_view, including the nested
 * photo views and two state widgets, into final fields. inflate builds the tree and delegates to
 * bind. bind searches from the root for every id in turn, throws on the first absent one, and only
 * then constructs the binding.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.msg.msg_api.R;

/** Binding for conversation_header_no_cp_view: the ConstraintLayout root and the views the header card looks up by id. */
public final class ConversationHeaderNoCpViewBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot, distinct from the nested photoLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView expandArrow;
  @NonNull
  public final TextView nicknameText;
  @NonNull
  public final LinearLayout familyBadge;
  @NonNull
  public final TextView familyTitleText;
  @NonNull
  public final StateLinearLayout genderButton;
  @NonNull
  public final ImageView genderIcon;
  @NonNull
  public final TextView ageText;
  @NonNull
  public final TextView tagText1;
  @NonNull
  public final TextView tagText2;
  @NonNull
  public final TextView tagText3;
  @NonNull
  public final TextView pledgeText;
  /**
   * A ConstraintLayout nested inside the root. photo1 to photo4 and photoBg are looked up from the
   * root, not from this view, and are held in their own fields.
   */
  @NonNull
  public final ConstraintLayout photoLayout;
  @NonNull
  public final ImageView photoBg;
  @NonNull
  public final ImageView photo1;
  @NonNull
  public final ImageView photo2;
  @NonNull
  public final ImageView photo3;
  @NonNull
  public final ImageView photo4;
  @NonNull
  public final StateTextView liveModeText;
  @NonNull
  public final TextView followButton;

  /**
   * Only bind invokes this. tagText1, tagText2 and tagText3 are all TextViews, as are photo1 to
   * photo4 all ImageViews, so their order in bind's call must stay aligned with this list or they
   * bind to the wrong fields without error.
   */
  private ConversationHeaderNoCpViewBinding(ConstraintLayout rootView, ImageView expandArrow, TextView nicknameText, LinearLayout familyBadge, TextView familyTitleText, StateLinearLayout genderButton, ImageView genderIcon, TextView ageText, TextView tagText1, TextView tagText2, TextView tagText3, TextView pledgeText, ConstraintLayout photoLayout, ImageView photoBg, ImageView photo1, ImageView photo2, ImageView photo3, ImageView photo4, StateTextView liveModeText, TextView followButton) {
    this.rootView = rootView;
    this.expandArrow = expandArrow;
    this.nicknameText = nicknameText;
    this.familyBadge = familyBadge;
    this.familyTitleText = familyTitleText;
    this.genderButton = genderButton;
    this.genderIcon = genderIcon;
    this.ageText = ageText;
    this.tagText1 = tagText1;
    this.tagText2 = tagText2;
    this.tagText3 = tagText3;
    this.pledgeText = pledgeText;
    this.photoLayout = photoLayout;
    this.photoBg = photoBg;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photo4 = photo4;
    this.liveModeText = liveModeText;
    this.followButton = followButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationHeaderNoCpViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root's XML layout params are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationHeaderNoCpViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.conversation_header_no_cp_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationHeaderNoCpViewBinding bind(@NonNull View rootView) {
    // The root cast comes first, then the lookups in order from expand_arrow to follow_button. If
    // gender_button holds a widget other than StateLinearLayout, or live_mode_text one other than
    // StateTextView, bind throws ClassCastException.
    return new ConversationHeaderNoCpViewBinding((ConstraintLayout) rootView, find(rootView, R.id.expand_arrow), find(rootView, R.id.nickname_text), find(rootView, R.id.family_badge), find(rootView, R.id.family_title_text), find(rootView, R.id.gender_button), find(rootView, R.id.gender_icon), find(rootView, R.id.age_text), find(rootView, R.id.tag_text1), find(rootView, R.id.tag_text2), find(rootView, R.id.tag_text3), find(rootView, R.id.pledge_text), find(rootView, R.id.photo_layout), find(rootView, R.id.photo_bg), find(rootView, R.id.photo1), find(rootView, R.id.photo2), find(rootView, R.id.photo3), find(rootView, R.id.photo4), find(rootView, R.id.live_mode_text), find(rootView, R.id.follow_button));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // The generic return is unchecked here, so null is the only failure detected inside this
    // method.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // Reports the id by its resource name, for instance one ending in id/photo3.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

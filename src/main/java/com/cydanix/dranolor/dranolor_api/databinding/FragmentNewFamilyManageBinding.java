/*
 * Holds typed references to the views of a family-manage screen. These are a title bar, four row
 * containers (avatar, nickname, nameplate, join way), each paired with the image or text view that
 * shows its value, and one action text. Inflation always goes through bind, which checks every
 * required child in declaration order. It fails fast with the resource name of the first one
 * absent. Every field is final and set once in the private constructor, so a built holder never
 * changes which views it points to.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for fragment_new_family_manage. */
public final class FragmentNewFamilyManageBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MemberTitleBar titleBar;
  /**
   * Typed as plain View, so only View methods such as visibility or click listeners are available
   * without a cast; the same holds for the other row containers.
   */
  @NonNull public final View layoutAvatar;
  @NonNull public final ImageView ivAvatar;
  @NonNull public final View layoutNickname;
  @NonNull public final TextView tvNickname;
  @NonNull public final View layoutNameplate;
  @NonNull public final TextView tvNameplate;
  @NonNull public final View layoutJoinWay;
  @NonNull public final TextView tvJoinWay;
  @NonNull public final TextView tvAction;
  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentNewFamilyManageBinding(LinearLayout rootView, MemberTitleBar titleBar, View layoutAvatar, ImageView ivAvatar, View layoutNickname, TextView tvNickname, View layoutNameplate, TextView tvNameplate, View layoutJoinWay, TextView tvJoinWay, TextView tvAction) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.layoutAvatar = layoutAvatar;
    this.ivAvatar = ivAvatar;
    this.layoutNickname = layoutNickname;
    this.tvNickname = tvNickname;
    this.layoutNameplate = layoutNameplate;
    this.tvNameplate = tvNameplate;
    this.layoutJoinWay = layoutJoinWay;
    this.tvJoinWay = tvJoinWay;
    this.tvAction = tvAction;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static FragmentNewFamilyManageBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * Inflates without attaching even when parent is given, letting parent supply layout params;
   * attaching is done by hand on the next line.
   */
  @NonNull public static FragmentNewFamilyManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_family_manage, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static FragmentNewFamilyManageBinding bind(@NonNull View rootView) {
    // View.findViewById checks the root itself before searching its subtree depth-first, so the
    // first view carrying this id is the one bound.
    MemberTitleBar titleBar = rootView.findViewById(R.id.title_bar);
    // Each lookup has its own check, so the NullPointerException names the exact missing id
    // through getResourceName. When several ids are missing, the order of the checks decides which
    // one is reported.
    if (titleBar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_bar));
    View layoutAvatar = rootView.findViewById(R.id.layout_avatar);
    if (layoutAvatar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_avatar));
    ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
    if (ivAvatar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_avatar));
    View layoutNickname = rootView.findViewById(R.id.layout_nickname);
    if (layoutNickname == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_nickname));
    TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
    if (tvNickname == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_nickname));
    View layoutNameplate = rootView.findViewById(R.id.layout_nameplate);
    if (layoutNameplate == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_nameplate));
    TextView tvNameplate = rootView.findViewById(R.id.tv_nameplate);
    if (tvNameplate == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_nameplate));
    View layoutJoinWay = rootView.findViewById(R.id.layout_join_way);
    if (layoutJoinWay == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_join_way));
    TextView tvJoinWay = rootView.findViewById(R.id.tv_join_way);
    if (tvJoinWay == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_join_way));
    TextView tvAction = rootView.findViewById(R.id.tv_action);
    if (tvAction == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_action));
    // Casting the root assumes the layout's top element is a LinearLayout; otherwise
    // ClassCastException is thrown after all children were found.
    return new FragmentNewFamilyManageBinding((LinearLayout) rootView, titleBar, layoutAvatar, ivAvatar, layoutNickname, tvNickname, layoutNameplate, tvNameplate, layoutJoinWay, tvJoinWay, tvAction);
  }
}

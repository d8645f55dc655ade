/*
 * Exposes the registration chat guide's views: a default block, two source blocks each with a tip
 * and a chat button, a close button, greeting text, an avatar and two SVGA animation views. bind
 * resolves all thirteen children through the shared find helper, in the order of the constructor's
 * parameters. The first missing id aborts the whole binding. Many parameters share a type, so the
 * order of find calls in bind must match the constructor. A swap would still compile but silently
 * bind the wrong view.
 */
package com.cydanix.feature.login.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for register_chat_guide_fragment: the registration chat guide's views. */
public final class RegisterChatGuideFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final android.widget.LinearLayout defaultLayout;
  @NonNull
  public final android.widget.TextView defaultChatButton;
  @NonNull
  public final android.widget.LinearLayout sourceOneLayout;
  @NonNull
  public final android.widget.TextView sourceOneTip;
  @NonNull
  public final android.widget.TextView sourceOneChatButton;
  @NonNull
  public final android.widget.LinearLayout sourceTwoLayout;
  @NonNull
  public final android.widget.TextView sourceTwoTip;
  @NonNull
  public final android.widget.TextView sourceTwoChatButton;
  @NonNull
  public final android.widget.ImageView closeButton;
  @NonNull
  public final android.widget.TextView hiInfoText;
  @NonNull
  public final android.widget.ImageView avatarImage;
  @NonNull
  public final com.daltavia.core.uikit.view.UiKitSVGAImageView svgaHeart;
  @NonNull
  public final com.daltavia.core.uikit.view.UiKitSVGAImageView svgaSomeone;

  private RegisterChatGuideFragmentBinding(FrameLayout rootView, android.widget.LinearLayout defaultLayout, android.widget.TextView defaultChatButton, android.widget.LinearLayout sourceOneLayout, android.widget.TextView sourceOneTip, android.widget.TextView sourceOneChatButton, android.widget.LinearLayout sourceTwoLayout, android.widget.TextView sourceTwoTip, android.widget.TextView sourceTwoChatButton, android.widget.ImageView closeButton, android.widget.TextView hiInfoText, android.widget.ImageView avatarImage, com.daltavia.core.uikit.view.UiKitSVGAImageView svgaHeart, com.daltavia.core.uikit.view.UiKitSVGAImageView svgaSomeone) {
    this.rootView = rootView;
    this.defaultLayout = defaultLayout;
    this.defaultChatButton = defaultChatButton;
    this.sourceOneLayout = sourceOneLayout;
    this.sourceOneTip = sourceOneTip;
    this.sourceOneChatButton = sourceOneChatButton;
    this.sourceTwoLayout = sourceTwoLayout;
    this.sourceTwoTip = sourceTwoTip;
    this.sourceTwoChatButton = sourceTwoChatButton;
    this.closeButton = closeButton;
    this.hiInfoText = hiInfoText;
    this.avatarImage = avatarImage;
    this.svgaHeart = svgaHeart;
    this.svgaSomeone = svgaSomeone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterChatGuideFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so attachToParent true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.register_chat_guide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterChatGuideFragmentBinding bind(@NonNull View rootView) {
    // Java evaluates arguments left to right. The FrameLayout cast of the root fails first if the
    // root type differs, then ids are checked from default_layout to svga_someone, and the
    // exception names the earliest absent one.
    return new RegisterChatGuideFragmentBinding((FrameLayout) rootView, find(rootView, R.id.default_layout), find(rootView, R.id.default_chat_button), find(rootView, R.id.source_one_layout), find(rootView, R.id.source_one_tip), find(rootView, R.id.source_one_chat_button), find(rootView, R.id.source_two_layout), find(rootView, R.id.source_two_tip), find(rootView, R.id.source_two_chat_button), find(rootView, R.id.close_button), find(rootView, R.id.hi_info_text), find(rootView, R.id.avatar_image), find(rootView, R.id.svga_heart), find(rootView, R.id.svga_someone));
  }

  /**
   * T is inferred from the constructor parameter being filled. A view of the wrong type therefore
   * throws ClassCastException in bind, not inside this helper.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // This helper never returns null: an absent id always ends here, with the id's resource name
      // in the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

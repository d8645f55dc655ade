/*
 * Inflates or wraps the family sign-in dialog and exposes its content, close button, six day cells
 * bound through JhItemFamilySignDayBinding, a seventh day built from separate views, and a claim
 * button. bind resolves the views one by one, throwing at the first missing id with its resource
 * name, and wraps the views for days one to six in nested bindings before constructing this
 * object. The root is a FrameLayout, stored twice: once as rootView and once as jhSignRoot.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cydanix.feature.echo.echo_api.databinding.JhItemFamilySignDayBinding;
import com.mltech.cyrerex.R;

/** Binding for jh_dialog_family_task_sign. */
public final class JhDialogFamilyTaskSignBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  /**
   * Set from rootView in the constructor, so it always refers to the same FrameLayout that getRoot
   * returns; no lookup fills it.
   */
  @NonNull public final FrameLayout jhSignRoot;
  @NonNull public final LinearLayout jhSignContent;
  @NonNull public final ImageView ivClose;
  /**
   * Days one to six are nested bindings rather than views; callers reach their inner views through
   * these objects.
   */
  @NonNull public final JhItemFamilySignDayBinding layoutDay1;
  @NonNull public final JhItemFamilySignDayBinding layoutDay2;
  @NonNull public final JhItemFamilySignDayBinding layoutDay3;
  @NonNull public final JhItemFamilySignDayBinding layoutDay4;
  @NonNull public final JhItemFamilySignDayBinding layoutDay5;
  @NonNull public final JhItemFamilySignDayBinding layoutDay6;
  /**
   * Day seven is not a JhItemFamilySignDayBinding; its container, content, two reward rows with
   * icon and text, and signed image are separate fields.
   */
  @NonNull public final FrameLayout layoutDay7;
  @NonNull public final LinearLayout layoutDay7Content;
  @NonNull public final LinearLayout layoutDay7Reward1;
  @NonNull public final ImageView ivDay7Icon1;
  @NonNull public final TextView tvDay7Text1;
  @NonNull public final LinearLayout layoutDay7Reward2;
  @NonNull public final ImageView ivDay7Icon2;
  @NonNull public final TextView tvDay7Text2;
  @NonNull public final ImageView ivDay7Signed;
  /**
   * The claim button has a FrameLayout container and a TextView label, each resolved from its own
   * id.
   */
  @NonNull public final FrameLayout layoutClaimBtn;
  @NonNull public final TextView tvClaimBtn;

  /**
   * Takes nineteen children besides rootView but no jhSignRoot parameter, because that field is
   * derived from rootView; the parameter order must match bind's final call.
   */
  private JhDialogFamilyTaskSignBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout jhSignContent, @NonNull ImageView ivClose, @NonNull JhItemFamilySignDayBinding layoutDay1, @NonNull JhItemFamilySignDayBinding layoutDay2, @NonNull JhItemFamilySignDayBinding layoutDay3, @NonNull JhItemFamilySignDayBinding layoutDay4, @NonNull JhItemFamilySignDayBinding layoutDay5, @NonNull JhItemFamilySignDayBinding layoutDay6, @NonNull FrameLayout layoutDay7, @NonNull LinearLayout layoutDay7Content, @NonNull LinearLayout layoutDay7Reward1, @NonNull ImageView ivDay7Icon1, @NonNull TextView tvDay7Text1, @NonNull LinearLayout layoutDay7Reward2, @NonNull ImageView ivDay7Icon2, @NonNull TextView tvDay7Text2, @NonNull ImageView ivDay7Signed, @NonNull FrameLayout layoutClaimBtn, @NonNull TextView tvClaimBtn) {
    this.rootView = rootView;
    // Aliases the root, so changing jhSignRoot is the same as changing the view getRoot returns.
    this.jhSignRoot = rootView;
    this.jhSignContent = jhSignContent;
    this.ivClose = ivClose;
    this.layoutDay1 = layoutDay1;
    this.layoutDay2 = layoutDay2;
    this.layoutDay3 = layoutDay3;
    this.layoutDay4 = layoutDay4;
    this.layoutDay5 = layoutDay5;
    this.layoutDay6 = layoutDay6;
    this.layoutDay7 = layoutDay7;
    this.layoutDay7Content = layoutDay7Content;
    this.layoutDay7Reward1 = layoutDay7Reward1;
    this.ivDay7Icon1 = ivDay7Icon1;
    this.tvDay7Text1 = tvDay7Text1;
    this.layoutDay7Reward2 = layoutDay7Reward2;
    this.ivDay7Icon2 = ivDay7Icon2;
    this.tvDay7Text2 = tvDay7Text2;
    this.ivDay7Signed = ivDay7Signed;
    this.layoutClaimBtn = layoutClaimBtn;
    this.tvClaimBtn = tvClaimBtn;
  }

  /**
   * Returns the same object as jhSignRoot.
   */
  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static JhDialogFamilyTaskSignBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static JhDialogFamilyTaskSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params for it without attaching; addView then
    // attaches it only when asked, and requires a non-null parent.
    View root = inflater.inflate(R.layout.jh_dialog_family_task_sign, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static JhDialogFamilyTaskSignBinding bind(@NonNull View rootView) {
    // Each lookup is checked right away, so the first missing id in this order, starting at
    // jh_sign_content, is the one reported; later ids are not searched.
    LinearLayout jhSignContent = ViewBindings.findChildViewById(rootView, R.id.jh_sign_content);
    if (jhSignContent == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.jh_sign_content));
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    if (ivClose == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
    // The match is kept as a plain View because it is only passed on to
    // JhItemFamilySignDayBinding.bind; days two to six repeat this lookup, check and bind with
    // their own ids.
    View layoutDay1View = ViewBindings.findChildViewById(rootView, R.id.layout_day1);
    if (layoutDay1View == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_day1));
    JhItemFamilySignDayBinding layoutDay1 = JhItemFamilySignDayBinding.bind(layoutDay1View);
    View layoutDay2View = ViewBindings.findChildViewById(rootView, R.id.layout_day2);
    if (layoutDay2View == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_day2));
    JhItemFamilySignDayBinding layoutDay2 = JhItemFamilySignDayBinding.bind(layoutDay2View);
    View layoutDay3View = ViewBindings.findChildViewById(rootView, R.id.layout_day3);
    if (layoutDay3View == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_day3));
    JhItemFamilySignDayBinding layoutDay3 = JhItemFamilySignDayBinding.bind(layoutDay3View);
    View layoutDay4View = ViewBindings.findChildViewById(rootView, R.id.layout_day4);
    if (layoutDay4View == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_day4));
    JhItemFamilySignDayBinding layoutDay4 = JhItemFamilySignDayBinding.bind(layoutDay4View);
    View layoutDay5View = ViewBindings.findChildViewById(rootView, R.id.layout_day5);
    if (layoutDay5View == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_day5));
    JhItemFamilySignDayBinding layoutDay5 = JhItemFamilySignDayBinding.bind(layoutDay5View);
    View layoutDay6View = ViewBindings.findChildViewById(rootView, R.id.layout_day6);
    if (layoutDay6View == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_day6));
    JhItemFamilySignDayBinding layoutDay6 = JhItemFamilySignDayBinding.bind(layoutDay6View);
    // Day seven's views are all searched from rootView, not from layoutDay7, so bind does not
    // require them to sit inside that container.
    FrameLayout layoutDay7 = ViewBindings.findChildViewById(rootView, R.id.layout_day7);
    if (layoutDay7 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_day7));
    LinearLayout layoutDay7Content = ViewBindings.findChildViewById(rootView, R.id.layout_day7_content);
    if (layoutDay7Content == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_day7_content));
    // The two reward rows follow the same pattern: container, icon, then text, checked in that
    // order.
    LinearLayout layoutDay7Reward1 = ViewBindings.findChildViewById(rootView, R.id.layout_day7_reward1);
    if (layoutDay7Reward1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_day7_reward1));
    ImageView ivDay7Icon1 = ViewBindings.findChildViewById(rootView, R.id.iv_day7_icon1);
    if (ivDay7Icon1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_day7_icon1));
    TextView tvDay7Text1 = ViewBindings.findChildViewById(rootView, R.id.tv_day7_text1);
    if (tvDay7Text1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_day7_text1));
    LinearLayout layoutDay7Reward2 = ViewBindings.findChildViewById(rootView, R.id.layout_day7_reward2);
    if (layoutDay7Reward2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_day7_reward2));
    ImageView ivDay7Icon2 = ViewBindings.findChildViewById(rootView, R.id.iv_day7_icon2);
    if (ivDay7Icon2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_day7_icon2));
    TextView tvDay7Text2 = ViewBindings.findChildViewById(rootView, R.id.tv_day7_text2);
    if (tvDay7Text2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_day7_text2));
    ImageView ivDay7Signed = ViewBindings.findChildViewById(rootView, R.id.iv_day7_signed);
    if (ivDay7Signed == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_day7_signed));
    // The claim container and its label are checked last, so an error naming them means every
    // earlier id was found.
    FrameLayout layoutClaimBtn = ViewBindings.findChildViewById(rootView, R.id.layout_claim_btn);
    if (layoutClaimBtn == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_claim_btn));
    TextView tvClaimBtn = ViewBindings.findChildViewById(rootView, R.id.tv_claim_btn);
    if (tvClaimBtn == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_claim_btn));
    // The cast requires a FrameLayout root; arguments follow the constructor's order, and since
    // many share a type, a swapped pair would compile but bind the wrong view.
    return new JhDialogFamilyTaskSignBinding((FrameLayout) rootView, jhSignContent, ivClose, layoutDay1, layoutDay2, layoutDay3, layoutDay4, layoutDay5, layoutDay6, layoutDay7, layoutDay7Content, layoutDay7Reward1, ivDay7Icon1, tvDay7Text1, layoutDay7Reward2, ivDay7Icon2, tvDay7Text2, ivDay7Signed, layoutClaimBtn, tvClaimBtn);
  }
}

/*
 * Binds the fragment_my_redpackage layout to typed fields. The layout has a FrameLayout root and
 * fourteen views found by id under it, among them a MemberTitleBar, a ViewPager2 and a
 * RecyclerView. Both inflate overloads inflate without attaching and pass the root to bind. bind
 * looks up every view, throws NullPointerException if any is absent, and otherwise builds the
 * binding through the private constructor. The fields are final and set once, so a binding stays
 * tied to the tree it was built from, and another tree needs a new inflate or bind.
 */
package com.quararo.game.game_redpackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cydanix.member.common.view.MemberTitleBar;
import com.mltech.cyrerex.R;

/** The views of layout fragment_my_redpackage. */
public final class FragmentMyRedpackageBinding implements ViewBinding {
  /**
   * This is the layout's root, which getRoot returns. Every other field is a descendant of it.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final MemberTitleBar titleBar;
  @NonNull public final TextView tvGetPacakge;
  @NonNull public final ImageView ivActivityRule;
  @NonNull public final TextView btnRedPackageRule;
  @NonNull public final FrameLayout layoutWithdrawMsg;
  @NonNull public final ViewPager2 vpWithdrawMsg;
  @NonNull public final RecyclerView rvWithdrawList;
  @NonNull public final TextView tvWithdraw;
  @NonNull public final LinearLayout layoutExchange;
  @NonNull public final TextView tvExchangeRose;
  @NonNull public final TextView btnExchange;
  @NonNull public final TextView btnWithdrawRecord;
  @NonNull public final TextView btnInviteExchange;
  @NonNull public final TextView btnInviteWithdraw;

  private FragmentMyRedpackageBinding(@NonNull FrameLayout rootView, MemberTitleBar titleBar, TextView tvGetPacakge, ImageView ivActivityRule, TextView btnRedPackageRule, FrameLayout layoutWithdrawMsg, ViewPager2 vpWithdrawMsg, RecyclerView rvWithdrawList, TextView tvWithdraw, LinearLayout layoutExchange, TextView tvExchangeRose, TextView btnExchange, TextView btnWithdrawRecord, TextView btnInviteExchange, TextView btnInviteWithdraw) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvGetPacakge = tvGetPacakge;
    this.ivActivityRule = ivActivityRule;
    this.btnRedPackageRule = btnRedPackageRule;
    this.layoutWithdrawMsg = layoutWithdrawMsg;
    this.vpWithdrawMsg = vpWithdrawMsg;
    this.rvWithdrawList = rvWithdrawList;
    this.tvWithdraw = tvWithdraw;
    this.layoutExchange = layoutExchange;
    this.tvExchangeRose = tvExchangeRose;
    this.btnExchange = btnExchange;
    this.btnWithdrawRecord = btnWithdrawRecord;
    this.btnInviteExchange = btnInviteExchange;
    this.btnInviteWithdraw = btnInviteWithdraw;
  }

  /**
   * Returns the inflated root, or the view passed to bind. It never returns the parent given to
   * inflate.
   */
  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  /**
   * With a null parent, nothing is attached and the root's layout_ attributes have no parent to
   * resolve against.
   */
  @NonNull public static FragmentMyRedpackageBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static FragmentMyRedpackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied with addView after inflating, not by the inflater, so the layout's
    // own root reaches bind for its cast. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_redpackage, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * It can also wrap a view inflated elsewhere, as long as that view is this layout's FrameLayout
   * root.
   */
  @NonNull public static FragmentMyRedpackageBinding bind(@NonNull View rootView) {
    // Each lookup searches the descendants of rootView by id and gives null when the layout lacks
    // that id. Renaming an id in the layout means changing its lookup here too.
    MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
    TextView tvGetPacakge = ViewBindings.findChildViewById(rootView, R.id.tvGetPacakge);
    ImageView ivActivityRule = ViewBindings.findChildViewById(rootView, R.id.ivActivityRule);
    TextView btnRedPackageRule = ViewBindings.findChildViewById(rootView, R.id.btnRedPackageRule);
    FrameLayout layoutWithdrawMsg = ViewBindings.findChildViewById(rootView, R.id.layoutWithdrawMsg);
    ViewPager2 vpWithdrawMsg = ViewBindings.findChildViewById(rootView, R.id.vpWithdrawMsg);
    RecyclerView rvWithdrawList = ViewBindings.findChildViewById(rootView, R.id.rvWithdrawList);
    TextView tvWithdraw = ViewBindings.findChildViewById(rootView, R.id.tvWithdraw);
    LinearLayout layoutExchange = ViewBindings.findChildViewById(rootView, R.id.layoutExchange);
    TextView tvExchangeRose = ViewBindings.findChildViewById(rootView, R.id.tvExchangeRose);
    TextView btnExchange = ViewBindings.findChildViewById(rootView, R.id.btnExchange);
    TextView btnWithdrawRecord = ViewBindings.findChildViewById(rootView, R.id.btnWithdrawRecord);
    TextView btnInviteExchange = ViewBindings.findChildViewById(rootView, R.id.btnInviteExchange);
    TextView btnInviteWithdraw = ViewBindings.findChildViewById(rootView, R.id.btnInviteWithdraw);
    // One combined check. Any missing view aborts bind with one message that names the layout, not
    // the missing id, so no partial binding with null fields is ever returned.
    if (titleBar == null || tvGetPacakge == null || ivActivityRule == null || btnRedPackageRule == null || layoutWithdrawMsg == null || vpWithdrawMsg == null || rvWithdrawList == null || tvWithdraw == null || layoutExchange == null || tvExchangeRose == null || btnExchange == null || btnWithdrawRecord == null || btnInviteExchange == null || btnInviteWithdraw == null) {
      throw new NullPointerException("Missing required view in fragment_my_redpackage");
    }
    // rootView must be a FrameLayout, or this cast throws ClassCastException. The order of the
    // arguments must match the constructor's parameters, since several share a type.
    return new FragmentMyRedpackageBinding((FrameLayout) rootView, titleBar, tvGetPacakge, ivActivityRule, btnRedPackageRule, layoutWithdrawMsg, vpWithdrawMsg, rvWithdrawList, tvWithdraw, layoutExchange, tvExchangeRose, btnExchange, btnWithdrawRecord, btnInviteExchange, btnInviteWithdraw);
  }
}

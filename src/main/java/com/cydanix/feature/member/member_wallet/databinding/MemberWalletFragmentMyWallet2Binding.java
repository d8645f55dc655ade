/*
 * Gives the wallet page typed access to twenty-five child views under its LinearLayout root. These
 * are a title bar with back and bill-detail entries, score and balance figures with a cash-freeze
 * row, withdraw and exchange actions, and three real-name views. Also included are the ZfbRegister
 * row, a tax agreement icon, three tabs and a ViewPager. bind looks up each id through find in the
 * constructor's parameter order, and the first absent one aborts binding. Both inflate overloads
 * end in bind, and the constructor only stores references.
 */
package com.cydanix.feature.member.member_wallet.databinding;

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
import androidx.viewpager.widget.ViewPager;
import com.mltech.cyrerex.R;

/** Binding for member_wallet_fragment_my_wallet2: the LinearLayout root and the views its code uses. */
public final class MemberWalletFragmentMyWallet2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout titleBar;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final TextView tvBillDetail;
  @NonNull
  public final TextView tvScore;
  @NonNull
  public final TextView tvScoreAboutBalance;
  @NonNull
  public final LinearLayout layoutCashFreeze;
  @NonNull
  public final TextView tvCashFreeze;
  @NonNull
  public final LinearLayout layoutBalance;
  @NonNull
  public final TextView tvBalance;
  @NonNull
  public final TextView tvWithdraw;
  @NonNull
  public final TextView tvExchangeCoin;
  @NonNull
  public final TextView tvExchangeRecord;
  /**
   * These three are typed as plain View, so any view class in the layout binds here, and callers
   * must cast for type-specific calls.
   */
  @NonNull
  public final View realNameTipView;
  @NonNull
  public final View realNameStatusView;
  @NonNull
  public final View realNameEntryView;
  @NonNull
  public final LinearLayout layoutZfbRegister;
  @NonNull
  public final ImageView ivRegisterStatus;
  @NonNull
  public final TextView tvRegisterStatus;
  @NonNull
  public final TextView tvRegisterAction;
  @NonNull
  public final ImageView ivTaxAgreement;
  @NonNull
  public final LinearLayout layoutNoTab;
  @NonNull
  public final TextView tabCoin;
  @NonNull
  public final TextView tabBalance;
  @NonNull
  public final TextView tabScore;
  @NonNull
  public final ViewPager viewPager;

  /**
   * There are twenty-five positional parameters, and many share TextView or LinearLayout. Their
   * order must match bind's find calls, or a swap compiles and silently puts, for example, the
   * balance into the score text.
   */
  private MemberWalletFragmentMyWallet2Binding(LinearLayout rootView, LinearLayout titleBar, ImageView ivBack, TextView tvBillDetail, TextView tvScore, TextView tvScoreAboutBalance, LinearLayout layoutCashFreeze, TextView tvCashFreeze, LinearLayout layoutBalance, TextView tvBalance, TextView tvWithdraw, TextView tvExchangeCoin, TextView tvExchangeRecord, View realNameTipView, View realNameStatusView, View realNameEntryView, LinearLayout layoutZfbRegister, ImageView ivRegisterStatus, TextView tvRegisterStatus, TextView tvRegisterAction, ImageView ivTaxAgreement, LinearLayout layoutNoTab, TextView tabCoin, TextView tabBalance, TextView tabScore, ViewPager viewPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.tvBillDetail = tvBillDetail;
    this.tvScore = tvScore;
    this.tvScoreAboutBalance = tvScoreAboutBalance;
    this.layoutCashFreeze = layoutCashFreeze;
    this.tvCashFreeze = tvCashFreeze;
    this.layoutBalance = layoutBalance;
    this.tvBalance = tvBalance;
    this.tvWithdraw = tvWithdraw;
    this.tvExchangeCoin = tvExchangeCoin;
    this.tvExchangeRecord = tvExchangeRecord;
    this.realNameTipView = realNameTipView;
    this.realNameStatusView = realNameStatusView;
    this.realNameEntryView = realNameEntryView;
    this.layoutZfbRegister = layoutZfbRegister;
    this.ivRegisterStatus = ivRegisterStatus;
    this.tvRegisterStatus = tvRegisterStatus;
    this.tvRegisterAction = tvRegisterAction;
    this.ivTaxAgreement = ivTaxAgreement;
    this.layoutNoTab = layoutNoTab;
    this.tabCoin = tabCoin;
    this.tabBalance = tabBalance;
    this.tabScore = tabScore;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletFragmentMyWallet2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from XML are ignored until it is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberWalletFragmentMyWallet2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand; attachToParent true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.member_wallet_fragment_my_wallet2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWalletFragmentMyWallet2Binding bind(@NonNull View rootView) {
    // Arguments evaluate left to right: the root cast first, then title_bar through view_pager, so
    // the exception names the first missing id. A view of the wrong type throws ClassCastException
    // here in bind.
    return new MemberWalletFragmentMyWallet2Binding((LinearLayout) rootView, find(rootView, R.id.title_bar), find(rootView, R.id.iv_back), find(rootView, R.id.tv_bill_detail), find(rootView, R.id.tv_score), find(rootView, R.id.tv_score_about_balance), find(rootView, R.id.layout_cash_freeze), find(rootView, R.id.tv_cash_freeze), find(rootView, R.id.layout_balance), find(rootView, R.id.tv_balance), find(rootView, R.id.tv_withdraw), find(rootView, R.id.tv_exchange_coin), find(rootView, R.id.tv_exchange_record), find(rootView, R.id.real_name_tip_view), find(rootView, R.id.real_name_status_view), find(rootView, R.id.real_name_entry_view), find(rootView, R.id.layout_zfb_register), find(rootView, R.id.iv_register_status), find(rootView, R.id.tv_register_status), find(rootView, R.id.tv_register_action), find(rootView, R.id.iv_tax_agreement), find(rootView, R.id.layout_no_tab), find(rootView, R.id.tab_coin), find(rootView, R.id.tab_balance), find(rootView, R.id.tab_score), find(rootView, R.id.view_pager));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

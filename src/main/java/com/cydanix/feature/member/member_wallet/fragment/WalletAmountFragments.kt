/*
 * Builds the wallet's two amount-entry pages, withdrawal and silver-coin exchange, on one helper.
 * The helper inflates the layout, wires the title bar's back button, shows the balance and
 * converts the typed 元 amount to fen on confirm. WithDrawFragment sends the withdrawal itself,
 * lowers its own balance copy and reloads its history through CrashHistoryPresenter.
 * ExchangeCoinFragment hands the amount to ExchangePresenter and leaves the page on success.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import app.session2.MemberSession
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean
import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.cydanix.feature.member.member_wallet.fragment.adapter.CrashHistoryListAdapter
import com.cydanix.member.common.view.MemberTitleBar
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import com.mltech.cyrerex.R
import contract.CrashHistoryView
import contract.ExchangeView
import member.wallet.presenter.CrashHistoryPresenter
import member.wallet.presenter.ExchangePresenter
import oblatia.ApiProvider
import router.Router
import kotlin.math.roundToLong

/** [layout] titled [title], showing [balance] (fen); its confirm hands [confirm] the amount typed in 元, in fen. */
private fun amountPage(inflater: LayoutInflater, container: ViewGroup?, layout: Int, title: String, balance: Long, confirm: (Long) -> Unit): View {
    val root = inflater.inflate(layout, container, false)
    root.findViewById<MemberTitleBar>(R.id.title_bar).setMiddleTitle(title).leftImg.setOnClickListener { DefaultNavigator.navigateUp() }
    showBalance(root, balance)
    root.findViewById<View>(R.id.tv_confirm).setOnClickListener(object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View) {
            // Empty or non-numeric text becomes 0.0. Rounding instead of truncating absorbs
            // floating error: "1.1" times 100 is 110.00000000000001 as a double, and roundToLong
            // gives 110 fen.
            confirm(((root.findViewById<EditText>(R.id.et_amount).text.toString().toDoubleOrNull() ?: 0.0) * 100).roundToLong())
        }
    })
    return root
}

private fun showBalance(root: View, balance: Long) {
    // Converts fen to 元 with two decimals, so 12345 shows as 123.45. String.format uses the
    // default locale, so the decimal separator follows that locale.
    root.findViewById<TextView>(R.id.tv_balance).text = "可用余额 " + String.format("%.2f", balance.toFloat() / 100) + "元"
}

/** 提现 ("/member/withdraw/new", money: the balance in fen): withdraws the amount typed and lists the withdrawals. */
class WithDrawFragment : BaseFragment(), CrashHistoryView {
    private var money = 0L
    private var root: View? = null
    private val presenter = CrashHistoryPresenter(this)
    private val adapter = CrashHistoryListAdapter()

    fun setMoney(money: Long) {
        this.money = money
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is built once and kept. Creating the view again returns the same page, with its
        // typed amount and shown balance, and does not reload the history.
        if (root == null) {
            root = amountPage(inflater, container, R.layout.member_wallet_fragment_withdraw, "提现", money) { amount ->
                ApiProvider.instance.service.withDraw(amount, null, null) { success, _, _ ->
                    if (success) {
                        // Only the local copy changes. For example, 5000 fen less a 1200 fen
                        // withdrawal then shows 38.00元, without asking the server for the new
                        // balance.
                        money -= amount
                        root?.let { showBalance(it, money) }
                        ToastUtils.showToast("提现申请已提交")
                        // The reload is a refresh so that the new request appears in the list.
                        presenter.loadCrashHistory(true)
                    }
                }
            }
            root?.findViewById<RecyclerView>(R.id.recycler_view)?.let {
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = adapter
            }
            // Loads the first page of history, and only when the page is first built.
            presenter.loadCrashHistory(true)
        }
        return root
    }

    override fun showCrashHistoryList(success: Boolean, refresh: Boolean, list: List<CrashRecordBean>?) {
        // A failed load leaves the list unchanged. refresh is passed on for the adapter to act on.
        if (success) adapter.setData(refresh, list)
    }
}

/** 银币兑换 ("/member/exchange_coin", money: the balance in fen): exchanges the amount typed for silver coins. */
class ExchangeCoinFragment : BaseFragment(), ExchangeView {
    private var root: View? = null
    private val presenter = ExchangePresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (root == null) {
            // The balance comes from the fragment's "money" argument, and is 0 when there are no
            // arguments.
            root = amountPage(inflater, container, R.layout.member_wallet_fragment_amount, "银币兑换", arguments?.getLong("money") ?: 0L) {
                // The fen amount is narrowed to Int for the presenter and sent with the session
                // uid.
                presenter.exchange(MemberSession.uid, it.toInt())
            }
        }
        return root
    }

    /** As the wallet's own: only success is told, and the wallet shows the balance left. */
    override fun onExchangeFinish(success: Boolean, result: ExchangeResultBean?) {
        if (success) {
            ToastUtils.showToast("兑换成功")
            DefaultNavigator.navigateUp()
        }
    }
}

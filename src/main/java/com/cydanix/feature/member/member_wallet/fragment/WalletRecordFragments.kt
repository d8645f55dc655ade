/*
 * Builds the bill and exchange-record pages on one helper, which sets up a shared RecyclerView and
 * three tab views. Each fragment passes a map from tab id to a loader that installs a new adapter
 * and starts a refresh load. Tabs missing from the map are hidden. Results come back through the
 * presenter callbacks, which find the adapter currently on the list and update it only if it has
 * the fragment's adapter type.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.DefaultNavigator
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.fragment.adapter.ExchangeRecordListAdapter
import com.cydanix.feature.member.member_wallet.fragment.adapter.IncomeListAdapter
import com.cydanix.member.common.view.MemberTitleBar
import com.daltavia.core.uikit.containers.BaseFragment
import com.mltech.cyrerex.R
import contract.IncomeListView
import contract.IncomeRecordView
import member.wallet.presenter.IncomeListPresenter
import member.wallet.presenter.IncomeRecordPresenter
import java.util.ArrayList

/** The records layout titled [title] with a tab for each of [loads] (余额, 红钻, 银币), each loading into the list when tapped; the first loads. */
private fun recordsPage(inflater: LayoutInflater, container: ViewGroup?, title: String, loads: Map<Int, (RecyclerView) -> Unit>): View {
    val root = inflater.inflate(R.layout.member_wallet_fragment_records, container, false)
    root.findViewById<MemberTitleBar>(R.id.title_bar).setMiddleTitle(title).leftImg.setOnClickListener { DefaultNavigator.navigateUp() }
    val list = root.findViewById<RecyclerView>(R.id.recycler_view)
    list.layoutManager = LinearLayoutManager(root.context)
    // The order of this list decides which visible tab is selected first: balance, then score,
    // then coin.
    val tabs = listOf(R.id.tab_balance, R.id.tab_score, R.id.tab_coin).map { root.findViewById<TextView>(it) }
    fun select(tab: TextView) {
        // Recolours every tab, so exactly one is highlighted after each selection.
        tabs.forEach { it.setTextColor(Color.parseColor(if (it === tab) "#008AFF" else "#666666")) }
        // getValue cannot fail for a tap: hidden tabs take no clicks, and every visible tab is in
        // loads. Each selection, including a repeat tap on the current tab, installs a new adapter
        // and reloads from the first page.
        loads.getValue(tab.id)(list)
    }
    tabs.forEach { tab ->
        tab.isVisible = tab.id in loads
        tab.setOnClickListener { select(tab) }
    }
    // first throws if none of the three ids is in loads, so every caller must pass at least one of
    // them.
    select(tabs.first { it.isVisible })
    return root
}

/** 账单明细 ("/member/bill_detail"): the balance's records in 元 and the red diamonds'. */
class IncomeListFragment : BaseFragment(), IncomeListView {
    private var root: View? = null
    private val presenter = IncomeListPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without tab_coin, the coin tab is hidden, so this page shows two tabs and opens on the
        // balance tab.
        if (root == null) root = recordsPage(inflater, container, "账单明细", mapOf(
            R.id.tab_balance to { list -> list.adapter = IncomeListAdapter(0); presenter.loadIncomeList(null, true) },
            R.id.tab_score to { list -> list.adapter = IncomeListAdapter(1); presenter.loadIncomeListOfType("score", true) }))
        return root
    }

    override fun showIncomeList(success: Boolean, refresh: Boolean, list: ArrayList<IncomeBean>?) {
        // The adapter is looked up when the result arrives. The cast accepts any
        // IncomeListAdapter, whichever tab installed it.
        if (success) (root?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? IncomeListAdapter)?.updateList(refresh, list)
    }
}

/** 兑换记录 ("/member/exchange/record"): the exchanges of the balance (元), to red diamonds and to silver coins. */
class ExchangeRecordFragment : BaseFragment(), IncomeRecordView {
    private var root: View? = null
    private val presenter = IncomeRecordPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (root == null) root = recordsPage(inflater, container, "兑换记录", mapOf(
            R.id.tab_balance to { list -> list.adapter = ExchangeRecordListAdapter(0); presenter.loadIncomeRecords(null, true) },
            R.id.tab_score to { list -> list.adapter = ExchangeRecordListAdapter(1); presenter.loadBalanceToScoreRecords(true) },
            R.id.tab_coin to { list -> list.adapter = ExchangeRecordListAdapter(2); presenter.loadIncomeRecordsOfType("coin", true) }))
        return root
    }

    override fun showRecordList(success: Boolean, refresh: Boolean, list: ArrayList<IncomeBean>?) {
        // The result is ignored unless the installed adapter is an ExchangeRecordListAdapter. A
        // failure changes nothing.
        if (success) (root?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? ExchangeRecordListAdapter)?.updateList(refresh, list)
    }
}

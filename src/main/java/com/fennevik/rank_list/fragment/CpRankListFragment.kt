/*
 * Fetches a CP rank list from RankApi and shows it in one white RecyclerView. The first load uses
 * the adapter's current rank type, and each later switch the adapter reports through
 * setOnPositionClick reloads the list with the new type. A successful reply is sorted and rebuilt
 * into one header row holding the top three, followed by the remaining pairs.
 */
package com.fennevik.rank_list.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.rank.api.RankApi
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.uikit.containers.BaseFragment
import com.fennevik.rank_list.adapter.CpRankListAdapter
import com.fennevik.rank_list.bean.RankItemBean
import httpcall.ChatLogger
import httpcall.request

/**
 * CP intimacy rank: a header with the top three and the rank switches (now/history, daily/weekly),
 * then the other pairs. Each switch reloads the list of the chosen type.
 */
class CpRankListFragment : BaseFragment() {
    private val adapter = CpRankListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter.setOnPositionClick { type -> load(type) }
        return RecyclerView(inflater.context).apply {
            setBackgroundColor(Color.WHITE)
            layoutManager = LinearLayoutManager(context)
            adapter = this@CpRankListFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load(adapter.getRankType())
    }

    private fun load(type: Int) {
        HttpClientManager.createApi(RankApi::class.java).getCpRankList(type).request(false) {
            // The reply may arrive after the fragment has left its host, and isAdded then skips
            // the update. A null body shows as an empty list.
            onSuccess { data -> if (isAdded) show(data?.list.orEmpty()) }
            onError { result -> ChatLogger.showApiError(context, result) }
            onFailure { t: Throwable -> ChatLogger.showError(context, t) }
        }
    }

    private fun show(list: List<RankItemBean>) {
        // Pairs without a rank sort after every ranked one, so ranks 3, null, 1 become 1, 3, null.
        // sortedBy keeps the server's order among equal ranks.
        val sorted = list.sortedBy { it.rank ?: Int.MAX_VALUE }
        val header = RankItemBean().apply {
            itemViewType = 0
            headerData = RankItemBean.HeaderData(sorted.getOrNull(0), sorted.getOrNull(1), sorted.getOrNull(2))
        }
        // drop(3) keeps everything after the header's three. Two pairs give a header with a null
        // third slot and no rows, and five pairs give a header and two rows.
        adapter.updateData(listOf(header) + sorted.drop(3), true)
    }
}

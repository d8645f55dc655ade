/*
 * Shows one kind of exchange option in a plain RecyclerView. newInstance stores the type and
 * options before any view exists, and onCreateView builds the adapter from them. bindData later
 * stores new options and passes them to the adapter once it exists. A tap reaches the listener
 * with the tapped option and this fragment's type.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.member_wallet.bean.ExchangeTypeBean
import com.cydanix.feature.member.member_wallet.fragment.adapter.ExchangeListAdapter

/** One exchange tab of the wallet page (0 coin, 1 balance, 2 score): the options of that kind, a tap hands one on. */
class ExchangeListFragment : Fragment() {
    private var type = 0
    private var items: List<ExchangeTypeBean>? = null
    private var adapter: ExchangeListAdapter? = null
    private var listener: ((ExchangeTypeBean, Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new adapter is made on each view creation, and the adapter field keeps only the latest
        // one for bindData.
        val list = ExchangeListAdapter(type).also { adapter = it }
        // Null items are dropped. The listener is read at tap time, so a listener set after the
        // view exists still takes effect.
        list.setOnItemClickListener { item -> if (item != null) listener?.invoke(item, type) }
        // items is still null here if the fragment was created without newInstance and bindData
        // has not run.
        list.addData(items)
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = list
        }
    }

    fun setOnExchangeItemClickListener(l: (ExchangeTypeBean, Int) -> Unit) {
        listener = l
    }

    /** Replaces the options; before the view exists they are kept for it. */
    fun bindData(list: List<ExchangeTypeBean>?) {
        items = list
        adapter?.addData(list)
    }

    companion object {
        fun newInstance(list: List<ExchangeTypeBean>, type: Int) = ExchangeListFragment().also {
            it.type = type
            it.items = list
        }
    }
}

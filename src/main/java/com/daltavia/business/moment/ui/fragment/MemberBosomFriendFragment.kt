/*
 * Shows a member's close-friend slots in a BosomFriendAdapter. The view loads the relation list
 * and appends an unlock slot when allowed; the adapter's unlock callback buys a position and
 * reloads. Both requests run on the io scheduler, deliver on the main thread and are held in one
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package com.daltavia.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.moment.api.MomentApi
import app.session2.MemberSession
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.daltavia.business.moment.ui.adapter.BosomFriendAdapter
import com.daltavia.core.uikit.containers.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A member's close friends ([targetId], oneself by default) in [BosomFriendAdapter]'s slots: the CP, the
 * other friends and, when the server offers one, a paid slot to unlock (oneself only).
 */
class MemberBosomFriendFragment : BaseFragment() {
    var targetId: String? = null

    /**
     * clear() disposes pending calls but keeps the container usable for the next view.
     */
    private val loading = CompositeDisposable()
    private var adapter: BosomFriendAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        // A null or empty targetId, or the logged-in uid, means one's own list. The same test is
        // repeated when the data arrives.
        val isSelf = targetId.isNullOrEmpty() || targetId == MemberSession.uid
        adapter = BosomFriendAdapter(inflater.context, isSelf).apply { setUnlockListener(::unlockPosition) }
        list.adapter = adapter
        load()
        return list
    }

    private fun load() {
        loading.add(HttpClientManager.getApi(MomentApi::class.java)
            .getIntimacyRelationMembers(targetId ?: MemberSession.uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val data = response.takeIf { it.code == 0 }?.data ?: return@subscribe
                // A nonzero code or null data has already returned, leaving the current slots. The
                // items are copied into a mutable list so the unlock slot can be appended without
                // touching the response.
                val slots = ArrayList(data.items.orEmpty())
                val isSelf = targetId.isNullOrEmpty() || targetId == MemberSession.uid
                // The unlock slot goes last, and only for oneself when can_unlock is set.
                // unlock_money is narrowed with toInt.
                if (isSelf && data.can_unlock) slots.add(BosomFriendBean().apply {
                    isUnLockItem = true
                    unlock_money = data.unlock_money.toInt()
                })
                adapter?.updateBosomFriends(slots)
            }, { ToastUtils.show("网络异常，请稍后重试") }))
    }

    /** Buys one more close-friend position, then shows the slots again. */
    private fun unlockPosition() {
        // Only code 0 triggers a reload. A failure code or error is dropped without a message.
        loading.add(HttpClientManager.getApi(MomentApi::class.java)
            .addIntimacyPosition(MemberSession.uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it.code == 0) load() }, {}))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops a late response from reaching the adapter of a destroyed view.
        loading.clear()
    }
}

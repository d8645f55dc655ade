/*
 * Lists the user's owned room backgrounds and the store's backgrounds, and lets an owned one be
 * applied to the current room. onCreateView builds the list page once and starts load. load stores
 * the server result, and bind redraws every row from it. change sends the choice, writes the new
 * url into DranoLorState.currentRoom and calls bind again, so the in-use label moves to the chosen
 * item.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import app.env.ToastUtils
import com.cydanix.dranolor.dranolor_api.bean.DranoLorBackgroundItemBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBackgroundResult
import com.daltavia.core.uikit.containers.BaseFragment
import dranolor.state.DranoLorState
import httpcall.enqueueResult

/** Room background picker (/friend/live/background_select): owned backgrounds can be put on the current room. */
open class PublicLiveBackgroundSelectFragment : BaseFragment() {
    private var page: SimpleListPage? = null
    private var result: PublicLiveBackgroundResult? = null

    open val pageTitle: Int get() = R.string.fam_background_select_title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The page is built and load runs only on first creation; later views reuse the page and
        // the last result without a new request.
        val p = page ?: SimpleListPage(inflater, container, getString(pageTitle)).also { page = it; load() }
        return p.root
    }

    private fun load() {
        HttpClientManager.createApi(DranoLorApi::class.java).getRoomBackgroundInfo().enqueueResult {
            // The result is kept even when the fragment is detached, but rows are drawn only while
            // a context exists.
            onSuccess { _, body -> result = body; if (context != null) bind() }
            onError { _, _ -> page?.clear(true) }
        }
    }

    private fun bind() {
        val owned = result?.buy_item_list.orEmpty()
        val mall = result?.mall_item_list.orEmpty()
        page?.clear(owned.isEmpty() && mall.isEmpty())
        val current = DranoLorState.currentRoom?.background_url
        // An item is in use only when its img_url is non-null and equals the room's
        // background_url; its button then does nothing.
        owned.forEach { item ->
            val inUse = item.img_url != null && item.img_url == current
            page?.addRow(item.img_url, item.name, getString(R.string.fam_background_owned),
                getString(if (inUse) R.string.fam_in_use else R.string.fam_use)) { if (!inUse) change(item) }
        }
        // A null is_buy counts as not bought, so the button asks the user to buy first, and a null
        // price shows as 0.
        mall.forEach { item ->
            val owns = item.is_buy == true
            page?.addRow(item.img_url, item.name, getString(R.string.fam_price, item.price ?: 0),
                getString(if (owns) R.string.fam_use else R.string.fam_not_owned)) {
                if (owns) change(item) else ToastUtils.show(getString(R.string.fam_background_buy_first))
            }
        }
    }

    private fun change(item: DranoLorBackgroundItemBean) {
        val room = DranoLorState.currentRoom
        HttpClientManager.createApi(DranoLorApi::class.java).changeRoomBackground(room?.id, item.id).enqueueResult {
            onSuccess { _, _ ->
                room?.background_url = item.img_url
                // background_url is updated before this check, so the room state changes even if
                // the page is gone.
                if (context == null) return@onSuccess
                ToastUtils.show(getString(R.string.fam_background_changed))
                bind()
            }
            onError { _, r -> if (context != null) ToastUtils.show(r.error ?: getString(R.string.fam_op_failed)) }
        }
    }
}

/*
 * Shows a member's lit gifts as a four-column grid of icons built in code. The request goes out as
 * soon as the list exists. Each success replaces the shared gifts list and tells the adapter to
 * redraw every cell. The member id and source come from the arguments set by newInstance, and only
 * the member id is read here.
 */
package com.daltavia.business.gift.api.giftwall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.core.DimenUtils
import app.gift.remote.GiftApi
import com.cydanix.core.common.data.gift.GiftWall
import com.daltavia.core.uikit.containers.BaseFragment
import httpcall.request
import imageload.ImageLoader

/** The gifts lit on a member's gift wall, in a grid. */
class GiftWallFragment : BaseFragment() {
    companion object {
        fun newInstance(memberId: String?, source: String?) = GiftWallFragment().apply {
            arguments = Bundle().apply {
                putString("member_id", memberId)
                putString("source", source)
            }
        }
    }

    private val gifts = ArrayList<GiftWall>()
    private var listView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = GiftAdapter()
            listView = this
            // Loading starts after listView is set, so the success callback has a list to notify.
            loadGifts()
        }

    /** Asks the server for the wall again and shows it. */
    fun loadGifts() {
        // Without a member id nothing is requested and the grid stays empty.
        val memberId = arguments?.getString("member_id") ?: return
        HttpClientManager.create(GiftApi::class.java).getGiftGuardInfo(memberId, 1).request(false) {
            onSuccess { data ->
                gifts.clear()
                // A null reply or gift_wall leaves the grid empty rather than keeping the old
                // icons.
                data?.gift_wall?.let { gifts.addAll(it) }
                listView?.adapter?.notifyDataSetChanged()
            }
        }
    }

    private inner class GiftAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each cell is a fixed 64 dp square icon.
            val size = DimenUtils.dp2px(64)
            val icon = ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) }
            return object : RecyclerView.ViewHolder(icon) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            ImageLoader.load(holder.itemView as ImageView, gifts[position].icon_url)
        }

        override fun getItemCount(): Int = gifts.size
    }
}

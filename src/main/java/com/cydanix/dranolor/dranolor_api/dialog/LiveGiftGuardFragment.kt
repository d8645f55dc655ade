/*
 * A bottom dialog showing a member's gifts as a grid. getInstance stores the GiftGuardBean,
 * chained setters add the member, tab position and room details, and showInAllowStateActivity adds
 * the dialog to the activity. onCreateView builds the views in code: a title with the member's
 * nickname above a four-column RecyclerView. Its GiftAdapter loads each gift's icon into a
 * fixed-size ImageView.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.kit.dp
import com.cydanix.core.common.data.gift.GiftGuardBean
import com.cydanix.core.common.data.gift.GiftWall
import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import imageload.ImageLoader

/** The member's 缘分礼物 (gift guard) list, opened from the member card; [tabPosition] is the gift scrolled to. */
class LiveGiftGuardFragment : BaseBottomDialogFragment() {
    /**
     * Set only by getInstance; with no bean the grid is empty.
     */
    private var guardBean: GiftGuardBean? = null
    private var member: DranoLorMember? = null
    private var tabPosition = 0
    private var roomId: String? = null
    private var from: String? = null

    fun setMember(member: DranoLorMember?) = apply { this.member = member }
    fun setTabPosition(position: Int) = apply { tabPosition = position }
    fun setRoomId(roomId: String?, from: String?) = apply { this.roomId = roomId; this.from = from }

    /** Shows the list even after the activity saved its state. */
    fun showInAllowStateActivity(activity: FragmentActivity) {
        // Finishing or destroyed activities are skipped. commitAllowingStateLoss lets the add go
        // through even after onSaveInstanceState, where a plain commit would throw.
        if (activity.isFinishing || activity.isDestroyed) return
        activity.supportFragmentManager.beginTransaction().add(this, TAG).commitAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val gifts = guardBean?.list_gift.orEmpty()
        val list = RecyclerView(requireContext()).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = GiftAdapter(gifts)
            // Clamps the starting position into the list: with 10 gifts, a tabPosition of 15
            // scrolls to 9 and -2 scrolls to 0. With no gifts, the upper bound is raised from -1
            // to 0 so that coerceIn gets a valid range.
            scrollToPosition(tabPosition.coerceIn(0, (gifts.size - 1).coerceAtLeast(0)))
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(16.dp, 16.dp, 16.dp, 16.dp)
            // A null member or nickname leaves only the suffix in the title.
            addView(TextView(context).apply { text = "${member?.nickname.orEmpty()}的缘分礼物" })
            addView(list)
        }
    }

    private class GiftAdapter(private val gifts: List<GiftWall>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                // Every cell is a 56dp square ImageView with 6dp margins, which onBindViewHolder
                // casts back to ImageView.
                layoutParams = ViewGroup.MarginLayoutParams(56.dp, 56.dp).apply { setMargins(6.dp, 6.dp, 6.dp, 6.dp) }
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            ImageLoader.load(holder.itemView as ImageView, gifts[position].icon_url)
        }

        override fun getItemCount() = gifts.size
    }

    companion object {
        const val TAG = "LiveGiftGuardFragment"

        /** Opened over [card], which stays open under the list. */
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(guardBean: GiftGuardBean?, card: PublicLiveMemberDialog) =
            LiveGiftGuardFragment().apply { this.guardBean = guardBean }
    }
}

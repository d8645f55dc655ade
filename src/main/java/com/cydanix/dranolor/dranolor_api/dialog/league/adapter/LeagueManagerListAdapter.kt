/*
 * Displays DranoLorMember rows showing avatar, nickname, family role and family name, with an
 * action button per row. setMembers replaces the whole list and redraws it. onBindViewHolder
 * passes each row's member, possibly null, to onItemClick, and the view holder reaches its views
 * through the generated binding.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import app.ids.LayoutIds
import com.cydanix.dranolor.dranolor_api.databinding.ItemLeagueManagerListBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import imageload.ImageLoader

class LeagueManagerListAdapter : RecyclerView.Adapter<LeagueManagerListAdapter.LeagueSelectFamilyListViewHolder>() {

    class LeagueSelectFamilyListViewHolder(itemBinding: ItemLeagueManagerListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var binding: ItemLeagueManagerListBinding = itemBinding
            private set
    }

    private var members: MutableList<DranoLorMember?>? = mutableListOf()


    /**
     * Defaults to a no-op so it can be called without a null check. It is read at click time.
     */
    var onItemClick: (DranoLorMember?) -> Unit = {}


    override fun onBindViewHolder(
        holder: LeagueSelectFamilyListViewHolder,
        i: Int
    ) {
        // getOrNull returns null for an index outside the list instead of throwing.
        val member = members?.getOrNull(i)
        holder.binding.run {
            // The placeholder argument is left at its default
            ImageLoader.loadImage(
                ivAvatar,
                member?.avatar_url,
                isCircle = true
            )
            tvNickname.text = member?.nickname
            tvRoleName.text = member?.belong_family?.family_role_name
            tvFamilyName.text = (member?.belong_family?.family_name).toString()
            btnAction.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    onItemClick(member)
                }
            })
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LeagueSelectFamilyListViewHolder {
        val contentView = LayoutInflater
            .from(parent.context)
            .inflate(
                LayoutIds.item_league_manager_list,
                parent,
                false
            )
        // The view is inflated with parent for its layout params but left unattached, because
        // RecyclerView attaches it.
        return LeagueSelectFamilyListViewHolder(
            ItemLeagueManagerListBinding.bind(contentView)
        )

    }


    override fun getItemCount(): Int {
        return members?.let { it.size } ?: 0
    }

    /**
     * Unlike LeagueAppointmentAdapter.setData, a null list still clears the current rows, which
     * leaves the adapter empty.
     */
    fun setMembers(list: List<DranoLorMember?>?) {
        members?.clear()
        if (list != null) {
            members?.addAll(list)
        }
        notifyDataSetChanged()

    }

}

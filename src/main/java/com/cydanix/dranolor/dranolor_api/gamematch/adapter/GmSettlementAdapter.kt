/*
 * Shows a ranked list of game-match scores, one row per member, and lets the viewer follow other
 * human players or send them a praise gift. setScores fills or appends to the score list, and
 * onBindViewHolder hands each row to bindItem, which sets the corner highlight, the texts and the
 * follow and praise controls. A follow tap is passed to the listener from setOnItemClickListener,
 * and the caller then calls markFollowed. A praise tap opens a gift-sending route and calls
 * markSent itself when that route reports success. Both mark methods change the shared list entry
 * in place and redraw only the matching rows.
 */
package com.cydanix.dranolor.dranolor_api.gamematch.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.core.router.callback.RouterCallback
import com.cydanix.ViewUtils
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.ItemListGmSettlementBinding
import com.cydanix.dranolor.dranolor_api.gamematch.bean.GmMemberScore
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import imageload.ImageLoader
import inject.InjectMode
import router.Router
import app.session2.MemberSession
import app.env.ToastUtils

/**
 * Uses a single view type, so every holder made by onCreateViewHolder is an ItemHolder.
 */
class GmSettlementAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the member whose follow button was tapped, and fires only while that member is not
     * yet followed; when null, follow taps do nothing.
     */
    private var onItemClickListener: ((GmMemberScore) -> Unit)? = null // 关注点击

    /**
     * Rows in display order; markFollowed and markSent change these entries in place, so the next
     * bind shows the new flags.
     */
    private val scores = ArrayList<GmMemberScore>()

    /**
     * Read once when the adapter is built; the follow and praise controls compare against this
     * value, while the corner highlight compares against the live MemberSession.uid.
     */
    private val currentUserId = MemberSession.uid

    @SuppressLint("SetTextI18n")
    private fun bindItem(holder: ItemHolder, score: GmMemberScore, position: Int) {
        holder.binding.run {
            // The viewer's own row gets four corner markers and no follow button.
            if (score.id == MemberSession.uid) {
                ViewUtils.show(ivSelectedTopLeft)
                ViewUtils.show(ivSelectedTopRight)
                ViewUtils.show(ivSelectedBottomLeft)
                ViewUtils.show(ivSelectedBottomRight)

                ViewUtils.hide(tvFollow)
            } else {
                ViewUtils.hide(ivSelectedTopLeft)
                ViewUtils.hide(ivSelectedTopRight)
                ViewUtils.hide(ivSelectedBottomLeft)
                ViewUtils.hide(ivSelectedBottomRight)

                ViewUtils.show(tvFollow)
            }

            ImageLoader.load(
                ivAvatar, score.avatar, isCircle = true
            )
            ViewUtils.show(flAvatar)
            // A null rank shows as a dash, so rank null gives "-" and rank 3 gives "3".
            tvRank.text = "${score.rank ?: "-"}"
            tvNickname.text = "${score.nickname.orEmpty()}"
            tvScore.text = "游戏分数：${score.score}"
            // 关注
            tvFollow.visibility = if (score.is_ai || score.id == currentUserId) {
                View.GONE
            } else {
                View.VISIBLE
            }
            tvFollow.text = if (score.has_follow) "已关注" else "+关注"
            // The listener is set again on every bind, so it always uses the score shown now in
            // this recycled holder.
            tvFollow.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // Taps on an already-followed member are ignored; has_follow changes only
                    // through markFollowed.
                    if (!score.has_follow) {
                        onItemClickListener?.invoke(score)
                    }
                }
            })
            // points
            llPraise.visibility =
                if (score.is_ai || score.id == currentUserId) View.GONE else View.VISIBLE
            // has_send chooses between the sent and the not-sent praise image and text colour.
            if (score.has_send) {
                ivPraise.setImageResource(R.drawable.ft_shape_bg_points_01)
                tvPraise.setTextColor(Color.parseColor("#FFEC4B"))
            } else {
                ivPraise.setImageResource(R.drawable.ft_shape_bg_points_02)
                tvPraise.setTextColor(Color.parseColor("#FFCED3"))
            }
            llPraise.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    if (!score.has_send) {
                        sendPraise(score.id)
                    }
                }
            })
        }
    }

    /**
     * Sets has_follow on every entry whose id matches, duplicates included, and refreshes each of
     * those rows; no match changes nothing.
     */
    fun markFollowed(targetId: String) {
        scores.forEachIndexed { index, s ->
            if (targetId == s.id) {
                s.has_follow = true
                notifyItemChanged(index)
            }
        }
    }

    fun getItem(position: Int) = scores[position]

    /**
     * A null id returns at once; otherwise it works like markFollowed, but for has_send.
     */
    fun markSent(targetId: String?) {
        targetId ?: return
        scores.forEachIndexed { index, s ->
            if (targetId == s.id) {
                s.has_send = true
                notifyItemChanged(index)
            }
        }
    }

    private fun sendPraise(targetId: String?) {
        // Uses the live module config first and falls back to the snapshot when that is null.
        val config: AppConfiguration? = ConfigManager.moduleConfigLive.get()
            ?: ConfigManager.configurationSnapshot.get()
        // 配置
        val gamePlayerMatch = config?.game_player_match
        val gamePraiseGiftId = gamePlayerMatch?.game_praise_gift_id
        // A gift id of zero counts as missing, so a config with game_praise_gift_id 0 shows a
        // toast and sends nothing.
        if (gamePraiseGiftId == null || gamePraiseGiftId == 0) {
            ToastUtils.show("没有获取到配置")
            return
        }

        val gift = Gift().apply {
            id = gamePraiseGiftId
            cost_type = 0
        }
        // Opens the gift-send route with the gift and a one-element target list passed as JSON. If
        // navigate returns a RouterCallback<Boolean>, a true result marks this target as sent; any
        // other return value leaves the row unmarked.
        Router.build("/live/gift/activity/send")
            .put("gift", gift)
            .put("targets", listOf(targetId), InjectMode.JSON)
            .put("come_from", "game_match_praise")
            .navigate()
            ?.let { presenter ->
                (presenter as? RouterCallback<Boolean>)?.onResult {
                    if (it == true) {
                        markSent(targetId)
                    }
                }
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setScores(left: List<GmMemberScore>?, resetIndex: Boolean) {
        // Null input leaves the list as it is; resetIndex true replaces the rows and false appends
        // them, so 10 rows plus 5 new ones with false gives 15.
        left ?: return
        if (resetIndex) scores.clear()
        scores.addAll(left)
        // Redraws everything, because rows may have been both removed and added.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((GmMemberScore) -> Unit)?) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int {
        return scores.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val score = getItem(position)
        // Only ItemHolder is ever created, so this branch always runs.
        when (holder) {
            is ItemHolder -> bindItem(holder, score, position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return ItemHolder(ItemListGmSettlementBinding.inflate(layoutInflater, parent, false))
    }

    class ItemHolder(val binding: ItemListGmSettlementBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Feeds a RecyclerView with a ranked list of member pairs: items whose itemViewType is 0 render as
 * a header with a three-slot podium and tab controls, and every other type renders as a numbered
 * row. Data enters through updateData, which replaces or appends to rankItems. getItemViewType and
 * onCreateViewHolder pick the holder, and onBindViewHolder dispatches to bindHeader or bindItem.
 * Three adapter-wide flags (current, daily, expanded) hold the header's tab and panel state;
 * bindTabs, bindDailyTabs and bindExpandState repaint the header from them. getRankType folds
 * current and daily into a code passed to the onPositionClick callback, while avatar taps go
 * through openCpSpace, which checks both member ids and the session's is_young flag before
 * navigating.
 */
package com.fennevik.rank_list.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennevik.rank_list.bean.RankItemBean
import com.fennevik.rank_list.databinding.ItemCpRankHeaderBinding
import com.fennevik.rank_list.databinding.ItemCpRankNormalBinding
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import imageload.ImageLoader
import ranklist.R
import router.Router
import app.session2.MemberSession
import app.env.ToastUtils
import app.util.isNullString

class CpRankListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by setOnPositionClick and invoked with getRankType() after any tab change in the header;
     * while it is null, tab taps only repaint the header.
     */
    private var onPositionClick: ((Int) -> Unit)? = null

    companion object {
    }

    /**
     * Whether the header's cl panel is shown; tvTag, ivArrow and tvClose toggle it, and any change
     * between now and history forces it to false.
     */
    private var expanded = false
    /**
     * True selects the now tab and false the history tab; together with daily it feeds
     * getRankType. These flags live on the adapter, not the holder, so they survive rebinds and
     * updateData calls.
     */
    private var current = true
    private var daily = true

    /**
     * Backing list that adapter positions index directly, so header entries take positions like
     * any other item.
     */
    private var rankItems = arrayListOf<RankItemBean>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(
        data: List<RankItemBean>?,
        isRefresh: Boolean,
    ) {
        // With isRefresh false the new items are appended after the existing ones, e.g. two pages
        // of 20 give 40 items.
        if (isRefresh) {
            rankItems.clear()
        }
        // A null list still reaches the notify below, so isRefresh true with null data leaves the
        // list empty.
        data?.let { rankItems.addAll(it) }
        // Full rebind rather than ranged notifications, so every visible holder, header included,
        // is bound again.
        notifyDataSetChanged()
    }

    fun setOnPositionClick(onPositionClick: (Int) -> Unit) {
        this.onPositionClick = onPositionClick
    }

    class HeaderHolder(val binding: ItemCpRankHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    class ItemHolder(val binding: ItemCpRankNormalBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured from the freshly inflated layout so bindItem can restore it after a recycled
         * holder was given the highlight background.
         */
        val defaultBackground = binding.clRoot.background
    }

    override fun getItemViewType(position: Int): Int {
        // The bean's own type decides the holder; onCreateViewHolder maps 0 to a header and any
        // other value to a normal row.
        return rankItems[position].itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder that is neither HeaderHolder nor ItemHolder binds nothing.
        val bean = getItem(position)
        if (holder is HeaderHolder) {
            bindHeader(holder, bean, position)
        } else if (holder is ItemHolder) {
            bindItem(holder, bean, position)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindHeader(
        holder: HeaderHolder,
        bean: RankItemBean,
        position: Int,
    ) {
        // Listeners are reattached on every bind and capture this holder, so the state they change
        // is repainted on whichever holder was bound last.
        holder.binding.run {
            bindTabs(holder)

            bindExpandState(holder)
            // click

            tvClose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // Acts only when the panel is open, so tapping it on a collapsed header does
                    // nothing.
                    if (expanded) {
                        expanded = expanded.not()
                        bindExpandState(holder)
                    }
                }
            })

            llNow.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // Switching period collapses the panel and reports the new code; the daily or
                    // weekly choice is kept, e.g. moving from now+weekly to history reports 4.
                    current = true
                    bindTabs(holder)
                    expanded = false
                    bindExpandState(holder)

                    onPositionClick?.invoke(getRankType())
                }
            })

            llHistory.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    current = false
                    bindTabs(holder)
                    expanded = false
                    bindExpandState(holder)

                    onPositionClick?.invoke(getRankType())
                }
            })

            tvTag.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // tvTag and ivArrow run the same toggle, so either one flips the panel.
                    expanded = expanded.not()
                    bindExpandState(holder)
                }
            })

            ivArrow.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    expanded = expanded.not()
                    bindExpandState(holder)
                }
            })

            // 日榜周榜
            bindDailyTabs(holder)
            tvDaily.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // Only the highlight moves here; the tab labels depend on current and are set
                    // by bindTabs.
                    daily = true
                    bindDailyTabs(holder)

                    onPositionClick?.invoke(getRankType())
                }
            })
            tvWeekly.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    daily = false
                    bindDailyTabs(holder)

                    onPositionClick?.invoke(getRankType())
                }
            })

            // Opens the help page through showHelp.
            tvIntroduction.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    showHelp()
                }
            })

            // When headerData is null no podium view is touched, so they keep whatever visibility
            // and content they had before.
            val data = bean.headerData
            data?.let {
                // Missing slots become INVISIBLE rather than GONE, keeping their space so the
                // remaining slots stay in place.
                if (it.rank1 == null) {
                    llFirst.visibility = View.INVISIBLE
                    flFirstAvatar.visibility = View.INVISIBLE
                    ivFirstScoreIcon.visibility = View.INVISIBLE
                    tvFirstNick.visibility = View.INVISIBLE
                    tvFirstIntimacy.visibility = View.INVISIBLE
                }
                if (it.rank2 == null) {
                    llSecond.visibility = View.INVISIBLE
                    flSecondAvatar.visibility = View.INVISIBLE
                    ivSecondScoreIcon.visibility = View.INVISIBLE
                    tvSecondNick.visibility = View.INVISIBLE
                    tvSecondIntimacy.visibility = View.INVISIBLE
                }
                if (it.rank3 == null) {
                    llThird.visibility = View.INVISIBLE
                    flThirdAvatar.visibility = View.INVISIBLE
                    ivThirdScoreIcon.visibility = View.INVISIBLE
                    tvThirdNick.visibility = View.INVISIBLE
                    tvThirdIntimacy.visibility = View.INVISIBLE
                }

                // A present slot loads both avatars and the score icon, sets names and score, then
                // makes its views visible again, undoing any hiding a recycled holder carries.
                it.rank1?.let { data1 ->
                    ImageLoader.load(ivFirstLeft, data1.firstUser?.avatar_url, isCircle = true)
                    ImageLoader.load(ivFirstRight, data1.secondUser?.avatar_url, isCircle = true)
                    ImageLoader.load(ivFirstScoreIcon, data1.intimacyScoreIcon)

                    // Null nicknames become empty strings, so a pair with no names shows just the
                    // separator "&".
                    tvFirstNick.text =
                        (it.rank1?.firstUser?.nickname ?: "") + "&" + (it.rank1?.secondUser?.nickname
                            ?: "")
                    // The score is appended to a fixed label by string concatenation.
                    tvFirstIntimacy.text = "亲密度：" + data1.addingScore

                    llFirst.visibility = View.VISIBLE
                    flFirstAvatar.visibility = View.VISIBLE
                    ivFirstScoreIcon.visibility = View.VISIBLE
                    tvFirstNick.visibility = View.VISIBLE
                    tvFirstIntimacy.visibility = View.VISIBLE

                    // The container and the avatar frame both open the same pair's space.
                    llFirst.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View) {
                            openCpSpace(data1.firstUser, data1.secondUser)
                        }
                    })
                    flFirstAvatar.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View) {
                            openCpSpace(data1.firstUser, data1.secondUser)
                        }
                    })
                }
                it.rank2?.let { data2 ->
                    ImageLoader.load(ivSecondLeft, data2.firstUser?.avatar_url, isCircle = true)
                    ImageLoader.load(ivSecondRight, data2.secondUser?.avatar_url, isCircle = true)
                    ImageLoader.load(ivSecondScoreIcon, data2.intimacyScoreIcon)

                    tvSecondNick.text =
                        (it.rank2?.firstUser?.nickname ?: "") + "&" + (it.rank2?.secondUser?.nickname
                            ?: "")
                    tvSecondIntimacy.text = "亲密度：" + data2.addingScore

                    llSecond.visibility = View.VISIBLE
                    flSecondAvatar.visibility = View.VISIBLE
                    ivSecondScoreIcon.visibility = View.VISIBLE
                    tvSecondNick.visibility = View.VISIBLE
                    tvSecondIntimacy.visibility = View.VISIBLE

                    llSecond.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View) {
                            openCpSpace(data2.firstUser, data2.secondUser)
                        }
                    })
                    flSecondAvatar.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View) {
                            openCpSpace(data2.firstUser, data2.secondUser)
                        }
                    })
                }
                it.rank3?.let { data3 ->
                    ImageLoader.load(ivThirdLeft, data3.firstUser?.avatar_url, isCircle = true)
                    ImageLoader.load(ivThirdRight, data3.secondUser?.avatar_url, isCircle = true)
                    ImageLoader.load(ivThirdScoreIcon, data3.intimacyScoreIcon)

                    tvThirdNick.text =
                        (it.rank3?.firstUser?.nickname ?: "") + "&" + (it.rank3?.secondUser?.nickname
                            ?: "")
                    tvThirdIntimacy.text = "亲密度：" + data3.addingScore

                    tvThirdIntimacy.visibility = View.VISIBLE
                    llThird.visibility = View.VISIBLE
                    flThirdAvatar.visibility = View.VISIBLE
                    ivThirdScoreIcon.visibility = View.VISIBLE
                    tvThirdNick.visibility = View.VISIBLE
                    tvThirdIntimacy.visibility = View.VISIBLE

                    llThird.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View) {
                            openCpSpace(data3.firstUser, data3.secondUser)
                        }
                    })
                    flThirdAvatar.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View) {
                            openCpSpace(data3.firstUser, data3.secondUser)
                        }
                    })
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(
        holder: ItemHolder,
        bean: RankItemBean,
        position: Int,
    ) {
        holder.binding.run {
            // Only the item at adapter position 1 gets the highlight drawable; every other row
            // gets the saved default so a recycled holder does not keep it.
            if (position == 1) {
                clRoot.setBackgroundResource(R.drawable.firstRankBackground)
            } else {
                clRoot.background = holder.defaultBackground
            }
            // A null rank shows as empty text; otherwise the value's toString is used.
            tvRank.text = (bean.rank ?: "").toString()
            ImageLoader.load(ivFirstUser, bean.firstUser?.avatar_url, isCircle = true)
            ImageLoader.load(ivSecondUser, bean.secondUser?.avatar_url, isCircle = true)
            // The names are split over two lines, with the separator starting the second line.
            tvUsers.text = (bean.firstUser?.nickname
                ?: "") + "\n&" + (bean.secondUser?.nickname ?: "")
            tvIntimacyScore.text = bean.addingScore.toString()


            // Both avatar frames open the same pair; no handler is set on the row itself here.
            flFirstUser.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    openCpSpace(bean.firstUser, bean.secondUser)
                }
            })
            flSecondUser.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    openCpSpace(bean.firstUser, bean.secondUser)
                }
            })
        }
    }

    /**
     * Maps the two flags to a code: now+daily 1, history+daily 2, now+weekly 3, history+weekly 4.
     * The initial state, both flags true, gives 1.
     */
    fun getRankType(): Int {
        return if (current) {
            // 现在
            if (daily) {
                // 日榜
                1
            } else {
                // 周榜
                3
            }
        } else {
            // 历史
            if (daily) {
                // 日榜
                2
            } else {
                // 周榜
                4
            }
        }
    }

    /**
     * No bounds check, so a position at or past rankItems.size throws.
     */
    fun getItem(position: Int): RankItemBean = rankItems[position]

    fun openCpSpace(
        firstUser: Member?,
        secondUser: Member?,
    ) {
        // Returns silently when either member_id fails isNullString; this runs before the age
        // check, so an incomplete pair never shows the toast.
        if (firstUser?.member_id.isNullString() || secondUser?.member_id.isNullString()) {
            return
        }
        // is_young is compared with true, so a null value does not block navigation.
        if (MemberSession.getInstance().member.is_young == true) {
            ToastUtils.show("未成年人模式下，该功能禁用")
            return
        }
        // Sends the first user's id as member_id and the second user's id as target_id.
        Router
            .build("/space/cp/main")
            .withParam("member_id", firstUser?.id)
            .withParam("target_id", secondUser?.id)
            .navigate()
    }

    /**
     * Swaps the two arrow icons and relabels the daily and weekly tabs for the chosen period,
     * while tvTag shows the active period's name.
     */
    private fun bindTabs(holder: HeaderHolder) {
        holder.binding.run {
            if (current) {
                tvTag.text = "现在"
                ivNowArrow.setImageResource(R.drawable.iconNow)
                ivHistoryArrow.setImageResource(R.drawable.iconHistory)
                tvDaily.text = "日榜"
                tvWeekly.text = "周榜"
            } else {
                tvTag.text = "历史"
                ivNowArrow.setImageResource(R.drawable.iconHistory)
                ivHistoryArrow.setImageResource(R.drawable.iconNow)
                tvDaily.text = "昨日榜"
                tvWeekly.text = "上周榜"
            }
        }
    }

    /**
     * Keeps ivArrow's drawable in step with cl's visibility; GONE also removes cl from layout.
     */
    private fun bindExpandState(holder: HeaderHolder) {
        holder.binding.run {
            if (expanded) {
                cl.visibility = View.VISIBLE
                ivArrow.setImageResource(R.drawable.arrowUp)
            } else {
                cl.visibility = View.GONE
                ivArrow.setImageResource(R.drawable.arrowDown)
            }
        }
    }

    /**
     * Exactly one of the two tabs carries the selected drawable, and resource 0 clears the other's
     * background.
     */
    private fun bindDailyTabs(holder: HeaderHolder) {
        holder.binding.run {
            if (daily) {
                tvDaily.setBackgroundResource(R.drawable.tabSelected)
                tvWeekly.setBackgroundResource(0)
            } else {
                tvDaily.setBackgroundResource(0)
                tvWeekly.setBackgroundResource(R.drawable.tabSelected)
            }
        }
    }

    /**
     * Counts header entries as well as rows, since both come from rankItems.
     */
    override fun getItemCount(): Int = rankItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 0 inflates the header; every other value inflates a normal row. The parent is
        // passed for layout params but the view is not attached, as RecyclerView requires.
        return if (viewType == 0) {
            HeaderHolder(ItemCpRankHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            ItemHolder(ItemCpRankNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Reads the help URL from the live module config; if the config, its h5_common_cfg or the URL
     * is null, an empty url is passed to the webview route.
     */
    private fun showHelp() {
        val h5Url =
            (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.h5_common_cfg?.cp_rank_help_url
                ?: ""
        Router
            .build("/webview")
            .withParam("url", h5Url)
            .navigate()
    }
}

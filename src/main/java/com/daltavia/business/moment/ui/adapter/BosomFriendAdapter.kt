/*
 * Renders a list of BosomFriendBean entries in a RecyclerView, giving each entry one of four item
 * layouts: a CP card, a plain friend card, an add card, or an unlock card for the last slot. Data
 * enters only through updateBosomFriends, which replaces the whole list and triggers a full
 * rebind. getItemViewType classifies each entry and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder first clears images and animations, because holders are recycled, then
 * fills the views and wires clicks to routes, dialogs, the unlock callback and click tracking.
 * bindFreezeState and bindFireStreak add frozen dimming and the flame badge to friend cards.
 */
package com.daltavia.business.moment.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.analytics3.AnalysisSdk
import app.env.AppInfo
import res.ResourceDrawables
import app.ids3.ResourceIds
import resources.ResourceLayouts
import imageload.ImageLoader
import app.navigation.DefaultNavigator
import app.util.isNullString
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.gone
import com.cydanix.invisible
import com.cydanix.visible
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.daltavia.business.moment.ui.dialog.CertProtectPeriodDialog
import com.daltavia.business.moment.ui.fragment.MemberCpRelationWallFragment
import com.daltavia.business.moment.ui.fragment.MemberInviteFriendFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import analytics.AnalyticsService
import event.AnalyticsEvent
import router.Router
import java.net.URL

/**
 * isSelf only gates the friend card's tap into the CP space; the CP card's own taps ignore it.
 */
class BosomFriendAdapter(var context: Context, var isSelf: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own copy of the entries; updateBosomFriends refills it, so later changes to
     * the caller's list don't reach the adapter.
     */
    private val bosomFriends: ArrayList<BosomFriendBean> = ArrayList()
    /**
     * Invoked when the unlock card is tapped; while null, that tap does nothing.
     */
    private var unlockListener: (() -> Unit)? = null

    /**
     * Replaces any earlier listener; there is a single slot.
     */
    fun setUnlockListener(listener: () -> Unit) {
        unlockListener = listener
    }

    /**
     * The order of checks sets priority. The unlock type 3 is returned only for the last position
     * with isUnLockItem true. For example, in a 4-item list, an unlock flag at index 1 falls
     * through to the checks below. relation_type -1 wins over intimacy_relation.
     */
    override fun getItemViewType(position: Int): Int {
        // 区分解锁位置view以及自己
        if (position == bosomFriends.size - 1 && bosomFriends.getOrNull(position)?.isUnLockItem == true) return 3

        //区分show和add
        if (bosomFriends.getOrNull(position)?.relation_type == -1) return 2

        // 区分show以及是否是亲密好友
        return if (bosomFriends.getOrNull(position)?.intimacy_relation == 1) 0 else 1
    }


    /**
     * Branches on the holder's class, not on the view type, so each branch matches the layout
     * onCreateViewHolder built. data is null when i is past the list; every read is null-safe, and
     * missing values bind as blanks or zeros.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val data = bosomFriends.getOrNull(i)
        // Friend card. Its holder caches no views, so each bind looks them up again; optional ids
        // are handled with ?. calls.
        if (holder is BosomFriendShowViewHolder) {
            // The background is set again on every bind so a recycled card doesn't keep another
            // look.
            holder.itemView.findViewById<FrameLayout>(ResourceIds.fl_bosom_bg)?.setBackgroundResource(ResourceDrawables.bg_bosom_friend_item)
            // 头像
            val ivAvatar = holder.itemView.findViewById<ImageView>(ResourceIds.iv_bosom_avatar)
            ImageLoader.loadImage(ivAvatar, data?.user?.avatar_url, isCircle = true)
            val ivBgImg = holder.itemView.findViewById<ImageView>(ResourceIds.iv_keepsake_effect)
            val svgaEffect = holder.itemView.findViewById<UiKitSVGAImageView>(ResourceIds.svga_keepsake_effect)
            // 数据回收重置
            svgaEffect.stopEffect()
            svgaEffect.background = null
            svgaEffect.setImageDrawable(null)
            ivBgImg.background = null
            ivBgImg.setImageDrawable(null)
            // 信物
            data?.keepsake?.keepsake_effect_svg?.takeIf { it.isNotBlank() }?.let {
                // A loop count of -1 is passed so the effect keeps repeating.
                svgaEffect.setmLoops(-1)
                val svgaUrl = kotlin.runCatching {
                    URL(it)
                }.getOrNull()
                if (svgaUrl != null) {
                    svgaEffect.showEffect(svgaUrl, null)
                }
            } ?: data?.keepsake?.keepsake_effect_img?.takeIf { it.isNotBlank() }?.let { imgUrl ->
                ImageLoader.loadImage(ivBgImg, imgUrl)
            }
            // 无cp的默认头像
            val ivAdd = holder.itemView.findViewById<ImageView>(ResourceIds.iv_bosom_no_cp)
            // Falls back to the bundled default drawable when there is no non-blank background
            // image.
            data?.keepsake?.keepsake_nocp_bg_img?.takeIf { it.isNotBlank() }?.let { imgUrl ->
                ImageLoader.loadImage(ivAdd, imgUrl)
            } ?: ivAdd?.setImageResource(ResourceDrawables.ic_bosom_no_cp_default)

            // Route parameters: target_id is the friend, member_id is the self user, and
            // intimacy_relation defaults to 0.
            holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // 只有自己可以进入个人空间
                    if (!isSelf) {
                        return
                    }
                    // 无cp的情况不跳转
                    data?.user?.id?.takeIf { it.isNotBlank() }?.let {
                        Router.build("/open/dialog/cp/space")
                                .withParam("target_id", it)
                                .withParam("member_id", data?.self_user?.id)
                                .withParam("intimacy_relation", data?.intimacy_relation ?: 0)
                                .start()
                    }
                }
            })

            ivAvatar.setOnClickListener {
                onUserClick(data, it)
            }
            //亲密昵称
            holder.itemView.findViewById<TextView>(ResourceIds.tv_bosom_nickname)?.let {
                it.text = data?.user?.nickname
            }
            //亲密天数
            holder.itemView.findViewById<TextView>(ResourceIds.tv_bosom_days)?.let {
                // has_been_day is shown as a bare number, with 0 when absent.
                it.text = "${data?.has_been_day ?: 0}"
            }

            // 认证图标
            val ivCertAuth = holder.itemView.findViewById<ImageView>(ResourceIds.iv_cert_auth)
            // A non-blank icon shows the badge. A missing or blank one hides it and drops its
            // click listener, so a recycled view can't open a stale dialog.
            data?.cert_auth_icon_cyrerex?.takeIf {
                it.isNotBlank()
            }?.let { icon ->
                ivCertAuth?.visible()
                ImageLoader.loadImage(ivCertAuth, icon)
                val protectExpireAt = data?.protect_expire_at ?: 0L
                // protect_expire_at is compared in seconds: currentTimeMillis is divided by 1000.
                // For example, expire 1,000 s against now 900 s opens the dialog on tap; 800 s, or
                // a value of 0, clears the listener.
                if (protectExpireAt > 0 && protectExpireAt > (System.currentTimeMillis() / 1000)) {
                    ivCertAuth?.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            // 保护期弹层
                            (context as? FragmentActivity)?.let {
                                val dialog = CertProtectPeriodDialog().also { it.bindData(protectExpireAt) }
                                dialog.show(it.supportFragmentManager, "CertProtectPeriodDialog")
                            }
                        }
                    })
                } else {
                    ivCertAuth?.setOnClickListener(null)
                }
            } ?: ivCertAuth?.apply {
                gone()
                setOnClickListener(null)
            }
            // 亲密分数或者等级文案
            holder.itemView.findViewById<TextView>(ResourceIds.tv_friend_grade)?.let {
                it.setTextColor(Color.WHITE)
                // When isNullString reports no score text, relation values 1 to 4 map to fixed
                // labels. Any other value sets no text here.
                if (isNullString(data?.intimacy_score_text)) {
                    when (data?.intimacy_relation) {
                        1 -> it.text = "CP"
                        2 -> it.text = "闺蜜"
                        3 -> it.text = "铁铁"
                        4 -> it.text = "知己"
                    }
                } else {
                    it.text = data?.intimacy_score_text
                }
            }
            // 是否被冻结
            bindFreezeState(holder.itemView, data)

            bindFireStreak(holder.itemView, data)

        } else if (holder is BosomFriendAddViewHolder) {
            // Alpha is reset because bindFreezeState may have dimmed views elsewhere, and holders
            // are recycled.
            holder.itemView.alpha = 1f
            holder.itemView.findViewById<FrameLayout>(ResourceIds.fl_add_friend)?.setOnClickListener {
                onAddFriendClick(it)
            }
        } else if (holder is BosomFriendCPViewHolder) {
            // CP Item
            holder.ivOfficialCp.visibility = if (data?.show_official_cp == true) View.VISIBLE else View.GONE
            // Unlike the friend card, this tap opens the protection dialog without checking
            // expiry; a missing expiry is passed as 0.
            holder.ivOfficialCp.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // 保护期弹层
                    (context as? FragmentActivity)?.let {
                        val protectExpireAt = data?.protect_expire_at ?: 0L
                        val dialog = CertProtectPeriodDialog().also { it.bindData(protectExpireAt) }
                        dialog.show(it.supportFragmentManager, "CertProtectPeriodDialog")
                    }
                }
            })
            // Clears the keepsake views left from a previous bind before either state repaints
            // them. svgaBg isn't stopped here.
            holder.ivPartnerAvatar.setImageDrawable(null)
            holder.ivPartnerAvatar.background = null
            holder.svgaEffect.stopEffect()
            holder.svgaEffect.setImageDrawable(null)
            holder.svgaEffect.background = null

            // Same route as the friend card, but with no isSelf check.
            holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // 无cp的情况不跳转
                    data?.user?.id?.takeIf { it.isNotBlank() }?.let {
                        Router.build("/open/dialog/cp/space")
                                .withParam("target_id", it)
                                .withParam("member_id", data?.self_user?.id)
                                .withParam("intimacy_relation", data?.intimacy_relation ?: 0)
                                .start()
                    }
                }
            })
            holder.tvNameMe?.text = data?.self_user?.nickname ?: ""
            ImageLoader.loadImage(holder.ivSelfAvatar, data?.self_user?.avatar_url,
                    isCircle = true)

            // CP2 start
            data?.user?.let {
                holder.tvFriendGrade?.text = "CP"
                holder.tvPartnerName?.text = it.nickname ?: ""
                holder.tvPartnerName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                ImageLoader.loadImage(holder.ivCpBosomFriend, it.avatar_url, isCircle = true)
                holder.tvTogetherDay.text = "${data?.has_been_day ?: 0}"

                // 设置心形背景，信物背景显示
                holder.ivHeartBg.invisible()

                val keepsake = data?.keepsake
                // cp背景
                keepsake?.keepsake_bg_svg?.takeIf { it.isNotBlank() }?.let {
                    holder.svgaBg.run {
                        setmLoops(-1)
                        // runCatching swallows a malformed URL; the background then simply stays
                        // empty.
                        runCatching {
                            showEffect(URL(it), null)
                        }
                    }
                }

                // Falls back to the bundled CP background when there is no non-blank background
                // image.
                keepsake?.keepsake_bg_img?.takeIf { it.isNotBlank() }?.let {
                    ImageLoader.loadImage(holder.cpBg, it)
                } ?: run {
                    ImageLoader.loadResource(holder.cpBg, ResourceDrawables.bg_cp_default)
                }

                // 特效信物
                keepsake?.keepsake_effect_svg?.takeIf { it.isNotBlank() }?.let {
                    holder.svgaEffect.run {
                        setmLoops(-1)
                        runCatching {
                            showEffect(URL(it), null)
                        }
                    }
                } ?: keepsake?.keepsake_effect_img?.takeIf { it.isNotBlank() }?.let {
                    // ivPartnerAvatar is bound to the keepsake effect id, so the static keepsake
                    // image shows there.
                    ImageLoader.loadImage(holder.ivPartnerAvatar, it)
                } ?: run {
                    holder.ivHeartBg.visible()
                    ImageLoader.loadResource(holder.ivHeartBg, ResourceDrawables.bg_cp_heart)
                }

                holder.ivFriendCpAdd.gone()
                holder.ivCpBosomFriend.visible()
                holder.cpBg.visible()
                holder.tvNameMe.visible()
                holder.tvTogetherDay.visible()
                holder.tvTogetherDayStart.visible()
                holder.tvTogetherDayEnd.visible()
                holder.tvFriendGrade.visible()
            } ?: run {
                // Invite state: the keepsake view shows the invite drawable, and the partner's
                // avatar, background and day count are hidden.
                holder.ivPartnerAvatar.setImageResource(ResourceDrawables.ic_cp_invite)
                holder.tvPartnerName.text = "邀请"
                holder.tvPartnerName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                holder.ivFriendCpAdd.visible()
                holder.ivCpBosomFriend.gone()
                holder.cpBg.gone()
                holder.ivHeartBg.visible()
                holder.tvTogetherDay.gone()
                holder.tvTogetherDayStart.gone()
                holder.tvTogetherDayEnd.gone()
                holder.tvFriendGrade.invisible()
            }
            // Runs after both state branches and overrides their grade visibility. A level icon
            // replaces the grade text; without one, the text is shown, even in the invite state.
            if (isNullString(data?.intimacy_score_icon)) {
                holder.ivLevel.gone()
                holder.tvFriendGrade.visible()
            } else {
                holder.ivLevel.visible()
                holder.tvFriendGrade.invisible()
                ImageLoader.loadImage(holder.ivLevel, data?.intimacy_score_icon)
            }
            // Only visible in the invite state, so in practice only invite taps reach
            // onInviteClick.
            holder.ivFriendCpAdd.setOnClickListener {
                onInviteClick(it)
            }
            holder.ivSelfAvatar.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.build("/member/info")
                            .withParam("id", data?.self_user?.id)
                            .start()
                }
            })
            // Opens the partner's profile; with no user, the id parameter is null.
            holder.ivCpBosomFriend.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.build("/member/info")
                            .withParam("id", data?.user?.id)
                            .start()
                }
            })
            // CP2 end
            // 打开CP关系墙
            holder.tvCpRelationWallEnter.visible()
            // putSerializable only compiles because BosomFriendBean is Serializable, so the whole
            // bean goes into the fragment's arguments. target_id here is the self user's id, not
            // the partner's.
            holder.tvCpRelationWallEnter.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // 拿数据跳转到关系墙
                    DefaultNavigator.navigate(MemberCpRelationWallFragment().also {
                        it.arguments = Bundle().apply {
                            // 给fragment塞进去值
                            putSerializable("cp_data", data)
                            putSerializable("target_id", data?.self_user?.id)
                        }
                    })
                }
            })

            // 亲密攻略
            holder.intimateGuide.visible()
            // The underline span covers the full text, from 0 to its length.
            val spannable = SpannableString("亲密攻略？")
            spannable.setSpan(UnderlineSpan(), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.intimateGuide.text = spannable
            holder.intimateGuide.setOnClickListener {
                onIntimacyGuideClick(it)
            }
            // The CP card is never dimmed by bindFreezeState, but alpha is still reset for
            // recycled views.
            holder.itemView.alpha = 1f
        } else if (holder is BosomUnLockPositionViewHolder) {
            holder.itemView.alpha = 1f
            // The price falls back to 0 when the entry or its unlock_money is missing.
            holder.tvUnlockMoney.text = "${data?.unlock_money ?: 0}银币"
            holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    unlockListener?.invoke()
                }
            })
        }
    }

    /**
     * Any type besides 0, 2 and 3, including the plain friend type 1, inflates the friend card
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> BosomFriendCPViewHolder(LayoutInflater.from(context).inflate(ResourceLayouts.item_bosom_friend_cp, parent, false))
            2 -> BosomFriendAddViewHolder(LayoutInflater.from(context).inflate(ResourceLayouts.item_bosom_friend_add, parent, false))
            3 -> BosomUnLockPositionViewHolder(LayoutInflater.from(context).inflate(ResourceLayouts.item_bosom_unlock_position, parent, false))
            else -> BosomFriendShowViewHolder(LayoutInflater.from(context).inflate(ResourceLayouts.item_bosom_friend_show, parent, false))
        }
    }


    /**
     * Copies the entry references, then calls notifyDataSetChanged, so every visible row rebinds.
     * No item-level diffing happens.
     */
    fun updateBosomFriends(bosomFriendList: ArrayList<BosomFriendBean>) {
        bosomFriends.clear()
        bosomFriends.addAll(bosomFriendList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return bosomFriends.size
    }

    /**
     * Opens the invite screen, then reports the click to the auto-track helper.
     */
    @SensorsDataInstrumented
    fun onInviteClick(view: View) {
        /**
         * 邀请好友成为CP/闺蜜
         */
        DefaultNavigator.navigate(MemberInviteFriendFragment.newInstance())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Looks up each view once per holder, so binds reuse the references. ivPartnerAvatar reads the
     * keepsake effect id.
     */
    class BosomFriendCPViewHolder(itemView: View) : ViewHolder(itemView) {
        val ivOfficialCp = itemView.findViewById<ImageView>(ResourceIds.iv_official_cp)
        val cpBg = itemView.findViewById<ImageView>(ResourceIds.iv_cp_bg)
        val tvFriendGrade = itemView.findViewById<TextView>(ResourceIds.tv_friend_grade)
        val ivSelfAvatar = itemView.findViewById<ImageView>(ResourceIds.iv_self_avatar)
        val flFriendCp = itemView.findViewById<FrameLayout>(ResourceIds.fl_friend_cp)
        val ivCpBosomFriend = itemView.findViewById<ImageView>(ResourceIds.iv_cp_bosom_friend)
        val flPartnerAvatar = itemView.findViewById<FrameLayout>(ResourceIds.fl_partner_avatar)
        val ivFriendCpAdd = itemView.findViewById<ImageView>(ResourceIds.iv_friend_cp_add)
        val tvTogetherDay = itemView.findViewById<TextView>(ResourceIds.tv_together_day)
        val tvTogetherDayStart = itemView.findViewById<TextView>(ResourceIds.tv_together_day_start)
        val tvTogetherDayEnd = itemView.findViewById<TextView>(ResourceIds.tv_together_day_end)
        val ivPartnerAvatar = itemView.findViewById<ImageView>(ResourceIds.iv_keepsake_effect)
        val svgaBg = itemView.findViewById<UiKitSVGAImageView>(ResourceIds.svga_cp_bg)
        val svgaEffect = itemView.findViewById<UiKitSVGAImageView>(ResourceIds.svga_keepsake_effect)
        val ivLevel = itemView.findViewById<ImageView>(ResourceIds.iv_level)
        val ivHeartBg = itemView.findViewById<ImageView>(ResourceIds.iv_heart_bg)
        val tvNameMe = itemView.findViewById<TextView>(ResourceIds.tv_name_me)
        val tvPartnerName = itemView.findViewById<TextView>(ResourceIds.tv_partner_name)
        val tvCpRelationWallEnter = itemView.findViewById<TextView>(ResourceIds.tv_cp_relation_wall_enter)
        val intimateGuide = itemView.findViewById<TextView>(ResourceIds.tv_intimate_guide)
    }

    class BosomFriendShowViewHolder(itemView: View) : ViewHolder(itemView)

    class BosomFriendAddViewHolder(itemView: View) : ViewHolder(itemView)

    /**
     * Container missing from the layout: nothing is done. Flame level outside 1 to 3: the badge is
     * hidden. For example, level 2 with 0 streak days shows the level 2 icon with no day count.
     * Level 3 with 5 days shows "5" and its unit in the fixed color.
     */
    fun bindFireStreak(view: View, data: BosomFriendBean?) {
        val containerView = view.findViewById<LinearLayout>(ResourceIds.ll_fire_streak) ?: return

        val fireType = data?.clock_in_fire ?: 0
        val streakDays = data?.check_in_streak_days ?: 0
        /**
         * A level of 0, which is also the default when the entry is missing, hides the badge.
         */
        if (fireType !in 1..3) {
            containerView.visibility = View.GONE
            return
        }

        // 根据等级选图标
        val iconRes = when (fireType) {
            1 -> ResourceDrawables.ic_fire_level_1
            2 -> ResourceDrawables.ic_fire_level_2
            else -> ResourceDrawables.ic_fire_level_3
        }

        view.findViewById<ImageView>(ResourceIds.iv_fire_icon)?.setImageResource(iconRes)

        val tvDays = view.findViewById<TextView>(ResourceIds.tv_fire_days)
        val tvUnit = view.findViewById<TextView>(ResourceIds.tv_fire_unit)
        val showDays = streakDays > 0
        val rainColor = Color.parseColor("#333333")

        tvDays?.visibility = if (showDays) View.VISIBLE else View.GONE
        tvUnit?.visibility = if (showDays) View.VISIBLE else View.GONE

        if (showDays) {
            tvDays?.text = "$streakDays"
            tvDays?.setTextColor(rainColor)
            tvUnit?.setTextColor(rainColor)
        }

        containerView.visibility = View.VISIBLE
    }


    class BosomUnLockPositionViewHolder(itemView: View) : ViewHolder(itemView) {
        val tvUnlockMoney: TextView =itemView.findViewById(ResourceIds.tv_unlock_money)
    }

    /**
     * Resets the root's alpha, then sets frozen-only views and dims the listed ids. A frozen entry
     * (freeze_status 1) gets alpha 0.5, any other status gets 1.
     */
    fun bindFreezeState(view: View, data: BosomFriendBean?) {
        view.alpha = 1f

        val isFreezed = data?.freeze_status == 1

        val alpha = if (isFreezed) 0.5f else 1f

        // Icon, badge and mask appear only when frozen; ids missing from a layout are skipped.
        val iconIds = listOf(ResourceIds.iv_freeze_icon, ResourceIds.iv_freeze_badge)
        iconIds.forEach {
            view.findViewById<ImageView>(it)?.visibility = if (isFreezed) View.VISIBLE else View.GONE
        }
        view.findViewById<View>(ResourceIds.view_freeze_mask)?.visibility = if (isFreezed) View.VISIBLE else View.GONE

        // 需要设置 alpha 的 View id 列表
        val alphaViewIds = listOf(ResourceIds.tv_bosom_nickname, ResourceIds.tv_bosom_days, ResourceIds.tv_bosom_days_start, ResourceIds.tv_bosom_days_end, ResourceIds.iv_keepsake_effect, ResourceIds.svga_keepsake_effect, ResourceIds.tv_name_me, ResourceIds.tv_partner_name, ResourceIds.tv_together_day, ResourceIds.tv_together_day_start, ResourceIds.tv_together_day_end, ResourceIds.ll_fire_streak)

        // 遍历设置 alpha
        alphaViewIds.forEach { id ->
            view.findViewById<View>(id)?.alpha = alpha
        }

        if (isFreezed) {
            view.findViewById<TextView>(ResourceIds.tv_friend_grade)?.setTextColor(Color.WHITE)
        }
    }

    /**
     * Opens the user's profile, then reports the click to the auto-track helper.
     */
    @SensorsDataInstrumented
    fun onUserClick(data: BosomFriendBean?, view: View) {
        Router.build("/member/info")
                .withParam("id", data?.user?.id)
                .start()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onAddFriendClick(view: View) {
        DefaultNavigator.navigate(MemberInviteFriendFragment.newInstance())
        AnalysisSdk.getService(AnalyticsService::class.java)?.track(
            AnalyticsEvent("app_click").apply {
                put("\$title", "my_page")
                put("\$element_content", "band")
            }
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onIntimacyGuideClick(view: View) {
        // AppInfo.isTestEnv picks the guide page for the test environment or the production one;
        // the page opens in the webview route.
        val baseUrl = if (AppInfo.isTestEnv()) {
            "https://h5-test.app.example/webview/page/social/view/instructions/intimacy_guide/index.html"
        } else {
            "https://h5.app.example/webview/page/social/view/instructions/intimacy_guide/index.html"
        }

        Router.build("/webview")
                .withParam("url", baseUrl)
                .start()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

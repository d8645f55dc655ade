/*
 * Lays out and updates the mic seats of a KTV live room: an upper row of six seats plus one of
 * four stage arrangements (one, two or four performer seats, or an eight-seat chorus grid), a
 * bottom chorus button, connector views between neighbouring stage seats, and the host slot for
 * the KTV panel fragment and its score settle views. The room's show type, read from
 * DranoLorState.currentRoom, decides which containers are visible. bindAllData sends each mic
 * state entry to the seat maps built in init, whose keys are mic numbers (upper row 1–6, stage
 * seats 7 and up, chorus grid 1–8); it then feeds the connectors from the bound stage seats and
 * recomputes the button label. Later events such as expressions, buff removal and speaking effects
 * find seats by the member id each item currently holds, so they only reach seats bound by an
 * earlier bindAllData. Every seat click goes through the single MicOperateListener set from
 * outside.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.fennevik.ktv.KtvFragmentV2
import com.fennevik.ktv.bean.KtvAchievementTags
import com.fennevik.ktv.bean.KtvReceiveScoreInfo
import com.fennevik.ktv.view.KtvChorusScoreSettleView
import com.fennevik.ktv.view.KtvScoreSettleView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.dranolor.PersonIntimacyRelations
import chorus.KtvChorusHelper
import strings.isNullString
import app.kit.dpToPx
import app.session2.MemberSession
import app.eventbus.EventBus
import event.EventMessage
import listener.MicOperateListener
import logging.Logger2
import dranolor.state.DranoLorState
import im.zego.ktv.chorus.model.HostSEIInfo
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

class PublicLiveKtvMicContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val TAG = "PublicLiveFamilyNineMicContainer"
    private var mView: View? = null

    private var clKtvMicContainer: View? = null

    private var mTopMicsContainer: LinearLayout? = null
    var itemTop1: PublicLiveKtvEasyMicItemView? = null
    var itemTop2: PublicLiveKtvEasyMicItemView? = null
    var itemTop3: PublicLiveKtvEasyMicItemView? = null
    var itemTop4: PublicLiveKtvEasyMicItemView? = null
    var itemTop5: PublicLiveKtvEasyMicItemView? = null
    var itemTop6: PublicLiveKtvEasyMicItemView? = null
    /**
     * Upper-row seats keyed by mic number 1 to 6. init styles every entry as a top audience seat,
     * and reconcileTopAudienceMics depends on exactly these six keys.
     */
    private val mItemTopMap = hashMapOf<Int, PublicLiveKtvEasyMicItemView?>()


    private var mSingleMicContainer: FrameLayout? = null
    var itemSingle1: PublicLiveKtvEasyMicItemView? = null
    /**
     * Single-singer stage with one seat under key 7, so mic 7 is the only stage mic this layout
     * can show; entries for mics 8 and up find no item here and are skipped.
     */
    private val mItemSingleMap = hashMapOf<Int, PublicLiveKtvEasyMicItemView?>()


    private var mTwoMicContainer: FrameLayout? = null
    var itemTwo1: PublicLiveKtvEasyMicItemView? = null
    var itemTwo2: PublicLiveKtvEasyMicItemView? = null
    /**
     * Two-singer stage, keys 7 and 8; the one connector in mIntimacyTwoMap links these two seats.
     */
    private val mItemTwoMap = hashMapOf<Int, PublicLiveKtvEasyMicItemView?>()


    private var mFourMicContainer: FrameLayout? = null
    var itemFour1: PublicLiveKtvEasyMicItemView? = null
    var itemFour2: PublicLiveKtvEasyMicItemView? = null
    var itemFour3: PublicLiveKtvEasyMicItemView? = null
    var itemFour4: PublicLiveKtvEasyMicItemView? = null
    /**
     * Four-singer stage, keys 7 to 10; the three connectors in mIntimacyFourMap link seats 7-8,
     * 8-9 and 9-10.
     */
    private val mItemFourMap = hashMapOf<Int, PublicLiveKtvEasyMicItemView?>()


    private var mHappyMicContainer: ConstraintLayout? = null
    var itemHappy1: PublicLiveKtvEasyMicItemView? = null
    var itemHappy2: PublicLiveKtvEasyMicItemView? = null
    var itemHappy3: PublicLiveKtvEasyMicItemView? = null
    var itemHappy4: PublicLiveKtvEasyMicItemView? = null
    var itemHappy5: PublicLiveKtvEasyMicItemView? = null
    var itemHappy6: PublicLiveKtvEasyMicItemView? = null
    var itemHappy7: PublicLiveKtvEasyMicItemView? = null
    var itemHappy8: PublicLiveKtvEasyMicItemView? = null
    /**
     * Chorus grid, keys 1 to 8. It is the only layout where mics 1 to 6 are stage seats, and the
     * upper row is hidden while it is shown.
     */
    private val mItemHappyMap = hashMapOf<Int, PublicLiveKtvEasyMicItemView?>()

    /**
     * Bottom chorus button. Its label, set by updateBtnState, is the only state
     * handleBottomBtnClick reads when deciding what a click does.
     */
    private var flJoinKtv: FrameLayout? = null
    private var tvJoinKtv: TextView? = null

    private var clIntimacyTop: ConstraintLayout? = null
    private var clIntimacyBottom: ConstraintLayout? = null

    /**
     * Set by bindKtvFragment and cleared by unbindKtvFragment; the forwarding methods near the end
     * do nothing while it is null.
     */
    private var mKtvFragment: KtvFragmentV2? = null
    /**
     * Tag used both to attach the fragment and to look it up later, so a fragment already held by
     * the FragmentManager is reused instead of a second one being added.
     */
    private val KTV_CONTAINER_TAG = "ktv_fragment_tag_v2"

    /**
     * Read from MemberSession once when the view is built; updateBtnState compares room membership
     * against this value.
     */
    private var mSelfId: String? = null

    private var mCurrentMemberList: List<DranoLorMember>? = null
    private var mCurrentMicStateList: List<PublicLiveMicStateInfo>? = null

    private var flIntimacyTwo12: PublicLiveIntimacyConnectView? = null
    /**
     * One connector under key 1; bindAllData fills its left and right members from stage seats 7
     * and 8.
     */
    private val mIntimacyTwoMap =
        hashMapOf<Int, PublicLiveIntimacyConnectView?>()

    private var flIntimacyFour12: PublicLiveIntimacyConnectView? = null
    private var flIntimacyFour23: PublicLiveIntimacyConnectView? = null
    private var flIntimacyFour34: PublicLiveIntimacyConnectView? = null
    /**
     * Key n joins stage seats 6+n and 7+n, so seat 8 is the right end of connector 1 and the left
     * end of connector 2.
     */
    private val mIntimacyFourMap =
        hashMapOf<Int, PublicLiveIntimacyConnectView?>()

    /**
     * Hosts the KtvFragmentV2 panel; onReceiveKtvScoreSettle hides it while a settle view is
     * counting down.
     */
    private var mKtvPanelViewContainer: ViewGroup? = null

    private var mKtvScoreSettleView: KtvScoreSettleView? = null
    private var mKtvChorusSettleView: KtvChorusScoreSettleView? = null

    //麦位点击
    private var mOperateListener: MicOperateListener? = null

    init {
        // inflate with this as root attaches the layout to this view and returns this, so mView
        // and this resolve the same ids.
        mView = inflate(context, R.layout.public_live_ktv_mic_container, this)

        clKtvMicContainer =
            findViewById(R.id.cl_ktv_mic_container)

        mTopMicsContainer =
            mView?.findViewById(R.id.ll_top_mics_container)
        itemTop1 = mView?.findViewById(R.id.item_top_1)
        itemTop2 = mView?.findViewById(R.id.item_top_2)
        itemTop3 = mView?.findViewById(R.id.item_top_3)
        itemTop4 = mView?.findViewById(R.id.item_top_4)
        itemTop5 = mView?.findViewById(R.id.item_top_5)
        itemTop6 = mView?.findViewById(R.id.item_top_6)
        mItemTopMap[1] = itemTop1
        mItemTopMap[2] = itemTop2
        mItemTopMap[3] = itemTop3
        mItemTopMap[4] = itemTop4
        mItemTopMap[5] = itemTop5
        mItemTopMap[6] = itemTop6
        // Styles every upper-row seat the same way: smaller avatar, avatar container height fixed
        // to dpToPx(44) plus dpToPx(16), smaller wave and effect padding, nickname ellipsis and a
        // small close icon.
        for ((_, view) in mItemTopMap) {
            view?.isTopAudienceMicLayout = true
            val ktvAvatarContainerHeight = dpToPx(44) + dpToPx(16)
            // The container height changes only when its params are LinearLayout.LayoutParams;
            // with any other params type the container is left as inflated.
            view?.findViewById<View>(R.id.fl_avatar_container)?.let { container ->
                (container.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    params.height = ktvAvatarContainerHeight
                    container.layoutParams = params
                }
            }
            // With clipping off, the avatar wave and mic effects can draw past the item's own
            // bounds instead of being cut at its edges.
            view?.clipChildren = false
            view?.clipToPadding = false
            view?.setAvatarSize(dpToPx(44))
            view?.avatarView()
                ?.setAvatarMargin(
                    dpToPx(9),
                    dpToPx(4)
                )
            view?.avatarView()?.setWaveRadius(dpToPx(14))
            view?.avatarView()?.setMicEffectPadding(
                dpToPx(9),
                dpToPx(12)
            )
            configureTopMicNicknameLayout(view)
            // The close icon params are changed in place and then assigned back, because setting
            // layoutParams is what makes the view request a new layout with the new margins and
            // size.
            val closeParams = view?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
            closeParams?.rightMargin = dpToPx(8)
            closeParams?.bottomMargin = dpToPx(8)
            closeParams?.width = dpToPx(12)
            closeParams?.height = dpToPx(12)
            view?.micCloseView()?.layoutParams = closeParams
        }

        //嘉宾
        mSingleMicContainer =
            mView?.findViewById(R.id.fl_single_mic_container)
        itemSingle1 = mView?.findViewById(R.id.item_single_1)
        // Key 7 matches the first performance mic, so isKtvPerformanceMic is true for the only
        // seat in this map.
        mItemSingleMap[7] = itemSingle1
        for ((_, view) in mItemSingleMap) {
            view?.setAvatarSize(dpToPx(64))
            view?.avatarView()
                ?.setAvatarMargin(
                    dpToPx(12),
                    dpToPx(6)
                )
            view?.avatarView()?.setWaveRadius(dpToPx(18))
            view?.avatarView()
                ?.setMicEffectPadding(
                    dpToPx(16),
                    dpToPx(16)
                )
            val closeParams = view?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
            closeParams?.rightMargin = dpToPx(16)
            closeParams?.bottomMargin = dpToPx(16)
            closeParams?.width = dpToPx(16)
            closeParams?.height = dpToPx(16)
            view?.micCloseView()?.layoutParams = closeParams
        }


        //双排
        mTwoMicContainer =
            mView?.findViewById(R.id.fl_two_mic_container)
        itemTwo1 = mView?.findViewById(R.id.item_two_1)
        itemTwo2 = mView?.findViewById(R.id.item_two_2)
        mItemTwoMap[7] = itemTwo1
        mItemTwoMap[8] = itemTwo2
        // Two-singer seats use the same avatar size as the single seat but keep the wave radius
        // and effect padding the item already has.
        for ((_, view) in mItemTwoMap) {
            view?.setAvatarSize(dpToPx(64))
            view?.avatarView()
                ?.setAvatarMargin(dpToPx(10), dpToPx(6))
            val closeParams = view?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
            closeParams?.rightMargin = dpToPx(12)
            closeParams?.bottomMargin = dpToPx(12)
            closeParams?.width = dpToPx(12)
            closeParams?.height = dpToPx(12)
            view?.micCloseView()?.layoutParams = closeParams
        }


        //四排
        mFourMicContainer =
            mView?.findViewById(R.id.fl_four_mic_container)
        itemFour1 = mView?.findViewById(R.id.item_four_1)
        itemFour2 = mView?.findViewById(R.id.item_four_2)
        itemFour3 = mView?.findViewById(R.id.item_four_3)
        itemFour4 = mView?.findViewById(R.id.item_four_4)

        // Mics 7 to 10 map to the four stage seats in order; the connector setup in bindAllData
        // assumes this order.
        mItemFourMap[7] = itemFour1
        mItemFourMap[8] = itemFour2
        mItemFourMap[9] = itemFour3
        mItemFourMap[10] = itemFour4
        for ((_, view) in mItemFourMap) {
            view?.setAvatarSize(dpToPx(48))
            view?.avatarView()
                ?.setAvatarMargin(
                    dpToPx(10),
                    dpToPx(6)
                )
            view?.avatarView()?.setWaveRadius(dpToPx(14))
            view?.avatarView()
                ?.setMicEffectPadding(
                    dpToPx(9),
                    dpToPx(12)
                )
            val closeParams = view?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
            closeParams?.rightMargin = dpToPx(12)
            closeParams?.bottomMargin = dpToPx(12)
            closeParams?.width = dpToPx(12)
            closeParams?.height = dpToPx(12)
            view?.micCloseView()?.layoutParams = closeParams
        }

        mHappyMicContainer =
            mView?.findViewById(R.id.cl_happy_mic_container)
        itemHappy1 = mView?.findViewById(R.id.item_happy_1)
        itemHappy2 = mView?.findViewById(R.id.item_happy_2)
        itemHappy3 = mView?.findViewById(R.id.item_happy_3)
        itemHappy4 = mView?.findViewById(R.id.item_happy_4)
        itemHappy5 = mView?.findViewById(R.id.item_happy_5)
        itemHappy6 = mView?.findViewById(R.id.item_happy_6)
        itemHappy7 = mView?.findViewById(R.id.item_happy_7)
        itemHappy8 = mView?.findViewById(R.id.item_happy_8)
        flJoinKtv = mView?.findViewById(R.id.fl_join_ktv)
        tvJoinKtv = mView?.findViewById(R.id.tv_join_ktv)
        mItemHappyMap[1] = itemHappy1
        mItemHappyMap[2] = itemHappy2
        mItemHappyMap[3] = itemHappy3
        mItemHappyMap[4] = itemHappy4
        mItemHappyMap[5] = itemHappy5
        mItemHappyMap[6] = itemHappy6
        mItemHappyMap[7] = itemHappy7
        mItemHappyMap[8] = itemHappy8

        // Tiered sizes by seat number: seat 1 gets dpToPx(84), seats 2 and 3 dpToPx(64), seats 4
        // to 8 dpToPx(44); wave radius and effect padding follow the same three tiers, with seats
        // 1 to 3 sharing one radius.
        for ((key, item) in mItemHappyMap) {
            val avatarSize = when (key) {
                1 -> dpToPx(84)
                2, 3 -> dpToPx(64)
                else -> dpToPx(44)
            }
            item?.setAvatarSize(avatarSize)
            item?.avatarView()
                ?.setAvatarMargin(
                    dpToPx(10),
                    dpToPx(6)
                )
            if (key == 1) {
                item?.avatarView()
                    ?.setWaveRadius(dpToPx(18))
                item?.avatarView()
                    ?.setMicEffectPadding(
                        dpToPx(16),
                        dpToPx(16)
                    )
            } else if (key == 2 || key == 3) {
                item?.avatarView()
                    ?.setWaveRadius(dpToPx(18))
                item?.avatarView()
                    ?.setMicEffectPadding(
                        dpToPx(12),
                        dpToPx(12)
                    )
            } else {
                item?.avatarView()
                    ?.setWaveRadius(dpToPx(14))
                item?.avatarView()
                    ?.setMicEffectPadding(
                        dpToPx(9),
                        dpToPx(12)
                    )
            }
            val closeParams = item?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
            closeParams?.rightMargin = dpToPx(12)
            closeParams?.bottomMargin = dpToPx(12)
            closeParams?.width = dpToPx(12)
            closeParams?.height = dpToPx(12)
            item?.micCloseView()?.layoutParams = closeParams
        }


        clIntimacyTop = mView?.findViewById(R.id.cl_intimacy_top)
        clIntimacyBottom = mView?.findViewById(R.id.cl_intimacy_bottom)

        // Captured here only, so updateBtnState keeps using this uid for the lifetime of the view.
        mSelfId = MemberSession.uid

        flIntimacyTwo12 =
            mView?.findViewById(R.id.fl_intimacy_two_12)
        // Only key 1 is used; refreshAllRelations and bindTwoRelations iterate the map, so more
        // connectors added under new keys would be handled as well.
        mIntimacyTwoMap[1] = flIntimacyTwo12


        flIntimacyFour12 =
            mView?.findViewById(R.id.fl_intimacy_four_12)
        flIntimacyFour23 = mView?.findViewById(R.id.fl_intimacy_four_23)
        flIntimacyFour34 = mView?.findViewById(R.id.fl_intimacy_four_34)
        // Key order 1 to 3 here must match the seat pairs assigned in bindAllData.
        mIntimacyFourMap[1] = flIntimacyFour12
        mIntimacyFourMap[2] = flIntimacyFour23
        mIntimacyFourMap[3] = flIntimacyFour34

        mKtvPanelViewContainer = mView?.findViewById(R.id.fl_ktv_panel_container)
        mKtvScoreSettleView = mView?.findViewById(R.id.ktv_score_settle_view)

        mKtvChorusSettleView = mView?.findViewById(R.id.ktv_chorus_settle_view)

        // Runs last, after flJoinKtv has been looked up; called earlier, flJoinKtv would still be
        // null and no click handler would be set.
        initListener()
    }


    private fun initListener() {
        // Each accepted click plays the scale animation and then acts on whatever label the button
        // shows at that moment.
        flJoinKtv?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                startClickAnimation()
                handleBottomBtnClick()
            }
        })
    }

    /**
     * 演唱麦位（7 号麦及以上）
     */
    private fun isKtvPerformanceMic(micNum: Int?): Boolean = (micNum ?: 0) >= 7

    /**
     * 上席麦放在演唱层之上
     */
    private fun bringTopMicsAbovePerformanceLayer() {
        // The whole mic container is raised to elevation 6 and the upper row to 8, while the panel
        // and the three stage containers drop to 0, so in the split layouts the upper seats draw
        // over the performance layer where they overlap.
        clKtvMicContainer?.bringToFront()
        clKtvMicContainer?.elevation = 6f
        mKtvPanelViewContainer?.elevation = 0f
        mTopMicsContainer?.bringToFront()
        mTopMicsContainer?.elevation = 8f
        mSingleMicContainer?.elevation = 0f
        mTwoMicContainer?.elevation = 0f
        mFourMicContainer?.elevation = 0f
    }

    /**
     * 麦上有人但找不到成员信息时，按占用中展示
     */
    private fun bindMicWhenMemberMissing(
        it: PublicLiveMicStateInfo,
        topContainer: HashMap<Int, PublicLiveKtvEasyMicItemView?>,
        stageContainer: HashMap<Int, PublicLiveKtvEasyMicItemView?>
    ) {
        // Each entry goes to both maps, but only the map that holds its mic number reacts.
        // Example: mic 3 marks upper seat 3 as pending and finds no key 3 in the stage map; mic 7
        // finds no upper seat and marks stage seat 7 pending with showUpAudience true.
        bindOccupiedMicPending(it, topContainer, showUpAudience = true)
        bindOccupiedMicPending(it, stageContainer, isKtvPerformanceMic(it.mic_num))
    }

    private fun bindOccupiedMicPending(
        info: PublicLiveMicStateInfo,
        container: HashMap<Int, PublicLiveKtvEasyMicItemView?>,
        showUpAudience: Boolean
    ) {
        // A missing mic number becomes 0, which no seat map holds, so the call has no effect.
        val micNum = info.mic_num ?: 0
        container[micNum]?.bindPendingOccupied(info, showUpAudience)
        // The listener is replaced on every bind. It reads mOperateListener when a click happens,
        // so a listener set after binding still receives clicks.
        container[micNum]?.setItemOperateListener(object :
            PublicLiveKtvEasyMicItemView.ItemOperateListener {
            override fun onItemOperate(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.onMicOperate(micNum, member, info)
            }
        })
    }

    private fun resolveMicMember(
        list: List<DranoLorMember>?,
        uid: String?
    ): DranoLorMember? {
        // An id for which isNullString() is true never resolves, so the caller falls back to its
        // pending or empty handling.
        if (uid.isNullString()) {
            return null
        }
        // The member list passed to bindAllData is searched first; the room's own member lookup is
        // used only when that list is null or has no matching id.
        return list?.firstOrNull { it.id == uid } ?: DranoLorState.currentRoom?.getMemberById(uid)
    }

    /**
     * 上席 1~6 号麦位没有下发数据时，补画空麦占位
     */
    private fun reconcileTopAudienceMics(list: List<PublicLiveMicStateInfo>) {
        // Finds upper-row mics that no visible entry reports. Example: non-sightless entries for
        // mics 1, 2, 4 and 7 give {1, 2, 4}, so seats 3, 5 and 6 are reset to empty. A sightless
        // entry for mic 2 would leave 2 out of the set and reset seat 2.
        val indices = list.filterNot { it.sightless }
            .mapNotNull { it.mic_num }
            .filter { it in 1..6 }
            .toMutableSet()
        for (i in 1..6) {
            if (i !in indices) {
                // The placeholder carries only the mic number, so resetTargetItem passes the item
                // a state object with every other field at its default.
                val placeholder = PublicLiveMicStateInfo().apply {
                    mic_num = i
                }
                // Empty upper seats show the text from getEmptyMicText, so mic 1 gets the host
                // label and the others the audience label.
                resetTargetItem(placeholder, mItemTopMap, true, getEmptyMicText(i))
            }
        }
    }

    /**
     * 1 号麦为「主持麦」，其余为「观众麦」
     */
    private fun getEmptyMicText(micNum: Int?): String = when (micNum) {
        // Only mic 1 gets this label; every other number, null included, gets the audience label.
        1 -> "主持麦"
        else -> "观众麦"
    }

    fun bindAllData(
        memberList: List<DranoLorMember>?,
        micList: List<PublicLiveMicStateInfo>?,
        isIdMicColor: Boolean = false,
        audioOnly: Boolean = false,
    ) {
        // Both lists are stored before any early return, so they are kept even when the call shows
        // nothing.
        mCurrentMemberList = memberList
        mCurrentMicStateList = micList
        // A null or empty list hides the whole view with INVISIBLE, which keeps its layout space;
        // connectors, the button and the fragment keep whatever they showed before.
        if (micList.isNullOrEmpty()) {
            visibility = View.INVISIBLE
            return
        }

        // An unknown show type returns here with visibility untouched. The plain KTV type is shown
        // with the single-singer layout (see resolveKtvShowType).
        val ktvShowType = resolveKtvShowType(
            DranoLorState.currentRoom?.show_type
        ) ?: return
        visibility = View.VISIBLE

        when (ktvShowType) {
            DranoLorRoom.SHOW_TYPE_KTV_SINGLE -> {
                mTopMicsContainer?.visibility = View.VISIBLE
                mSingleMicContainer?.visibility = View.VISIBLE
                mTwoMicContainer?.visibility = View.GONE
                mFourMicContainer?.visibility = View.GONE
                mHappyMicContainer?.visibility = View.GONE

                // reconcileTopAudienceMics only resets upper mics missing from the visible
                // entries, so it never overwrites a seat that the loop below binds.
                reconcileTopAudienceMics(micList)
                // Sightless entries are skipped, so their stage seat keeps its previous content;
                // the upper-row seat for such a mic was just reset by the call above.
                micList.filterNot { it.sightless }.forEach {
                    // An occupied seat with a resolvable member is fully bound in both maps; if
                    // the member can't be found, the seat is shown as pending instead of being
                    // left empty.
                    if (!it.uid.isNullString()) {
                        val member = resolveMicMember(memberList, it.uid)
                        if (member != null) {
                            bindData(it, member, mItemTopMap, true, isIdMicColor, audioOnly)
                            bindData(it, member, mItemSingleMap, true, isIdMicColor, audioOnly)
                        } else {
                            bindMicWhenMemberMissing(it, mItemTopMap, mItemSingleMap)
                        }
                    } else {
                        // 麦位锁定
                        if (it.state == 2) {
                            lockTargetItem(it, mItemTopMap, true, getEmptyMicText(it.mic_num))
                            lockTargetItem(it, mItemSingleMap, false)
                        } else {
                            resetTargetItem(it, mItemTopMap, true, getEmptyMicText(it.mic_num))
                            resetTargetItem(it, mItemSingleMap, false)
                        }
                    }
                }
            }

            DranoLorRoom.SHOW_TYPE_KTV_TWO -> {
                mTopMicsContainer?.visibility = View.VISIBLE
                mSingleMicContainer?.visibility = View.GONE
                mTwoMicContainer?.visibility = View.VISIBLE
                mFourMicContainer?.visibility = View.GONE
                mHappyMicContainer?.visibility = View.GONE

                reconcileTopAudienceMics(micList)
                // Same flow as the single layout, with the two-singer map as the stage.
                micList.filterNot { it.sightless }.forEach {
                    if (!it.uid.isNullString()) {
                        val member = resolveMicMember(memberList, it.uid)
                        if (member != null) {
                            bindData(it, member, mItemTopMap, true, isIdMicColor, audioOnly)
                            bindData(it, member, mItemTwoMap, true, isIdMicColor, audioOnly)
                        } else {
                            bindMicWhenMemberMissing(it, mItemTopMap, mItemTwoMap)
                        }
                    } else {
                        // 麦位锁定
                        if (it.state == 2) {
                            lockTargetItem(it, mItemTopMap, true, getEmptyMicText(it.mic_num))
                            lockTargetItem(it, mItemTwoMap, false)
                        } else {
                            resetTargetItem(it, mItemTopMap, true, getEmptyMicText(it.mic_num))
                            resetTargetItem(it, mItemTwoMap, false)
                        }

                    }
                }
            }

            DranoLorRoom.SHOW_TYPE_KTV_FOUR -> {
                mTopMicsContainer?.visibility = View.VISIBLE
                mSingleMicContainer?.visibility = View.GONE
                mTwoMicContainer?.visibility = View.GONE
                mFourMicContainer?.visibility = View.VISIBLE
                mHappyMicContainer?.visibility = View.GONE

                reconcileTopAudienceMics(micList)
                // Same flow as the single layout, with the four-singer map as the stage.
                micList.filterNot { it.sightless }.forEach {
                    if (!it.uid.isNullString()) {
                        val member = resolveMicMember(memberList, it.uid)
                        if (member != null) {
                            bindData(it, member, mItemTopMap, true, isIdMicColor, audioOnly)
                            bindData(it, member, mItemFourMap, true, isIdMicColor, audioOnly)
                        } else {
                            bindMicWhenMemberMissing(it, mItemTopMap, mItemFourMap)
                        }
                    } else {
                        if (it.state == 2) {
                            // 麦位锁定
                            lockTargetItem(it, mItemTopMap, true, getEmptyMicText(it.mic_num))
                            lockTargetItem(it, mItemFourMap, false)
                        } else {
                            resetTargetItem(it, mItemTopMap, true, getEmptyMicText(it.mic_num))
                            resetTargetItem(it, mItemFourMap, false)
                        }

                    }
                }
            }

            // Chorus layout: no upper row, no sightless filter, no placeholders and no locked
            // state; an empty seat is reset and then made INVISIBLE so the grid keeps its shape.
            DranoLorRoom.SHOW_TYPE_KTV_HAPPY -> {
                mTopMicsContainer?.visibility = View.GONE
                mSingleMicContainer?.visibility = View.GONE
                mTwoMicContainer?.visibility = View.GONE
                mFourMicContainer?.visibility = View.GONE
                mHappyMicContainer?.visibility = View.VISIBLE

                micList.forEach {
                    val userId = it.uid
                    // A missing mic number becomes 0; mItemHappyMap has no key 0, so such an entry
                    // changes nothing.
                    val id = it.mic_num ?: 0
                    if (!userId.isNullString()) {
                        val member = resolveMicMember(memberList, userId)
                        if (member != null) {
                            mItemHappyMap[id]?.visibility = View.VISIBLE
                            bindData(it, member, mItemHappyMap, true, isIdMicColor, audioOnly)
                        } else {
                            mItemHappyMap[id]?.visibility = View.VISIBLE
                            bindOccupiedMicPending(it, mItemHappyMap, showUpAudience = true)
                        }
                    } else {
                        resetTargetItem(it, mItemHappyMap, false)
                        mItemHappyMap[id]?.visibility = View.INVISIBLE
                    }
                }
            }
        }

        // Only the three layouts that show the upper row reorder elevation; the chorus layout
        // leaves the previous values in place.
        when (ktvShowType) {
            DranoLorRoom.SHOW_TYPE_KTV_SINGLE,
            DranoLorRoom.SHOW_TYPE_KTV_TWO,
            DranoLorRoom.SHOW_TYPE_KTV_FOUR -> bringTopMicsAbovePerformanceLayer()
        }

        // The connectors take members from the seats just bound, through getBindData, on every
        // call whatever the layout; bindAllRelations then decides which connectors are shown.
        mIntimacyTwoMap[1]?.mLeftMember = mItemTwoMap[7]?.getBindData()
        mIntimacyTwoMap[1]?.mRightMember = mItemTwoMap[8]?.getBindData()


        mIntimacyFourMap[1]?.mLeftMember = mItemFourMap[7]?.getBindData()
        mIntimacyFourMap[1]?.mRightMember = mItemFourMap[8]?.getBindData()

        // Seat 8 feeds both connector 1 and connector 2, so one member can appear in two pairs.
        mIntimacyFourMap[2]?.mLeftMember = mItemFourMap[8]?.getBindData()
        mIntimacyFourMap[2]?.mRightMember = mItemFourMap[9]?.getBindData()

        mIntimacyFourMap[3]?.mLeftMember = mItemFourMap[9]?.getBindData()
        mIntimacyFourMap[3]?.mRightMember = mItemFourMap[10]?.getBindData()
        // audioOnly fetches fresh relations first and binds them only after a successful fetch;
        // otherwise the cached relations are bound at once.
        if (audioOnly) refreshAllRelations() else bindAllRelations()

        updateBtnState()

        // Runs after all seats are bound, so the fragment reads the final seat state.
        mKtvFragment?.bindSingerAvatars()
    }

    /**
     * 仅刷新麦上人员的亲密关系，不刷新头像等已有显示状态
     */
    private fun refreshAllRelations() {
        // Compares the raw show type, so the plain KTV type, which displays as the single layout,
        // also returns here.
        if (DranoLorState.currentRoom?.show_type != DranoLorRoom.SHOW_TYPE_KTV_TWO
            && DranoLorState.currentRoom?.show_type != DranoLorRoom.SHOW_TYPE_KTV_FOUR
        ) {
            return
        }
        // Ids are added pairwise only for connectors with both ends set; in the four layout seat
        // 8's id appears twice because it ends two pairs.
        val uids = arrayListOf<String?>()
        mIntimacyTwoMap.forEach { (_, flIntimacy) ->
            if (flIntimacy != null && flIntimacy.mLeftMember != null && flIntimacy.mRightMember != null) {
                uids.add(flIntimacy.mLeftMember?.id)
                uids.add(flIntimacy.mRightMember?.id)
            }
        }
        mIntimacyFourMap.forEach { (_, flIntimacy) ->
            if (flIntimacy != null && flIntimacy.mLeftMember != null && flIntimacy.mRightMember != null) {
                uids.add(flIntimacy.mLeftMember?.id)
                uids.add(flIntimacy.mRightMember?.id)
            }
        }
        // Connectors are rebound only on success; after a failed fetch they keep what they showed
        // before.
        PersonIntimacyRelations.refreshRelations(uids) { success, _ ->
            if (success) {
                bindAllRelations()
            }
        }
    }

    /**
     * 亲密度关系
     */
    private fun bindAllRelations() {
        Logger2.log(TAG, "bindAllRelations")
        // Uses the raw show type as well, so the plain KTV type falls to the else branch and every
        // connector is hidden.
        when (DranoLorState.currentRoom?.show_type) {
            DranoLorRoom.SHOW_TYPE_KTV_TWO -> {
                bindTwoRelations()
                hideFourRelation()
            }

            DranoLorRoom.SHOW_TYPE_KTV_FOUR -> {
                bindFourRelations()
                hideTwoRelation()
            }

            else -> {
                hideTwoRelation()
                hideFourRelation()
            }
        }
    }

    /**
     * Looks up the seat by mic number, binds the member with the raw mic state and rewires the
     * click listener. A mic number absent from the given map makes both calls no-ops.
     */
    private fun bindData(
        it: PublicLiveMicStateInfo,
        bindData: DranoLorMember?,
        hashMap: HashMap<Int, PublicLiveKtvEasyMicItemView?>,
        isAnimation: Boolean,
        isIdMicColor: Boolean = false,
        audioOnly: Boolean = false
    ) {
        Logger2.log(
            TAG, "bindData :: member" + bindData?.nickname
                    + ", mic_num: " + it.mic_num
        )
        val micNum = it.mic_num ?: 0

        hashMap[micNum]?.bindData(
            bindData, isAnimation, it, isIdMicColor
        )
        // Captures micNum, not the item, so the outer listener always receives the mic number this
        // seat was last bound for.
        hashMap[micNum]?.setItemOperateListener(object :
            PublicLiveKtvEasyMicItemView.ItemOperateListener {
            override fun onItemOperate(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.onMicOperate(micNum, member, info)
            }
        })
    }


    /**
     * bind(null) runs before hiding so that a connector shown again later does not briefly display
     * the old relation.
     */
    private fun hideTwoRelation() {
        mIntimacyTwoMap.forEach { (index, flIntimacy) ->
            Logger2.log(TAG, "hideTwoRelation::flIntimacy$index gone")
            flIntimacy?.bind(null)
            flIntimacy?.visibility = View.GONE
        }
    }

    private fun bindTwoRelations() {

        mIntimacyTwoMap.forEach { (index, flIntimacy) ->
            val leftName = flIntimacy?.mLeftMember?.nickname
            val rightName = flIntimacy?.mRightMember?.nickname
            Logger2.log(TAG, "bindTwoRelations::flIntimacy$index::left=$leftName,right=$rightName")
            // Both ends must be bound. The connector is made visible first and receives the
            // relation in getRelation's callback; a connector missing an end is cleared and
            // hidden.
            if (flIntimacy != null && flIntimacy.mLeftMember != null && flIntimacy.mRightMember != null) {
                flIntimacy.visibility = View.VISIBLE
                PersonIntimacyRelations.getRelation(
                    Pair(flIntimacy.mLeftMember, flIntimacy.mRightMember)
                ) { relation ->
                    flIntimacy.bind(relation)
                }
            } else {
                flIntimacy?.bind(null)
                flIntimacy?.visibility = View.GONE
                Logger2.log(TAG, "bindTwoRelations::flIntimacy$index gone")
            }
        }
    }


    private fun hideFourRelation() {

        mIntimacyFourMap.forEach { (index, flIntimacy) ->
            Logger2.log(TAG, "hideFourRelation::flIntimacy$index gone")
            flIntimacy?.bind(null)
            flIntimacy?.visibility = View.GONE
        }

    }

    private fun bindFourRelations() {

        mIntimacyFourMap.forEach { (index, flIntimacy) ->
            val leftName = flIntimacy?.mLeftMember?.nickname
            val rightName = flIntimacy?.mRightMember?.nickname
            Logger2.log(
                TAG,
                "bindFourRelations::flIntimacy$index::left=$leftName,right=$rightName"
            )
            // Same rule as bindTwoRelations, applied to each of the three adjacent pairs.
            if (flIntimacy != null
                && flIntimacy.mLeftMember != null
                && flIntimacy.mRightMember != null
            ) {
                flIntimacy.visibility = View.VISIBLE
                PersonIntimacyRelations.getRelation(
                    Pair(flIntimacy.mLeftMember, flIntimacy.mRightMember)
                ) { relation ->
                    flIntimacy.bind(relation)
                }
            } else {
                flIntimacy?.bind(null)
                flIntimacy?.visibility = View.GONE
                Logger2.log(TAG, "bindFourRelations::flIntimacy$index gone")
            }
        }

    }

    /**
     * The item receives the mic number and that number minus one; for example mic 7 passes 7 and
     * 6. A null mic info becomes 0, which matches no key, so nothing happens.
     */
    private fun resetTargetItem(
        micInfo: PublicLiveMicStateInfo?,
        hashMap: HashMap<Int, PublicLiveKtvEasyMicItemView?>,
        isAnimation: Boolean = true,
        voidTipText: String? = null
    ) {
        val micNum = micInfo?.mic_num ?: 0
        hashMap[micNum]?.resetData(
            micNum,
            micNum - 1,
            micInfo,
            isAnimation,
            voidTipText
        )
        hashMap[micNum]?.setItemOperateListener(object :
            PublicLiveKtvEasyMicItemView.ItemOperateListener {
            override fun onItemOperate(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.onMicOperate(micNum, member, info)
            }
        })
    }

    /**
     * Same arguments as resetTargetItem, but the item is drawn locked; the click listener is still
     * attached, so a locked seat still reports clicks.
     */
    private fun lockTargetItem(
        micInfo: PublicLiveMicStateInfo?,
        hashMap: HashMap<Int, PublicLiveKtvEasyMicItemView?>,
        isAnimation: Boolean = true,
        voidTipText: String? = null
    ) {
        val micNum = micInfo?.mic_num ?: 0
        hashMap[micNum]?.lock(
            micNum,
            micNum - 1,
            micInfo,
            isAnimation,
            voidTipText,
        )
        hashMap[micNum]?.setItemOperateListener(object :
            PublicLiveKtvEasyMicItemView.ItemOperateListener {
            override fun onItemOperate(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.onMicOperate(micNum, member, info)
            }
        })
    }


    /**
     * Reuses the fragment the manager already holds under the tag and otherwise creates a new one.
     */
    fun bindKtvFragment(fragmentManager: FragmentManager?, isHost: Boolean, isReBind: Boolean) {
        val tag = fragmentManager?.findFragmentByTag(KTV_CONTAINER_TAG)
            ?: KtvFragmentV2.newInstance()
        mKtvFragment = tag as? KtvFragmentV2
        // An attached fragment is kept as is, so setNeedRestore is applied only to a fragment that
        // is about to be attached.
        if (mKtvFragment?.isAdded == true) return
        mKtvFragment?.setNeedRestore(isHost, isReBind)
        mKtvFragment?.let {
            // With a null fragmentManager, a new fragment is still stored in mKtvFragment but
            // never attached, and the forwarding methods still call it.
            fragmentManager?.beginTransaction()
                ?.replace(
                    R.id.fl_ktv_panel_container, it, KTV_CONTAINER_TAG
                )?.commitAllowingStateLoss()
        }
    }



    /**
     * destroyKtv runs on the fragment before it is removed, so it can release its resources while
     * still attached; the removal happens even when no KtvFragmentV2 is found.
     */
    fun destroyKtv(fragmentManager: FragmentManager?) {
        val ktv = fragmentManager?.findFragmentByTag(KTV_CONTAINER_TAG)
        if (ktv is KtvFragmentV2) {
            // 通知释放资源
            ktv.destroyKtv()
        }
        // 清除
        unbindKtvFragment(fragmentManager)

    }


    /**
     * Removes whatever fragment carries the tag and always clears mKtvFragment, even when
     * fragmentManager is null.
     */
    private fun unbindKtvFragment(fragmentManager: FragmentManager?) {
        fragmentManager?.let {
            val ktv = it.findFragmentByTag(KTV_CONTAINER_TAG)
            if (ktv != null) {
                it.beginTransaction().remove(ktv).commitAllowingStateLoss()
            }
        }
        mKtvFragment = null
    }

    /**
     * Maps the room show type to the layout to draw: the four KTV layouts map to themselves, the
     * plain KTV type maps to the single layout, and anything else, null included, gives null,
     * which bindAllData treats as nothing to draw.
     */
    private fun resolveKtvShowType(showType: Int?): Int? {
        return when (showType) {
            DranoLorRoom.SHOW_TYPE_KTV_SINGLE,
            DranoLorRoom.SHOW_TYPE_KTV_TWO,
            DranoLorRoom.SHOW_TYPE_KTV_FOUR,
            DranoLorRoom.SHOW_TYPE_KTV_HAPPY -> showType

            DranoLorRoom.SHOW_TYPE_KTV -> DranoLorRoom.SHOW_TYPE_KTV_SINGLE
            else -> null
        }
    }


    /**
     * Plays the expression on every seat in the current layout whose bound member id equals
     * targetId, searching the upper row and the active stage map; with an unresolved show type
     * nothing plays.
     */
    fun showRandomExpression(
        targetId: String?,
        svgaName: String?,
        resultResId: Int?,
        gifUrl: String? = null
    ) {
        when (resolveKtvShowType(DranoLorState.currentRoom?.show_type)) {
            DranoLorRoom.SHOW_TYPE_KTV_SINGLE -> {
                mItemTopMap.forEach { (_, value) ->
                    val uid = value?.getBindData()?.id
                    if (!uid.isNullString() && uid == targetId) {
                        value?.showRandomExpression(svgaName, resultResId, gifUrl)
                    }
                }
                mItemSingleMap.forEach { (_, value) ->
                    val uid = value?.getBindData()?.id
                    if (!uid.isNullString() && uid == targetId) {
                        value?.showRandomExpression(svgaName, resultResId, gifUrl)
                    }
                }
            }

            DranoLorRoom.SHOW_TYPE_KTV_TWO -> {
                mItemTopMap.forEach { (_, value) ->
                    val uid = value?.getBindData()?.id
                    if (!uid.isNullString() && uid == targetId) {
                        value?.showRandomExpression(svgaName, resultResId, gifUrl)
                    }
                }
                mItemTwoMap.forEach { (_, value) ->
                    val uid = value?.getBindData()?.id
                    if (!uid.isNullString() && uid == targetId) {
                        value?.showRandomExpression(svgaName, resultResId, gifUrl)
                    }
                }
            }

            DranoLorRoom.SHOW_TYPE_KTV_FOUR -> {
                mItemTopMap.forEach { (_, value) ->
                    val uid = value?.getBindData()?.id
                    if (!uid.isNullString() && uid == targetId) {
                        value?.showRandomExpression(svgaName, resultResId, gifUrl)
                    }
                }
                mItemFourMap.forEach { (_, value) ->
                    val uid = value?.getBindData()?.id
                    if (!uid.isNullString() && uid == targetId) {
                        value?.showRandomExpression(svgaName, resultResId, gifUrl)
                    }
                }
            }

            DranoLorRoom.SHOW_TYPE_KTV_HAPPY -> {
                mItemHappyMap.forEach { (_, value) ->
                    val uid = value?.getBindData()?.id
                    if (!uid.isNullString() && uid == targetId) {
                        value?.showRandomExpression(svgaName, resultResId, gifUrl)
                    }
                }
            }
            else -> {

            }
        }
    }

    fun showBuff(
        userId: String?,
        buff: SkillBuffBean?
    ) {
        when (DranoLorState.currentRoom?.show_type) {
            DranoLorRoom.SHOW_TYPE_KTV_SINGLE -> {
            }

            DranoLorRoom.SHOW_TYPE_KTV_TWO -> {
            }

            DranoLorRoom.SHOW_TYPE_KTV_FOUR -> {
            }

            DranoLorRoom.SHOW_TYPE_KTV_HAPPY -> {
            }

            else -> {}
        }


    }

    /**
     * Same matching as showRandomExpression: each seat in the current layout whose bound member id
     * equals userId has its buff hidden.
     */
    fun hiddenBuff(
        userId: String?,
    ) {
        when (resolveKtvShowType(DranoLorState.currentRoom?.show_type)) {
            DranoLorRoom.SHOW_TYPE_KTV_SINGLE -> {
                mItemTopMap.forEach { (_, value) ->
                    val uid = value?.getBindData()?.id
                    if (!uid.isNullString() && uid == userId) {
                        value?.hiddenBuff()
                    }
                }
                mItemSingleMap.forEach { (_, value) ->
                    val uid = value?.getBindData()?.id
                    if (!uid.isNullString() && uid == userId) {
                        value?.hiddenBuff()
                    }
                }
            }

            DranoLorRoom.SHOW_TYPE_KTV_TWO -> {
                mItemTopMap.forEach { (_, value) ->
                    val uid = value?.getBindData()?.id
                    if (!uid.isNullString() && uid == userId) {
                        value?.hiddenBuff()
                    }
                }
                mItemTwoMap.forEach { (_, value) ->
                    val uid = value?.getBindData()?.id
                    if (!uid.isNullString() && uid == userId) {
                        value?.hiddenBuff()
                    }
                }
            }

            DranoLorRoom.SHOW_TYPE_KTV_FOUR -> {
                mItemTopMap.forEach { (_, value) ->
                    val uid = value?.getBindData()?.id
                    if (!uid.isNullString() && uid == userId) {
                        value?.hiddenBuff()
                    }
                }
                mItemFourMap.forEach { (_, value) ->
                    val uid = value?.getBindData()?.id
                    if (!uid.isNullString() && uid == userId) {
                        value?.hiddenBuff()
                    }
                }
            }

            DranoLorRoom.SHOW_TYPE_KTV_HAPPY -> {
                mItemHappyMap.forEach { (_, value) ->
                    val uid = value?.getBindData()?.id
                    if (!uid.isNullString() && uid == userId) {
                        value?.hiddenBuff()
                    }
                }
            }

            else -> {}
        }
    }

    // 查找宠物所在亲密关系动画的屏幕位置
    fun findPetPosition(petId: Int): Pair<Int, Int>? {
        // Returns a screen point for the connector that shows the given pet, or null when no
        // visible connector matches or the room is in another layout. It reads the raw show type,
        // and if several connectors match, the last one visited wins.
        var petMatchPosition: Pair<Int, Int>? = null
        when (DranoLorState.currentRoom?.show_type) {
            DranoLorRoom.SHOW_TYPE_KTV_TWO -> {
                mIntimacyTwoMap.forEach { (index, item) ->
                    val intimacyData = item?.intimacyData
                    val intimacyDataPetId = intimacyData?.pet?.pet_id
                    val uids = intimacyData?.uids
                    val leftUid = item?.mLeftMember?.id
                    val rightUid = item?.mRightMember?.id
                    Logger2.log(
                        TAG, "findPetPosition::index:$index" +
                                "::petId:$petId," +
                                "intimacyData:$intimacyDataPetId," +
                                "uids:$uids,leftMember:$leftUid,rightMember:$rightUid"
                    )
                    // Hidden connectors are skipped even if they still hold the pet's data.
                    if (item != null && item.visibility == View.VISIBLE) {
                        if (intimacyData?.pet?.pet_id == petId.toString()) {
                            val loc = IntArray(2)
                            // The point is the spine view's top-left on screen plus the two
                            // offsets below; for example a spine view at (100, 400) gives (100 +
                            // dpToPx(36), 400 + dpToPx(20)). If spineView is null, loc stays at
                            // zero and only the offsets are returned.
                            item.spineView?.getLocationOnScreen(loc)
                            val x = loc[0] + dpToPx(36)
                            val y = loc[1] + dpToPx(20)
                            petMatchPosition = Pair(x, y)
                        }
                    }
                }
            }

            DranoLorRoom.SHOW_TYPE_KTV_FOUR -> {
                mIntimacyFourMap.forEach { (index, item) ->
                    val intimacyData = item?.intimacyData
                    val intimacyDataPetId = intimacyData?.pet?.pet_id
                    val uids = intimacyData?.uids
                    val leftUid = item?.mLeftMember?.id
                    val rightUid = item?.mRightMember?.id
                    Logger2.log(
                        TAG, "findPetPosition::index:$index" +
                                "::petId:$petId," +
                                "intimacyData:$intimacyDataPetId," +
                                "uids:$uids,leftMember:$leftUid,rightMember:$rightUid"
                    )
                    if (item != null && item.visibility == View.VISIBLE) {
                        if (intimacyData?.pet?.pet_id == petId.toString()) {
                            val loc = IntArray(2)
                            item.spineView?.getLocationOnScreen(loc)
                            val x = loc[0] + dpToPx(36)
                            val y = loc[1] + dpToPx(20)
                            petMatchPosition = Pair(x, y)
                        }
                    }
                }

            }
        }
        return petMatchPosition
    }

    /**
     * 收到音频强度
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        // The show type is resolved once before the loop; for an unknown type no branch matches
        // and no effect plays.
        Logger2.log(TAG, "ktv notifyItemsSoundEffect :: ")
        val showType = resolveKtvShowType(DranoLorState.currentRoom?.show_type)
        speakIds.forEach {
            when (showType) {
                DranoLorRoom.SHOW_TYPE_KTV_HAPPY -> {
                    Logger2.log(TAG, "ktv notifyItemsSoundEffect :: hc")
                    // Layout 10 resolves to 24 above, so it gets the same speaking effects as the
                    // 24 layout.
                    mItemHappyMap.forEach { (_, item) ->
                        val uid = item?.getBindData()?.id
                        // A seat with no bound member has a null uid and never matches a speaking
                        // id.
                        if (uid == it) {
                            Logger2.log(TAG, "ktv notifyItemsSoundEffect :: speakId $it")
                            item?.notifySoundEffect()
                        }
                    }
                }

                DranoLorRoom.SHOW_TYPE_KTV_SINGLE -> {
                    mItemTopMap.forEach { (_, item) ->
                        val uid = item?.getBindData()?.id
                        if (uid == it) {
                            item?.notifySoundEffect()
                        }
                    }
                    mItemSingleMap.forEach { (_, item) ->
                        val uid = item?.getBindData()?.id
                        if (uid == it) {
                            item?.notifySoundEffect()
                        }
                    }
                }

                DranoLorRoom.SHOW_TYPE_KTV_TWO -> {

                    mItemTopMap.forEach { (_, item) ->
                        val uid = item?.getBindData()?.id
                        if (uid == it) {
                            item?.notifySoundEffect()
                        }
                    }
                    mItemTwoMap.forEach { (_, item) ->
                        val uid = item?.getBindData()?.id
                        if (uid == it) {
                            item?.notifySoundEffect()
                        }
                    }
                }

                DranoLorRoom.SHOW_TYPE_KTV_FOUR -> {
                    mItemTopMap.forEach { (_, item) ->
                        val uid = item?.getBindData()?.id
                        if (uid == it) {
                            item?.notifySoundEffect()
                        }
                    }
                    mItemFourMap.forEach { (_, item) ->
                        val uid = item?.getBindData()?.id
                        if (uid == it) {
                            item?.notifySoundEffect()
                        }
                    }
                }
            }
        }

    }

    /**
     * Releases every seat in all five maps, including those in containers hidden by the current
     * layout.
     */
    fun releaseGtv() {
        mItemTopMap.forEach { (_, item) ->
            item?.releaseGtv()
        }
        mItemSingleMap.forEach { (_, item) ->
            item?.releaseGtv()
        }
        mItemTwoMap.forEach { (_, item) ->
            item?.releaseGtv()
        }
        mItemFourMap.forEach { (_, item) ->
            item?.releaseGtv()
        }
        mItemHappyMap.forEach { (_, item) ->
            item?.releaseGtv()
        }
    }

    /**
     * Tears down the connectors and stops both settle countdowns; the KTV fragment is handled
     * separately by destroyKtv.
     */
    fun onDestroy() {
        mIntimacyTwoMap.forEach { (_, item) ->
            item?.onDestroy()
        }

        mIntimacyFourMap.forEach { (_, item) ->
            item?.onDestroy()
        }

        mKtvChorusSettleView?.stopCountDown()
        mKtvScoreSettleView?.stopCountDown()
    }

    /**
     * Forwarded only when a fragment is held; otherwise the stream info is dropped.
     */
    fun onPlayerRecvSEI(streamId: String?, info: HostSEIInfo?) {
        mKtvFragment?.onPlayerRecvSEI(streamId, info)
    }

    /**
     * Also a no-op when no fragment is held.
     */
    fun onReceiveKtvAchievement(tags: KtvAchievementTags?) {
        mKtvFragment?.onReceiveKtvAchievement(tags)
    }

    /**
     * The chorus layout uses the chorus settle view; every other show type, unknown ones included,
     * uses the solo settle view. In both cases the panel is hidden while the result shows.
     */
    fun onReceiveKtvScoreSettle(data: KtvReceiveScoreInfo?) {
        when (DranoLorState.currentRoom?.show_type) {
            DranoLorRoom.SHOW_TYPE_KTV_HAPPY -> {
                mKtvChorusSettleView?.bindData(data)
                mKtvChorusSettleView?.visibility = View.VISIBLE
                mKtvPanelViewContainer?.visibility = View.GONE

                // When the countdown ends, the settle view hides and the panel container is shown
                // again.
                mKtvChorusSettleView?.startCountDown(
                    5
                ) {
                    mKtvChorusSettleView?.visibility = View.GONE
                    mKtvPanelViewContainer?.visibility = View.VISIBLE
                }
            }

            else -> {
                mKtvScoreSettleView?.bindData(data)
                mKtvScoreSettleView?.visibility = View.VISIBLE
                mKtvPanelViewContainer?.visibility = View.GONE

                mKtvScoreSettleView?.startCountDown(
                    5
                ) {
                    mKtvScoreSettleView?.visibility = View.GONE
                    mKtvPanelViewContainer?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Sets the bottom button's visibility and label. In the chorus layout the button is hidden
     * only when the local user owns the room and is on a mic, and the label toggles between
     * leaving and joining. In other layouts the button is hidden while a chorus is active, and
     * otherwise toggles between inviting and joining depending on whether the local user is on a
     * mic.
     */
    private fun updateBtnState() {
        if (DranoLorState.currentRoom?.show_type == DranoLorRoom.SHOW_TYPE_KTV_HAPPY) {
            if (DranoLorState.currentRoom?.checkIsOwner(mSelfId) == true
                && DranoLorState.currentRoom?.getMemberById(mSelfId)?.isInMic() == true
            ) {
                flJoinKtv?.visibility = View.GONE
            } else {
                flJoinKtv?.visibility = View.VISIBLE
            }
            val selfMember = DranoLorState.currentRoom?.getMemberById(mSelfId)
            if (selfMember?.isInMic() == true) {
                tvJoinKtv?.text = "退出合唱"
            } else {
                tvJoinKtv?.text = "加入合唱"
            }
        } else {
            if (KtvChorusHelper.isChorusActive()) {
                flJoinKtv?.visibility = View.GONE
                // Returns before the label is changed, so the hidden button keeps its last text.
                return
            }

            flJoinKtv?.visibility = View.VISIBLE
            val selfMember = DranoLorState.currentRoom?.getMemberById(mSelfId)
            if (selfMember?.isInMic() == true) {
                tvJoinKtv?.text = "邀请密友"
            } else {
                tvJoinKtv?.text = "加入合唱"
            }
        }
    }

    private fun startClickAnimation() {
        // Scales the button down to 0.8 and back on both axes over 500 ms each; the two animators
        // run side by side without being joined in a set.
        val btn = flJoinKtv ?: return
        val scaleAnimX = ObjectAnimator.ofFloat(
            btn, "scaleX", 1f, 0.8f, 1f
        )
        val scaleAnimY = ObjectAnimator.ofFloat(
            btn, "scaleY", 1f, 0.8f, 1f
        )
        scaleAnimX.duration = 500
        scaleAnimY.duration = 500
        scaleAnimX.start()
        scaleAnimY.start()
    }

    private fun handleBottomBtnClick() {
        // Acts on the exact label text, so these strings must match the ones updateBtnState
        // writes; any other or null label does nothing.
        val activeBtn = tvJoinKtv?.text

        if (activeBtn == "邀请密友") {
            // Inviting only posts an event; whatever handles "friend_dialog" elsewhere in the
            // program does the rest.
            EventBus.post(EventMessage("friend_dialog"))
        } else if (activeBtn == "加入合唱") {
            KtvChorusHelper.joinChorus()
        } else if (activeBtn == "退出合唱") {
            KtvChorusHelper.leaveChorus()
        }
    }

    /**
     * Makes long nicknames on upper-row seats end with an ellipsis instead of being cut off; a
     * missing nickname view is skipped.
     */
    private fun configureTopMicNicknameLayout(view: PublicLiveKtvEasyMicItemView?) {
        view ?: return
        view.findViewById<TextView>(R.id.tv_nickname)?.apply {
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Stored once and read on every seat click, so replacing it takes effect for seats already
     * bound.
     */
    fun setItemOperateListener(listener: MicOperateListener?) {
        mOperateListener = listener
    }

}

/*
 * Sends a gift from the gift panel: it checks the chosen gift against the panel's mode and
 * receivers, compares the cost with the local balance, opens a dialog, then calls the repository
 * and updates balances and animations once a result arrives. sendGift goes straight to the
 * wear-frame dialog and sendGiftFrameByApi. sendGiftFromPoint runs the mode checks, then
 * checkAndSend, showPayDialog, apiConsumeGifts and dealGiftByType, which picks the single- or
 * multi-receiver API. The entry methods store the gift, count, position, sub-panel and point in
 * fields that later dialog callbacks and onSendSuccess read, so a second entry call overwrites
 * them, even for a send still in progress.
 */
package com.daltavia.business.gift.view.panel.panel

import android.content.Context
import android.graphics.PointF
import cyvanex.ConfigManager
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.gift.common.panel.IGiftSubPanel
import com.daltavia.business.gift.view.panel.bean.GiftFrameSendBean
import com.daltavia.business.gift.view.panel.bean.GiftSendBean
import app.gift.config.GiftPanelBoxType
import game.logging.Logger
import prefs.PrefsHolder
import app.gift.remote.GiftRepository
import res.GiftToastStrings
import router.Router
import app.session2.MemberSession
import app.gift.tracking.GiftTracker
import task.TaskRunner
import app.env.ToastUtils
import tracking.EventTracker
import java.util.UUID

/**
 * Receivers, balances, mode and listener are read from mPanel at each step. A null repository
 * makes every API send a silent no-op after the listener has been told about the send.
 */
class GiftSendPresenter(
    var mPanel: GiftPanelView?,
    private val mRepository: GiftRepository?
) : GiftSendHandler {
    /**
     * Set only by the two entry methods, after their null check. Calling onGiftChosen,
     * checkAndSend or showFrameDialog's callback before any entry call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mGift: Gift
    var context: Context? = null
    var position: Int = 0
    /**
     * Per-receiver quantity. checkAndSend copies it into mGift.count, and that copy is what the
     * request beans send.
     */
    var count: Int = 1
    var sendPanel:IGiftSubPanel? = null
    /**
     * Set only by sendGiftFromPoint and attached to the GiftSend result in onSendSuccess.
     */
    var pointInScreen:PointF? = null
    /**
     * Regenerated on every entry call, even when the gift is null. The API requests each get their
     * own fresh UUID from dealGiftByType instead.
     */
    var uuid:String? = null
    val tag: String = GiftSendPresenter::class.java.simpleName
    override fun <T : Gift> sendGift(
        context: Context?,
        gift: T?,
        position: Int,
        count: Int,
        sendPanel: IGiftSubPanel?
    ) {
        // Skips the mode checks and the balance check and only shows the wear-frame dialog.
        uuid = UUID.randomUUID().toString()
        Logger.get().i(tag, "sendGift:: ")
        if (gift == null) return
        this.context = context
        this.mGift = gift
        this.position = position
        this.sendPanel = sendPanel
        this.count = count
        showFrameDialog()
    }

    override fun <T : Gift> sendGiftFromPoint(
        context: Context?,
        gift: T?,
        position: Int,
        count: Int,
        sendPanel: IGiftSubPanel?,
        pointInScreen: PointF?
    ) {
        uuid = UUID.randomUUID().toString()
        Logger.get().i(tag, "sendGift:: ")
        if (gift == null) return
        this.context = context
        this.mGift = gift
        this.position = position
        this.pointInScreen = pointInScreen
        this.sendPanel = sendPanel
        this.count = count

        // Blind-box gifts need a stocked package count and an online bound member. On success they
        // replace the panel's receivers with that single member.
        if (mPanel?.curSubGiftMode == GiftPanelBoxType.CP_BLIND_BOX){
            // When the config or its gift id is missing, the CP id falls back to a fixed value.
            // Any other gift id gets the friend-crystal toast.
            val cpId = ConfigManager.getModuleConfigLive().get()?.cp_blind_box_base_config?.gift_id ?: 919
            val bfId = ConfigManager.getModuleConfigLive().get()?.friend_blind_box_base_config?.gift_id
            if (mGift.package_gift_count == 0) {
                ToastUtils.showToast(
                    if (mGift.id == cpId) "暂时没有CP水晶，快去和CP连麦获取吧"
                    else "暂时没有密友水晶，快去和密友连麦获取吧"
                )
                return
            }
            // Fails when there is no provider, no online list, or no online member whose id
            // matches the gift's bound member.
            if (mPanel?.giftMemberListProvider?.getOnlineMembers<Member>()?.any { it?.id == gift.bind_member?.id } != true) {
                ToastUtils.showToast("收礼人不在房间")
                return
            }
            gift.bind_member?.let { bindMember ->
                mPanel?.targetMembers = listOf(bindMember)
            }
        }else if (mPanel?.curSubGiftMode == GiftPanelBoxType.OFFICIAL_ANNOUNCEMENT || mGift.category == Gift.ringCategory()){
            // Ring and announcement gifts are checked only when receivers are selected. The first
            // receiver must match the member repository's current user. With no receivers it goes
            // on to checkAndSend unchanged.
            if ((mPanel?.targetMembers?.size ?: 0) > 0) {
                val cpuser = mPanel?.giftMemberListProvider?.getMemberRepository()?.currentUser
                if (cpuser == null) {
                    ToastUtils.showToast("钻戒只能送给cp哦")
                    return
                } else if (mPanel?.targetMembers?.firstOrNull()?.id != cpuser.id) {
                    ToastUtils.showToast("钻戒只能送给cp哦")
                    return
                }
            }
        }  else if (mPanel?.curSubGiftMode == GiftPanelBoxType.CERTIFICATION) {
            // Certification gifts need at least one receiver, and every receiver must be among the
            // online member ids. The first one missing shows a toast and stops the send.
            if (mPanel?.targetMembers.isNullOrEmpty()) {
                ToastUtils.showToast("请选择密友作为送礼对象")
                return
            }
            val provider = mPanel?.giftMemberListProvider
            // Read but not used by the check below.
            val curBosomMap = provider?.getBosomFriends() ?: HashMap()
            val curMembers = provider?.getOnlineMembers<Member>()?.map { it?.id }?.toSet() ?: emptySet()
            mPanel?.targetMembers?.forEach {
                if (!curMembers.contains(it.id)) {
                    ToastUtils.showToast("密友不在房间")
                    return
                }
            }
        }
        checkAndSend()
    }

    private fun apiConsumeGifts() {
        Logger.get().i(tag, "apiConsumeGifts:: ")
        if (mPanel?.curSubGiftMode == GiftPanelBoxType.AVATAR || mPanel?.curSubGiftMode == GiftPanelBoxType.AVATAR_RUCKSACK) {
            dealGiftByType()
            return
        }
        if (mPanel?.targetMembers?.firstOrNull()?.id == MemberSession.getInstance().getCurrentMember()?.id) {
            ToastUtils.showToastRes(GiftToastStrings.SELF_GIFT)
            return
        }
        dealGiftByType()
    }

    fun checkAndSend() {
        Logger.get().i(tag, "checkAndSend:: ")
        // An empty or null receiver list counts as one person, so totals never drop to zero
        // because of a missing selection.
        val peopleCount = mPanel?.targetMembers?.takeIf { it.isNotEmpty() }?.size ?: 1
        mGift.apply {
            this.count = this@GiftSendPresenter.count
            // With cost_type 1 the cost is charged against pigletCounts. For example, price 10 ×
            // count 3 × 2 receivers = 60, which needs at least 60 piglets before the pay dialog
            // appears. There is no top-up path, only a toast.
            if (cost_type == 1) {
                val notEnough = (this.price * this.count * peopleCount).toLong() > (mPanel?.pigletCounts ?: 0L)
                if (notEnough) {
                    ToastUtils.showToast("小猪劵不足")
                } else {
                    showPayDialog()
                }
                return
            }
            val currentMember = MemberSession.getInstance().getCurrentMember()
            // Only an explicit vip == false triggers this. A null member or null vip flag skips it
            // and goes on to the rose check.
            if (this.desc?.contains("vip", true) == true && currentMember?.vip == false) {
                Logger.get().i(tag, "checkAndSend:: to vip page")
                gotoPay()
            } else if ((this.price * this.count * peopleCount).toLong() > (mPanel?.roseCounts ?: 0L)) {
                gotoPay()
                (mPanel)?.hide()
                Logger.get().i(tag, "checkAndSend:: to pay page")
            } else {
                Logger.get().i(tag, "checkAndSend:: to showDialog")
                showPayDialog()
            }
        }
    }

    fun showFrameDialog() {
        showWearFrameDialog()
    }

    /**
     * Zero receivers shows a toast, exactly one uses the single-member API, and two or more use
     * the list API. Each request gets a new UUID.
     */
    private fun dealGiftByType() {
        Logger.get().i(tag, "dealGiftByType:: ")
        mPanel?.apply {
            if (targetMembers.isNullOrEmpty()) {
                ToastUtils.showToastRes(GiftToastStrings.TARGET_MISSING)
                return
            }
            if (mPanel?.targetMembers?.size == 1) {
                sendGiftByApi(mPanel?.targetMembers?.firstOrNull(), sceneType?.value, curSubGiftMode.value, UUID.randomUUID().toString())
            } else {
                sendGiftsByApi(mPanel?.targetMembers, sceneType?.value, curSubGiftMode.value, UUID.randomUUID().toString())
            }
        }
    }

    fun onGiftChosen() {
        // Forwards the stored gift, so it needs an earlier entry call that set mGift.
        mPanel?.mListener?.onGiftClicked(mGift)
    }

    private fun gotoPay() {
        Logger.get().i(tag, "gotoPay:: 玫瑰数不足去支付页")
        // Shows a toast, routes to the purchase dialog, then asks the panel to start buying roses.
        // All three run on every call.
        ToastUtils.showToastRes(GiftToastStrings.RECHARGE_PAGE)
        Router.navigate("/pay/bug_rose_dialog")
        mPanel?.buyRose()
    }

    private fun sendGiftByApi(
        targetMember: Member? = null,
        panelType: String?,
        boxCategory: String?,
        uid: String?,
        callback : ((Member) -> Unit)? = null
    ) {
        // A null receiver is reported both as a toast and as a tracked send error with the panel's
        // scene, recommendation and page values.
        if (targetMember==null) {
            Logger.get().i(tag, "sendGiftByApi:: targetMember == null")
            ToastUtils.showToastRes(GiftToastStrings.TARGET_MISSING)
            EventTracker.trackGiftSendError("/gift/panel/send/error", mGift,
                panelType = panelType, boxCategory = boxCategory,
                sceneId = mPanel?.sceneId.toString(), className = GiftSendPresenter::class.java.simpleName, recomId = mPanel?.config?.recomId.toString(), pageName = mPanel?.config?.panelType?.pageName.toString() , errorMsg = "targetMember == null"
            )
            return;
        }
        Logger.get().i(tag, "sendGift:: gift_id = ${mGift.id}, target_id= ${targetMember.id} , panelType= $panelType, count = ${mGift.count},boxCategory = $boxCategory, sceneId = ${mPanel?.sceneId} ")
        val receivers = arrayListOf(targetMember)
        // Only an explicit false from onCheckSend blocks the send. A missing panel or listener
        // lets it through.
        val can = mPanel?.mListener?.onCheckSend(mGift, receivers) != false
        if (!can) return
        mPanel?.mListener?.onGiftSend(mGift, receivers, boxCategory)
        // Any cost_type other than 1, including unknown ones, is sent as "rose".
        val costType = when (mGift.cost_type) {
            0 -> "rose"
            1 -> "piglet"
            else -> "rose"
        }
        // Positional arguments, so their order must match GiftSendBean's constructor. The package
        // gift id and single member id travel in it.
        val send = GiftSendBean(
            mGift.id,
            mGift.package_gift_id,
            mPanel?.targetSource?.value,
            mGift.count,
            panelType,
            mPanel?.sceneId,
            boxCategory,
            targetMember.id,
            costType,
            uid
        )
        // The callback gets this presenter plus the receiver and the optional callback, which
        // dealGiftByType never supplies.
        mRepository?.sendGift(send, GiftSendMemberCallback(boxCategory,this,panelType,targetMember,callback))
    }

    private fun sendGiftsByApi(
        targetMember: List<Member>?,
        panelType: String?,
        boxCategory: String?,
        uid: String?,
        callback: ((List<Member>) -> Unit)? = null
    ) {
        if (targetMember.isNullOrEmpty()) {
            Logger.get().i(tag, "sendGiftsByApi:: targetMember == null")
            ToastUtils.showToastRes(GiftToastStrings.TARGET_MISSING)
            EventTracker.trackGiftSendError("/gift/panel/send/error", mGift,
                panelType = panelType, boxCategory = boxCategory,
                sceneId = mPanel?.sceneId.toString(), className = GiftSendPresenter::class.java.simpleName, recomId = mPanel?.config?.recomId.toString(), pageName = mPanel?.config?.panelType?.pageName.toString() , errorMsg = "targetMember == null"
            )
            return;
        }
        val can = mPanel?.mListener?.onCheckSend(mGift, targetMember) != false
        if (!can) return
        mPanel?.mListener?.onGiftSend(mGift, targetMember, boxCategory)
        val costType = when (mGift.cost_type) {
            0 -> "rose"
            1 -> "piglet"
            else -> "rose"
        }
        val memberIds = ArrayList<String>()
        // Members with a null id are skipped, so memberIds can be shorter than the receiver list
        // passed to the listener and the callback.
        targetMember?.forEachIndexed { _, member ->
            member.id?.let { memberIds.add(it) }
        }
        val send = GiftSendBean(
            mGift.id,
            targetSource = mPanel?.targetSource?.value,
            count = mGift.count,
            panelType = panelType,
            sceneId = mPanel?.sceneId,
            boxCategory = boxCategory,
            costType = costType,
            uuid = uid,
            memberIds = memberIds
        )
        mRepository?.sendGifts(send, GiftSendMembersCallback(targetMember,boxCategory,this,panelType,callback))
    }


    private fun showPayDialog() {
        Logger.get().i(tag, "showDialog:: ")
        val peoples = mPanel?.targetMembers?.takeIf { it.isNotEmpty() }?.size ?: 1
        // Passes the same price × count × receivers total used in checkAndSend, with the cost
        // type, and gives apiConsumeGifts as the dialog's callback.
        mPanel?.showGiftPayDialog(mGift.price * count * peoples, mGift.cost_type) {
            apiConsumeGifts()
        }
    }

    private fun showWearFrameDialog() {
        Logger.get().i(tag, "showDialog:: ")
        mPanel?.showWearFrameDialog {
            // When the panel is gone by the time the dialog calls back, nothing is sent.
            mPanel?.let { panel ->
                sendGiftFrameByApi(panel.sceneType?.value, panel.curSubGiftMode?.value)
            }
        }
    }

    /**
     * Sets the shared preference flag on every call, even with a null result. The balance update,
     * listener notice and delayed refresh need a non-null send.
     */
    fun onSendSuccess(send: GiftSend?) {
        Logger.get().i(tag, "success:: ")
        PrefsHolder.getInstance().put("single_rose_effect_stop", true)
        if (send != null) {
            val peoples = mPanel?.targetMembers?.takeIf { it.isNotEmpty() }?.size ?: 1
            mGift.apply {
                if (cost_type == 1) {
                    val cost = mPanel?.pigletCounts
                    // A negative price deducts nothing, a null balance becomes 0, and the result
                    // is floored at 0. For example, 100 roses with one gift at price 30 to one
                    // receiver leave 70, and at price 150 they leave 0.
                    val costCount = if (this.price >= 0) (this.price * this@GiftSendPresenter.count * peoples).toLong() else 0L
                    var left = if (cost != null) (cost - costCount ) else 0L
                    if (left < 0) left = 0L
                    mPanel?.pigletCounts = left
                } else {
                    // The rose branch repeats the piglet arithmetic on roseCounts.
                    val cost = mPanel?.roseCounts
                    val costCount = if (this.price >= 0) (this.price * this@GiftSendPresenter.count * peoples).toLong() else 0L
                    var left = if (cost != null) (cost - costCount ) else 0L
                    if (left < 0) left = 0L
                    mPanel?.roseCounts = left
                }
            }
            send.giftSendPointInScreen = pointInScreen
            mPanel?.mListener?.onSendResult(send,send.member?.member_id)
            // After 500 ms the assets always refresh. The gift list refreshes only in CP_BLIND_BOX
            // and PIECE_PACKET modes, which draw on package stock.
            TaskRunner.postDelayed(500L) {
                mPanel?.refreshAssets()
                if (mPanel?.curSubGiftMode != GiftPanelBoxType.CP_BLIND_BOX && mPanel?.curSubGiftMode != GiftPanelBoxType.PIECE_PACKET) {
                    return@postDelayed
                }
                mPanel?.curSubGiftMode?.let {
                    mPanel?.refreshGifts(it)
                }

            }
        }
        // The animation and tracking below also run when send is null.
        if (GiftPanelBoxType.AVATAR_RUCKSACK != mPanel?.curSubGiftMode) {
            // these gift ids get the longest animation, otherwise it depends on the price
            val duration = when (mGift.id) {
                8, 21, 49, 87, 88, 89 -> 7000L
                else -> if (mGift.price <= 199) 3000L else 5000L
            }
            sendPanel?.startItemAnimal(position, count, duration)
        }
        GiftTracker.trackGiftSent(
            send,
            mGift,
            mPanel?.sceneId,
            mPanel?.targetMember,
            mPanel?.curSubGiftMode,
            mPanel?.sceneType,
            mPanel?.config?.fromPage
        )

    }
    private fun sendGiftFrameByApi(
        panelType: String?,
        boxCategory: String?
    ) {
        // Uses the panel's single targetMember, not targetMembers, and skips the onCheckSend veto
        // used by the other send paths.
        if (mPanel?.targetMember==null) {
            Logger.get().i(tag, "sendGiftByApi:: targetMember == null")
            ToastUtils.showToastRes(GiftToastStrings.TARGET_MISSING)
            EventTracker.trackGiftSendError("/gift/panel/send/error", mGift,
                panelType = panelType, boxCategory = boxCategory,
                sceneId = mPanel?.sceneId.toString(), className = GiftSendPresenter::class.java.simpleName, recomId = mPanel?.config?.recomId.toString(), pageName = mPanel?.config?.panelType?.pageName.toString() , errorMsg = "targetMember == null"
            )
            return;
        }
        Logger.get().i(tag, "sendGift:: gift_id = ${mGift.id}, target_id= ${mPanel?.targetMember?.id} , panelType= $panelType, count = ${mGift.count},boxCategory = $boxCategory, sceneId = ${mPanel?.sceneId} ")
        val receivers = ArrayList<Member>()
        mPanel?.targetMember?.let { receivers.add(it) }
        mPanel?.mListener?.onGiftSend(mGift, receivers, boxCategory)
        // Only the gift id and package id are sent. The receiver appears only in the listener call
        // above.
        val send = GiftFrameSendBean(mGift.id, packageId = mGift.package_gift_id)
        mRepository?.sendGiftFrame(send, GiftSendCallback(boxCategory,this,panelType))
    }

    companion object


}

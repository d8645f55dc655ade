/*
 * Coordinates a chat-screen gift picker and a gift-animation overlay that both live as fragments
 * in a host FragmentManager. bind stores the manager, the two container ids and a counterpart-id
 * supplier, then creates or reuses the effect fragment and hands it to a certification
 * coordinator. showGiftPanel fetches the panel service once, configures it, adds or re-shows its
 * fragment and installs the send handlers. A successful send comes back through
 * SendSuccessCallback, which plays the record via showGiftEffect and then forwards it to the
 * caller. bind should run before either show method, because both read the fields it sets.
 */
package conversation.gift.panel

import androidx.fragment.app.FragmentManager
import analytics.IdentityManager
import app.analytics.behavior.BehaviorTrackService
import app.analytics3.AnalysisSdk
import event.AnalyticsEvent
import app.env.ToastUtils
import app.gift.config.AppBrand
import app.gift.config.BlindBoxCategoryParser
import app.gift.config.GiftPanelBoxType
import app.gift.config.RoomType
import app.gift.memberdata.FriendBeanState
import app.gift.panel.GiftMemberListProvider
import app.gift.panel.GiftPanelView
import giftrecord.GiftRecordStore
import app.gift.service.GiftServices
import logging.Logger2
import app.res.values.ValueIdsSecondary
import router.Router
import app.session2.MemberSession
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.gift.api.ui.GiftEffectView
import com.daltavia.business.gift.api.util.GiftCertificationCoordinator
import com.daltavia.business.gift.common.panel.GiftPanel
import com.daltavia.core.analysis.behavior.BehaviorEventDto

/**
 * 会话页的礼物面板协调器。
 *
 * 负责礼物面板和礼物特效面板的显示/隐藏，
 * 以及礼物特效和发送成功回调的桥接。
 */
internal class ConversationGiftPanel {

    private val TAG = ConversationGiftPanel::class.java.simpleName
    private val effectPanelTag = "conversation_gift_effect_panel"

    private var fragmentManager: FragmentManager? = null
    /**
     * Both container ids start at 0, and a null id also becomes 0 when a fragment is added.
     */
    private var giftPanelContainerId: Int? = 0
    private var giftEffectContainerId: Int? = 0
    private var giftPanel: GiftPanelView? = null
    private var effectPanel: GiftEffectView? = null
    /**
     * Read lazily by getMemberRepository, so the value at the moment the panel asks is what
     * counts; only 1 makes the panel receive the chat member as its user.
     */
    var panelMode = -1
    /**
     * Until bind replaces it, this supplier returns null, so the room-less match in the
     * coordinator is always false.
     */
    private var counterpartIdProvider: () -> String? = { null }

    private val giftCertificationCoordinator = GiftCertificationCoordinator(
        {
            // The first lambda is true only when a commit is possible and the effect is on screen:
            // the manager is alive and has not saved state, and the effect fragment is visible.
            val manager = fragmentManager
            val effectFragment = effectPanel?.fragment

            manager != null &&
                !manager.isDestroyed &&
                !manager.isStateSaved &&
                effectFragment != null &&
                effectFragment.isVisible &&
                effectFragment.parentFragment?.isVisible != false
        },
        {
            // The second lambda hides the gift panel, and does nothing if showGiftPanel never
            // created one.
            giftPanel?.hide()
        },
        { event ->
            val member = if (event.member.id == MemberSession.getUid()) event.target else event.member

            // 房间 ID 为空或为 "0" 时，检查对方是否为当前会话对象。
            val roomId = event.roomId

            // The member is the other party: when the current user sent the event, the target is
            // used instead. Example: the user sends to "42" with roomId "0" and the counterpart is
            // "42", so the result is true. Any real room id gives false.
            if (roomId.isNullOrBlank() || roomId == "0") {
                !counterpartIdProvider().isNullOrBlank() && member.id == counterpartIdProvider()
            } else {
                false
            }
        },
    )

    // ---------------------------------------------------------------------------
    // 生命周期
    // ---------------------------------------------------------------------------

    /**
     * 绑定到宿主页面的 FragmentManager 和容器。
     * 只创建特效面板；按需创建礼物面板。
     *
     * @param counterpartId 返回当前会话对象的 memberId。
     */
    fun bind(
        fm: FragmentManager?,
        giftPanelContainerId: Int?,
        giftEffectContainerId: Int?,
        counterpartId: () -> String?,
    ) {
        // The fields are assigned before ensureEffectPanel because it reads fragmentManager and
        // giftEffectContainerId.
        this.counterpartIdProvider = counterpartId
        this.fragmentManager = fm
        this.giftPanelContainerId = giftPanelContainerId
        this.giftEffectContainerId = giftEffectContainerId
        ensureEffectPanel()
    }

    // ---------------------------------------------------------------------------
    // 礼物特效
    // ---------------------------------------------------------------------------

    private fun ensureEffectPanel() {
        // The tag lookup lets a later bind, or a recreated host, reuse the existing effect
        // fragment instead of adding a second one.
        val fragment = fragmentManager?.findFragmentByTag(effectPanelTag)

        if (fragment == null) {
            // With a null manager the panel is still created and kept, but its fragment is never
            // added. commitAllowingStateLoss lets the add go through even after the host has saved
            // its state.
            effectPanel = GiftServices.createEffectPanel()
                ?.also { createdEffectPanel ->
                    createdEffectPanel.fragment?.let { effectFragment ->
                        fragmentManager
                            ?.beginTransaction()
                            ?.add(giftEffectContainerId ?: 0, effectFragment, effectPanelTag)
                            ?.commitAllowingStateLoss()
                    }
                }
        } else {
            // This assumes that any fragment under effectPanelTag implements GiftEffectView; any
            // other fragment would throw ClassCastException here.
            effectPanel = fragment as GiftEffectView
        }

        // attach runs on every call, including each showGiftEffect, not only on the first bind.
        effectPanel?.fragment?.let(giftCertificationCoordinator::attach)
    }

    /** 通过效果面板显示礼物动画。 */
    fun showGiftEffect(record: GiftSend?) {
        // Ensuring first means an animation still gets a panel if the effect fragment was removed
        // since bind.
        ensureEffectPanel()
        // The record is stored before it is shown, even when it is null.
        GiftRecordStore.add(record)
        effectPanel?.show(record)
    }

    // ---------------------------------------------------------------------------
    // 礼物面板
    // ---------------------------------------------------------------------------

    /**
     * 显示礼物面板。
     * [subPanel] 被解析为 [GiftPanelBoxType]；
     * 为空或不受支持时显示默认经典面板。
     */
    fun showGiftPanel(
        member: Member?,
        sceneId: String,
        giftId: Int?,
        subPanel: String?,
        onSendSuccess: (GiftSend) -> Unit,
    ) {
        BehaviorTrackService.track("live", "click-gift", GiftPanelTrackConfig)
        // The panel service is fetched once and kept, while its config and listeners are replaced
        // on every call.
        if (giftPanel == null) giftPanel = GiftServices.getService(GiftPanelView::class.java)

        giftPanel?.setConfig(UniversalPanelConfigSetter(subPanel, giftId))

        val roomType = RoomType.Chat
        // When getFragment returns null, nothing is added or shown, but the listeners below are
        // still installed.
        val showFragment = giftPanel?.getFragment(member, sceneId, roomType, AppBrand.CYDANIX)

        if (showFragment != null) {
            val chatPanelTag = "gift_chat_panel"
            val chatPanel = fragmentManager?.findFragmentByTag(chatPanelTag)

            // The fragment is added under chatPanelTag only when it is not yet attached and
            // nothing holds that tag. Otherwise the existing fragment is shown with the same
            // animations.
            if (!showFragment.isAdded && chatPanel == null) {
                fragmentManager
                    ?.beginTransaction()
                    ?.setCustomAnimations(ValueIdsSecondary.enterAnim, ValueIdsSecondary.exitAnim)
                    ?.add(giftPanelContainerId ?: 0, showFragment, chatPanelTag)
                    ?.commitAllowingStateLoss()
                Logger2.log(TAG, "show pannel")
            } else {
                fragmentManager
                    ?.beginTransaction()
                    ?.setCustomAnimations(ValueIdsSecondary.enterAnim, ValueIdsSecondary.exitAnim)
                    ?.show(showFragment)
                    ?.commitAllowingStateLoss()
                Logger2.log(TAG, "show add pannel")
            }
        }

        // Each send runs the mic check, then the before-send log, then the result handler.
        giftPanel?.setSendListener {
            checkHandler = MicMemberGiftCheck
            giftSendHandler = BeforeSendCallback(this@ConversationGiftPanel)
            sendResultHandler = SendSuccessCallback(this@ConversationGiftPanel, onSendSuccess)
        }

        giftPanel?.setGiftMemberListProvider(object : GiftMemberListProvider {
            // The lists are empty here, so in chat the panel offers no online members, friends or
            // bosom friends.
            override fun <T : Member?> getOnlineMembers(): MutableList<T>? = null
            override fun <T : Member?> getFriendMembers(): MutableList<T>? = null
            override fun getBosomFriends(): HashMap<String, BosomFriendBean> = hashMapOf()

            // 面板模式为 1 时，把当前成员作为用户信息提供给面板
            override fun getMemberRepository(): FriendBeanState {

                return FriendBeanState().apply {
                    // The member captured from this call is used, and without it the state carries
                    // no user.
                    if (panelMode == 1 && member != null) {
                        setUser(BosomFriendBean.User(
                            age = member.age,
                            avatar_url = member.avatar,
                            id = member.id,
                            nickname = member.nickname,
                            sex = member.sex
                        ))
                    }
                }
            }
        })

        // 行为分析
        val manager = AnalysisSdk.getService(IdentityManager::class.java)

        // An exposure event is sent on every call, whether or not a fragment could be shown.
        manager?.track(
            AnalyticsEvent("half_page_expose")
                .put("\$title", "msg_detail_page")
                .put("half_page_title", "gift_half_page")
        )
    }

    // ---------------------------------------------------------------------------
    // 内部类
    // ---------------------------------------------------------------------------

    /**
     * 根据参数配置礼物面板初始状态。
     *
     * "sub_panel" 字符串被解析为 [GiftPanelBoxType]；
     * 不受支持的面板类型降级到默认经典面板（firstMode = CLASSIC）。
     */
    private class UniversalPanelConfigSetter(
        private val subPanel: String?,
        private val initialGiftId: Int?
    ) : Function1<GiftPanel.PanelConfig, Unit> {

        override fun invoke(config: GiftPanel.PanelConfig) {
            // A blank value, an unparsable value or a type outside supportedPanelTypes all fall
            // back to CLASSIC. For example, "" gives CLASSIC, and a parsed type missing from the
            // set also gives CLASSIC.
            val effectivePanel = subPanel
                ?.takeIf { it.isNotBlank() }
                ?.let { BlindBoxCategoryParser.parseBoxCategory(it) }
                ?.takeIf { it in supportedPanelTypes }
                ?: GiftPanelBoxType.CLASSIC

            config.firstMode = effectivePanel
            // This is set to false on every call, whatever panel type was chosen.
            config.enabled = false
            // Ids of 0 or below become null, so nothing is preselected. For example, 0 gives null
            // and 15 gives 15.
            config.selectGiftId = initialGiftId?.takeIf { it > 0 }
        }
    }

    /**
     * This fills in the behavior event sent by the click-gift tracking call in showGiftPanel.
     */
    private object GiftPanelTrackConfig : (BehaviorEventDto) -> Unit {
        override fun invoke(behaviorEvent: BehaviorEventDto) {
            behaviorEvent.event = "click-gift"
            behaviorEvent.name = "消息详情"
            behaviorEvent.title = "消息详情"
        }
    }

    /**
     * 指定类别的礼物只能送给麦上用户：
     * 任一接收者在麦上时才允许发送。
     */
    private object MicMemberGiftCheck : (Gift?, List<Member>?) -> Boolean {

        override fun invoke(gift: Gift?, members: List<Member>?): Boolean {
            // Only gifts in the mic-only category are checked; every other gift, and a null gift,
            // passes.
            val shouldCheck = gift != null && gift.category == Gift.micOnlyCategory()
            var isValid = true

            if (shouldCheck) {
                isValid = false
                // For a mic-only gift, a null or empty member list fails. Otherwise the router is
                // asked about each member in turn, and the loop stops at the first Boolean true. A
                // non-Boolean result counts as not on mic.
                if (members != null) {
                    for (member in members) {
                        val o = Router.build("/live/check/in/mic")
                            .withParam("member_id", member.id)
                            .navigate()
                        val hasMember = o as? Boolean

                        if (hasMember == true) {
                            isValid = true
                            break
                        }
                    }
                }
                if (!isValid) {
                    ToastUtils.show("该礼物只能送给麦上用户")
                }
            }
            return isValid
        }
    }

    private class BeforeSendCallback(
        private val panel: ConversationGiftPanel
    ) : Function3<Gift?, List<Member>?, String?, Unit> {

        /**
         * This only logs, and it never blocks or changes the send.
         */
        override fun invoke(gift: Gift?, toMembers: List<Member>?, fromMessage: String?) {
            val tag = panel.TAG
            Logger2.log(tag, "onBefore")
        }
    }

    private class SendSuccessCallback(
        private val panel: ConversationGiftPanel,
        private val onSendSuccess: (GiftSend) -> Unit
    ) : Function2<GiftSend?, String?, Unit> {

        override fun invoke(record: GiftSend?, fromMessage: String?) {
            val tag = panel.TAG
            Logger2.log(tag, "onSuccess record=$record")

            // A null record is logged but triggers neither the animation nor the caller. The
            // effect plays before onSendSuccess runs.
            record?.let {
                panel.showGiftEffect(it)
                onSendSuccess(it)
            }
        }
    }

    companion object {
        // 礼物面板支持的子面板类型
        private val supportedPanelTypes = setOf(
            GiftPanelBoxType.CLASSIC,
            GiftPanelBoxType.AVATAR,
            GiftPanelBoxType.DAILY_CHECK,
            GiftPanelBoxType.OFFICIAL_ANNOUNCEMENT,
            GiftPanelBoxType.PIECE_PACKET,
        )
    }
}

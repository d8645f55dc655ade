/*
 * Shows a full-screen dialog that cannot be cancelled. It lists up to six reward items from a
 * serialized NewUserMeetGiftBean and offers a join button and a close button. newInstance puts the
 * bean in the arguments bundle and onViewCreated reads it back, while RegisterChatRepository fills
 * roomBean asynchronously with where join should lead. A join tap posts ClickChatEvent(true), then
 * routes to a conversation, a tab or a live room depending on roomBean. Any dismissal posts
 * ClickChatEvent(false), and hasPostedEvent lets only the first of these posts reach AppEventBus.
 */
package com.daltavia.feature.login.register.ui

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.flexbox.FlexboxLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.login.register.databinding.DialogNewUserMeetGiftBinding
import com.cydanix.feature.login.register.databinding.ItemNewUserMeetGiftBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.login.register.NewUserMeetGiftBean
import com.daltavia.feature.login.register.NewUserMeetGiftItem
import com.daltavia.feature.login.register.RegChatBean
import app.kit.dpToPx
import app.model.ClickChatEvent
import app.model.TabIndexEvent
import eventbus.AppEventBus
import imageload.ImageLoader
import inject.InjectMode
import repository.RegisterChatRepository
import router.Router
import app.util.isNullString
import com.mltech.cyrerex.R
import uires.GiftItemBackground

class NewUserMeetGiftDialogFragment : BaseDialogFragment() {

    private var binding: DialogNewUserMeetGiftBinding? = null
    private var roomBean: RegChatBean? = null
    private val repo = RegisterChatRepository()

    /**
     * Set by the first postEvent call. A join tap posts true and then dismisses, so the onDismiss
     * call that follows finds the flag set and posts nothing.
     */
    private var hasPostedEvent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called in onCreate, before the dialog is built, so the full-screen style
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        dialog?.window?.navigationBarColor = Color.TRANSPARENT
        dialog?.window?.statusBarColor = Color.TRANSPARENT
        // Back presses and outside taps do not close the dialog, so it closes only through the
        // join or close handlers.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in the field, so inflation and initView run once and the click
        // listeners are attached only once; later calls return the same root.
        if (binding == null) {
            binding = DialogNewUserMeetGiftBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here to fill the screen in both directions.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // as? yields null when the argument is missing or of another type, and bindGiftItems then
        // leaves the gift container empty.
        val bean = arguments?.getSerializable(ARG_GIFT) as? NewUserMeetGiftBean
        bindGiftItems(bean?.items)
        // roomBean stays null until this callback runs, so a join tap before then takes the
        // TabIndexEvent(1, 0) branch.
        repo.getRegChat {
            roomBean = it
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including the one joinRoom triggers. After a join tap the flag
        // is already set, so false is not posted.
        postEvent(false)

        super.onDismiss(dialog)
    }

    private fun itemBackgroundRes(rewardType: Int?): Int {
        // Null and any reward type other than 16 or 3 fall through to the default background.
        return when (rewardType) {
            16 -> GiftItemBackground.bgRewardType16
            3 -> GiftItemBackground.bgRewardType3
            else -> GiftItemBackground.bgRewardDefault
        }
    }

    private fun initView() {
        binding?.btnJoin?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The event is posted before joinRoom dismisses, so true is recorded rather than
                // the false that onDismiss would post.
                postEvent(true)
                joinRoom()
            }
        })

        binding?.ivClose?.setOnClickListener { view ->
            dismissAllowingStateLoss()
            //主动埋点-单个元素绑定
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private fun postEvent(joinRoom: Boolean) {
        if (hasPostedEvent) {
            return
        }
        hasPostedEvent = true
        AppEventBus.post(ClickChatEvent(joinRoom))
    }

    private fun joinRoom() {
        dismissAllowingStateLoss()
        val chatId = roomBean?.chat_id
        // Checked in order: a chat_id that passes the isNullString check opens the conversation;
        // otherwise a null or zero room_id posts TabIndexEvent(1, 0); otherwise a live room opens.
        // For example, chat_id null and room_id 0 give the tab event.
        if (!chatId.isNullString()) {
            Router.build("/msg/conversation_detail")
                .withParam("conversation_id", chatId)
                .navigate()
        } else if (roomBean?.room_id == null || roomBean?.room_id == 0) {
            AppEventBus.post(TabIndexEvent(1, 0))
        } else {
            // Mode 100 picks the friend live route. Any other mode, including null, picks the join
            // route, and both receive the same LiveParamsBean sent as JSON.
            val builder = if (roomBean?.mode == 100) {
                Router.build("/friend/live")
            } else {
                Router.build("/live/join")
            }
            builder
                .withParam("live_params", LiveParamsBean().apply {
                    room_id = roomBean?.room_id
                    n_type = 1
                    ensure_join = true
                    room_type = roomBean?.room_type
                    come_from = "new_welcome_popup"
                    enter_type = "new_welcome_popup"
                }, InjectMode.JSON)
                .navigate()
        }
    }

    private fun bindGiftItems(items: List<NewUserMeetGiftItem>?) {
        val container = binding?.flexGifts ?: return
        // Clearing happens before the empty check, so a null or empty list leaves no stale items
        // and repeated calls never duplicate views.
        container.removeAllViews()

        if (items.isNullOrEmpty()) {
            return
        }
        val layoutInflater = LayoutInflater.from(container.context)
        // A list of nine items shows the first six; a list of three shows all three.
        val visibleItems = items.take(MAX_SHOW_COUNT)
        visibleItems.forEach { item ->
            val itemBinding = ItemNewUserMeetGiftBinding.inflate(layoutInflater, container, false)
            itemBinding.root.setBackgroundResource(itemBackgroundRes(item.reward_type))
            itemBinding.tvGiftName.text = item.name.orEmpty()
            // A null count shows as "x0".
            itemBinding.tvGiftCount.text = "x${item.count ?: 0}"
            ImageLoader.loadImage(itemBinding.ivGiftIcon, item.icon_url)

            // Equal min and max sizes plus zero grow and shrink fix each cell at 76 by 100 dp.
            // With the 4 dp margins on each side, every cell takes 84 by 108 dp.
            val layoutParams = FlexboxLayout.LayoutParams(76.dpToPx(), 100.dpToPx()).apply {
                setMargins(4.dpToPx(), 4.dpToPx(), 4.dpToPx(), 4.dpToPx())
                flexGrow = 0f
                flexShrink = 0f
                minWidth = 76.dpToPx()
                maxWidth = 76.dpToPx()
                minHeight = 100.dpToPx()
                maxHeight = 100.dpToPx()
            }
            container.addView(itemBinding.root, layoutParams)
        }
    }

    companion object {
        private const val ARG_GIFT = "arg_gift"
        private const val MAX_SHOW_COUNT = 6
        fun newInstance(
            gift: NewUserMeetGiftBean
        ): NewUserMeetGiftDialogFragment {
            val fragment = NewUserMeetGiftDialogFragment()
            val args = Bundle()
            // NewUserMeetGiftBean must be Serializable to go in the bundle. onViewCreated reads it
            // back under the same ARG_GIFT key.
            args.putSerializable(ARG_GIFT, gift)
            fragment.arguments = args
            return fragment
        }
    }

}

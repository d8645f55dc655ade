package com.cydanix.msg.msg_api.conversation

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.InviteJoinRoomBody
import com.daltavia.core.uikit.containers.BaseFragment
import app.res.values.ValueIdsSenary
import app.conversation.ChatPresenter
import app.kit.dpToPx
import app.env.ToastUtils
import chat.ui.ChatView
import chat.ui.ViewVisibilityListener
import cyvanex.ConfigManager
import logging.Logger2
import prefs.PrefsHolder
import router.Router
import httpcall.launchHttp

class ConversationFragment : BaseFragment(), ChatView {
  private var binding: MsgFragmentConversationBinding? = null

  private var conversationPresenter: ChatPresenter? = null
  private var conversationId: String? = null
  private var conversation: ConversationBean? = null
  private var fromPage = ""

  private var fishingInviteInFlight = false

  private val relationCardLayoutListener =
    View.OnLayoutChangeListener { _, _, _, _, newBottom, _, _, _, oldBottom ->
      // 当任意一个发生变化时，同步更新margin
      if (newBottom != oldBottom) {
        updateRelationCardContentMargin()
      }
    }

  companion object {
    val tag: String
      get() = TAG
  }

  private fun initRelationCard() {
    binding?.run {
      // Removing the listeners before adding them keeps a repeated call from registering them
      // twice.
      slideHideView.removeOnLayoutChangeListener(relationCardLayoutListener)
      relationCardContent.removeOnLayoutChangeListener(relationCardLayoutListener)
      slideHideView.addOnLayoutChangeListener(relationCardLayoutListener)
      relationCardContent.addOnLayoutChangeListener(relationCardLayoutListener)
      slideHideView.setRemainVisibleHeight(dpToPx(16))
      slideHideView.setTranslationYChangeListener { translationY ->
        updateRelationCardContentMargin()
        Logger2.d("UikitSlideHideView", "setTranslationYChangeListener: translationY: $translationY" + ",headerCardContainer.measuredHeight: ${slideHideView.measuredHeight}")
      }
      slideHideView.setOnExpandStateChangeListener {
        relationCardView.requestLayout()
      }
      slideHideView.setExternalSlideHandler({
        relationCardView.requestLayout()
      }, {
        relationCardView.requestLayout()
      })
      relationCardView.setOnGrowthContentExpandChanged {
        slideHideView.requestLayout()
        updateRelationCardContentMargin()
      }
      relationCardView.setOnExpandActionClick {
        slideHideView.requestLayout()
      }
      relationCardView.setOnPatHeadClick {
        conversationPresenter?.sendTextMessage(
          conversation?.user_id,
          "摸摸头，快来做任务打卡啦！",
          conversation?.conversation_type,
          conversationId = conversationId
        )
      }
      relationCardView.setOnMissTaClick {
        conversationPresenter?.sendTextMessage(
          conversation?.user_id,
          "今天也有想你哦，快来完成CP任务啦",
          conversation?.conversation_type,
          conversationId = conversationId
        )
      }
    }
  }

  private fun initRelationCardMargin(updateMessageList: Boolean = false) {
    binding?.let { binding ->
      binding.slideHideView.postDelayed({
        updateRelationCardContentMargin()
        Logger2.d("UikitSlideHideView","setTranslationYChangeListener: translationY: ${binding.slideHideView.translationY}" + ",headerCardContainer.measuredHeight: ${binding.slideHideView.measuredHeight}")
        if (updateMessageList) {
          binding.recyclerView.scrollToPosition(0)
        }
      }, 200L)
    }
  }

  private fun initTitleBar() {
    if (fromPage == "public_live") {
      binding?.relationTitleBar?.setBackgroundResource(ValueIdsSenary.bg_title_bar_public_live)
    } else {
      binding?.relationTitleBar?.setBackgroundColor(Color.WHITE)
    }
    binding?.relationTitleBar?.setTitleBarViewListener(object : ViewVisibilityListener {
      override fun onViewShown(view: View) {
        initOnBackListener()
      }

      override fun onViewHidden(view: View) {
        showBottomMenu()
      }
    })
  }

  private fun initTopReportHint() {
    val configuration = ConfigManager.getModuleConfigLive().get() as AppConfiguration?
    val closeHint = PrefsHolder.getInstance().getBoolean("user_close_msg_report_hint", false)
    // The hint shows only when the user has not closed it, the config flag is true and the
    // conversation is normal. A missing config counts as off.
    if (!closeHint && configuration?.information_flow_risk_control_new?.is_top_tips_show == true
      && conversation?.isNormal() == true
    ) {
      binding?.reportHintLayout?.visibility = View.VISIBLE
      val hintText = "凡提到投资理财、平台漏洞、炒币炒股的都是诈骗，请您避免发生钱财往来并立即举报"
      val startIndex = hintText.indexOf("立即举报")
      val spannableStringBuilder = SpannableString(hintText)
      spannableStringBuilder.setSpan(object : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
          gotoReport("${conversation?.user?.id ?: ""}")
          SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
          ds.isUnderlineText = false
        }
      }, startIndex, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      spannableStringBuilder.setSpan(
        ForegroundColorSpan(Color.parseColor("#078CFF")),
        startIndex, 38,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      binding?.textViewNine?.text = spannableStringBuilder
      // A transparent highlight stops the tapped link from drawing a colored background.
      binding?.textViewNine?.highlightColor = Color.TRANSPARENT
      // Without LinkMovementMethod the ClickableSpan never receives taps.
      binding?.textViewNine?.movementMethod = LinkMovementMethod.getInstance()

      binding?.iconImageTen?.setOnClickListener { view ->
        binding?.reportHintLayout?.visibility = View.GONE
        // The close is persisted, so the hint stays hidden in later conversations as well.
        PrefsHolder.getInstance().put("user_close_msg_report_hint", true)
        view.let { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
      }
    } else {
      binding?.reportHintLayout?.visibility = View.GONE
    }
  }

  private fun initView() {
    initTitleBar()
    initAdapter()
    initRecyclerView()
    initRelationCard()
    initConversation()
    loadChatLiveGuideCard()
    initFishingEntryDrag()
  }

  private fun inviteFishing() {
    val userId = conversation?.user?.id.orEmpty()
    // An empty user id, or an invite already in progress, drops the tap, so a double tap sends
    // only one request.
    if (userId.isEmpty() || fishingInviteInFlight) return
    fishingInviteInFlight = true
    viewLifecycleOwner.lifecycleScope.launchHttp {
      try {
        conversationPresenter?.inviteFishing(userId)
      } finally {
        fishingInviteInFlight = false
      }
    }
  }

  private fun inviteJoinRoom() {
    val validRounds = conversation?.valid_rounds ?: 0
    // Each check below shows a toast and returns before the invite is sent.
    if (validRounds < 4) {
      ToastUtils.show("2个回合后可邀请对方进房")
      return
    }
    val inRoom = Router.build("/somebody/in/room")
      .withParam("target_id", conversation?.user?.id)
      .navigate() as Boolean
    if (inRoom) {
      ToastUtils.show("该用户已在当前直播间")
      return
    }
    val roomId = Router.navigate("/get/room_id") as? Int
    // A failed cast gives null, and null or 0 both count as having no room.
    if (roomId == null || roomId == 0) {
      ToastUtils.show("获取房间id失败")
      return
    }
    conversationPresenter?.inviteJoinRoom(InviteJoinRoomBody().apply {
      this.room_id = roomId
      this.uids = listOf(conversation?.user?.id ?: "")
      this.type = 0
    })
  }

  private fun isAiChatSwitchOpen(): Boolean {
    val config = ConfigManager.getModuleConfigLive().get() as AppConfiguration?
    return config?.tt_ab_switch?.ab_ai_chat_switch == true
      && conversation?.conversation_type != "SystemNotify"
      && fromPage != "public_live"
  }

  private fun isAiRefreshing(): Boolean {
    // Refreshing is inferred from an animation attached to the icon. With no animation set, it
    // reads as not refreshing.
    return binding?.iconImageFive?.animation != null
  }

  private fun isHighRisk(status: Int): Boolean {
    // This tests the bit with value 2. For example, status 3 gives true and status 4 gives false.
    return (status and 2) > 0
  }

  private fun isMaskConversationType(): Boolean {
    return conversation?.conversation_type == "MaskedBallUser"
  }

}

package com.cydanix.msg.msg_api.conversation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.JhGrowthTaskCardResult
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.core.common.data.member.ShituTaskDetailBean
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.uikit.containers.BaseFragment
import app.res.values.AppServices
import common.R
import chat.ui.ChatView
import app.conversation.ChatPresenter
import conversation.gift.panel.ConversationGiftPanel
import app.util.isNullString
import app.kit.dpToPx
import app.session2.MemberSession
import logging.Logger2
import task.TaskRunner
import prefs.PrefsHolder
import router.Router

class ConversationFragment : BaseFragment(), ChatView {
  companion object {
    val TAG = ConversationFragment::class.java.simpleName
  }

  private var binding: MsgFragmentConversationBinding? = null

  internal val msgList: ArrayList<MsgBeanImpl> = arrayListOf()

  internal var targetMember: Member? = null
  private var currentMember: Member? = null
  internal var conversationPresenter: ChatPresenter? = null
  internal var conversation: ConversationBean? = null
  internal var adapter: IMsgAdapter? = null
  private var layoutManager: LinearLayoutManager? = null

  private var fromPage: String = ""

  internal var mChatGiftController: ConversationGiftPanel? = null

  private var pendingGiftId: Int? = null
  private var pendingGiftSubPanel: String? = null

  private fun showGiftPanel(giftId: Int? = null, subPanel: String? = null) {
    // 安全模式下，限制发送礼物
    if (MemberSession.storage.member.is_young == true) {
      return
    }
    // Explicit arguments override the stored pending values, which are then cleared so a later
    // open doesn't reuse them. The young-mode return above skips this, so pending values survive
    // it.
    val realGiftId = giftId ?: pendingGiftId
    val realSubPanel = subPanel ?: pendingGiftSubPanel
    pendingGiftId = null
    pendingGiftSubPanel = null
    mChatGiftController?.showGiftPanel(
      targetMember ?: conversation?.user?.toMember(),
      "",
      realGiftId,
      realSubPanel,
      callback = {
        // 送出该分类的礼物后刷新双方状态
        if (it?.gift?.category == Gift.giftCategory()) {
          getMemberStateInfo(
            conversation?.user?.id ?: "",
            currentMember?.id ?: ""
          )
        }
        TaskRunner.postDelayed(1000) {
          if (msgList.size > 0) {
            binding?.recyclerView?.scrollToPosition(0)
          }
        }
      }
    )
  }

  /**
   * 显示输入中状态
   */
  private fun showInputState() {
    binding?.relationTitleBar?.setSubText("对方正在输入...", R.color.online_color)
  }



  private fun showMsg(msg: MsgBeanImpl) {
    //检查是否已有这条消息
    val contains = adapter?.getUnreadCountMap()?.containsKey(msg.msgId) == true
    if (contains) {
      AppServices.logger.i(
        TAG,
        "onNewMsg :: id map contains key new msg id!"
      )
      return
    }

    if (msg.msgType == "ControlCommandMsgDef") {
      return
    }

    if (msg.msgType == "HintHobby") {
      return
    }
    if (msg.msgType == "TextDef")
      AppServices.logger.i(
        TAG,
        "msg.getText()?.content = ${msg.text?.content}"
      )

    msgList.run {
      add(0, msg)
      conversation?.valid_rounds = msg.validRounds
      // The final order comes from this sort, not from the insert at index 0.
      msgList.sort()
      adapter?.getUnreadCountMap()?.put(msg.msgId, 0)

      // Only messages with a real id (not blank or "0") and an attached conversation are written
      // to the database.
      if (!msg.msgId.isNullString() && msg.msgId != "0" && msg.msgType != "ControlCommandMsgDef" && msg.msgType != "Empty") {
        if (msg.data != null && msg.data?.conversation != null) {
          AppDatabase.execute { db -> db.msgDao().insert(msg) }
        }

      }
    }
    // A full refresh is used because the sort can move any item.
    adapter?.notifyDataSetChanged()
    binding?.recyclerView?.layoutManager?.let {
      (it as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)

    }
  }

  private fun showOnlineTime(lastActiveTime: Long?) {
    Logger2.d(TAG, "showOnlineTime :: lastActiveTime $lastActiveTime")
    // The difference is in seconds. A null time counts as 0, which gives a huge difference and
    // shows "已离线". A future time gives a negative difference and also lands in the offline branch.
    val dValue = System.currentTimeMillis() / 1000 - (lastActiveTime ?: 0)
    val isImmediateOnline: Boolean = dValue in 0..299
    var color = 0
    val subtext: String

    if (dValue in 0..299) {
      subtext = "在线"
      color = R.color.online_color
    } else if (dValue in 300..1799) {
      subtext = "刚刚在线"
      color = R.color.just_online_color
    } else if (dValue in 1800..3599) {
      // For example, 2700 s shows "45分钟前活跃" and 7200 s shows "2小时前在线". From 1800 s on, the color
      // stays 0.
      subtext = "${dValue / 60}分钟前活跃"
    } else if (dValue in 3600..86399) {
      subtext = "${dValue / 60 / 60}小时前在线"
    } else {
      subtext = "已离线"
    }
    Logger2.d(TAG,"showOnlineTime :: subtext $subtext")
    binding?.relationTitleBar?.setSubText(subtext, color)

    binding?.conversationHeaderCard?.bindOnlineState(isImmediateOnline, subtext, color)
  }


  private fun showRedPackageView() {
    // From a public live page, the container is hidden and no red package fragment is added.
    if (fromPage == "public_live") {
      binding?.frameLayoutSix?.visibility = View.GONE
      return
    }
    binding?.frameLayoutSix?.visibility = View.VISIBLE
    // If the route gives no Fragment, the container stays visible but empty.
    val redPackageContainer = Router.build("route://red/package/container").get() as? Fragment
    if (redPackageContainer != null) {
      val beginTransaction = childFragmentManager.beginTransaction()
      beginTransaction.add(R.id.frame_layout_six, redPackageContainer)
      beginTransaction.commitAllowingStateLoss()
    }

  }

  private fun showRelationGuide() {
    binding?.let { safeIt ->
      safeIt.textViewEight.visibility = View.GONE
      // The guide is shown only over a visible header card.
      if (safeIt.conversationHeaderCard.visibility != View.VISIBLE) {
        return
      }
      // The flag is set on the first showing, so the guide appears once per stored preferences.
      val isShowedRelationCardGuide = PrefsHolder.prefs().getBoolean("PREF_KEY_IS_SHOWED_RELATION_CARD_GUIDE",false)
      if (!isShowedRelationCardGuide) {
        safeIt.textViewEight.visibility = View.VISIBLE
        // Returning false lets the touch still reach the card after the guide is hidden.
        safeIt.conversationHeaderCard.setOnTouchListener { view, event ->
          safeIt.textViewEight.visibility = View.GONE
          false
        }
        PrefsHolder.prefs().putBoolean("PREF_KEY_IS_SHOWED_RELATION_CARD_GUIDE", true)
      }
    }
  }

  private var bosomRelation: BosomFriendBean? = null

  private fun updateRelationCard(
    hintCardApiResult: HintCardApiResult?,
    shituTaskDetailBean: ShituTaskDetailBean?, growthTaskCard: JhGrowthTaskCardResult?,
    conversation: ConversationBean?
  ) {

    bosomRelation = hintCardApiResult?.relation
    binding?.run {
      initHeartIntimacy(hintCardApiResult?.relation)
      var roomInfo: MemberStateExtModel.RoomInfo? = null
      // A missing result or conversation binds an empty result. roomInfo stays null, so the
      // adapter gets null room info.
      if (hintCardApiResult == null || conversation == null) {
        relationTitleBar.bindRelationData(HintCardApiResult(), conversation)
      } else {
        relationTitleBar.bindRelationData(hintCardApiResult, conversation)
        roomInfo = hintCardApiResult.room
      }
      adapter?.updateRoomInfo(roomInfo)
      slideHideView.setRemainVisibleHeight(16.dpToPx())

      if (hintCardApiResult != null) {
        // For intimacy 1, a bound shitu or growth header replaces the CP card. The guide and
        // margin steps are repeated before returning so the today-task fetch is skipped.
        if (hintCardApiResult.relation?.intimacy_relation == 1) {
          if (bindShituOrGrowthHeader(growthTaskCard, shituTaskDetailBean, conversation)) {
            this@ConversationFragment.showRelationGuide()
            this@ConversationFragment.loadChatLiveGuideCard()
            val conversationHeaderGone = !arrayOf(1, 2, 3, 4)
              .contains(hintCardApiResult.relation?.intimacy_relation) && conversationHeaderCard.visibility != View.VISIBLE
            val chatLiveGuideVisible = chatLiveGuideCard.visibility == View.VISIBLE
            initRelationCardMargin(msgList.isNotEmpty() && (!conversationHeaderGone || chatLiveGuideVisible))
            return
          }

          // With no encrypted id, the CP card is bound without a today task and the scroll is
          // delayed 200 ms.
          val encryptedTargetId = resolveTodayTaskEncryptedTargetId(conversation)
          if (encryptedTargetId.isNullOrBlank()) {
            conversationHeaderCard.bindCpData(hintCardApiResult, null, conversation)
            TaskRunner.postDelayed(200) {
              if (msgList.size > 0) {
                recyclerView.scrollToPosition(0)
              }
            }
          } else {
            conversationPresenter?.fetchTodayTask(encryptedTargetId) { todayTask ->
              conversationHeaderCard.bindCpData(hintCardApiResult, todayTask, conversation)
              if (msgList.size > 0) {
                recyclerView.scrollToPosition(0)
              }
            }
          }
        } else if (arrayOf(2, 3, 4).contains(hintCardApiResult.relation?.intimacy_relation)) {
          // 还有亲友数据的话，那么使用亲友
          if (!bindShituOrGrowthHeader(growthTaskCard, shituTaskDetailBean, conversation)) {
            val closeFriendCallback = { _: Any? ->
              conversationHeaderCard.bindCpData(hintCardApiResult, null, conversation)
              if (msgList.size > 0) {
                recyclerView.scrollToPosition(0)
              }
            }
            // A frozen relation binds the card without fetching the today task.
            if (hintCardApiResult.relation?.freeze_status == 1) {
              closeFriendCallback.invoke(null)
            } else {
              val encryptedId = resolveTodayTaskEncryptedTargetId(conversation)
              if (encryptedId.isNullOrBlank()) {
                closeFriendCallback.invoke(null)
              } else {
                conversationPresenter?.fetchTodayTask(encryptedId, closeFriendCallback)
              }
            }
          }
        } else if (targetMember?.follow_type == 3) {
          if (!bindShituOrGrowthHeader(growthTaskCard, shituTaskDetailBean, conversation)) {
            conversationHeaderCard.visibility = View.GONE
          }
        } else {
          conversationHeaderCard.visibility = View.VISIBLE
          if (!bindShituOrGrowthHeader(growthTaskCard, shituTaskDetailBean, conversation)) {
            conversationHeaderCard.bindNotCpData(hintCardApiResult, conversation)
          }
        }
      } else {
        conversationHeaderCard.visibility = View.GONE
      }

      this@ConversationFragment.showRelationGuide()
      this@ConversationFragment.loadChatLiveGuideCard()
      // The margin flag is true only when there are messages and either the header card is shown
      // or the live guide card is visible.
      val conversationHeaderGone = !arrayOf(1, 2, 3, 4)
        .contains(hintCardApiResult?.relation?.intimacy_relation) && conversationHeaderCard.visibility != View.VISIBLE
      val chatLiveGuideVisible = chatLiveGuideCard.visibility == View.VISIBLE
      initRelationCardMargin(msgList.isNotEmpty() && (!conversationHeaderGone || chatLiveGuideVisible))
    }
  }
}

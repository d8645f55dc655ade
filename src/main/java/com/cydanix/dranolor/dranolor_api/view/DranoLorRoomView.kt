package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.shitu.view.FemaleMentorLiveProgressView
import listener.MicOperateListener

/**
 * 房间 View 的公共约定。
 */
interface DranoLorRoomView {
  // ===== 生命周期 =====
  fun bindAllData(room: DranoLorRoom?)
  fun onDestroy()

  // ===== 外观切换 =====
  fun applyCompactMic(compact: Boolean)

  // ===== 数据更新 =====
  fun updateReadyBadge(isMaleReady: Boolean, isFemaleReady: Boolean, isReadyOwner: Boolean, isGuestReady: Boolean)
  fun hideReadyBadge()
  /** The uids now speaking. */
  fun notifyItemsSoundEffect(speakIds: ArrayList<String>)

  // ===== 亲密度 =====
  /** Gets the guests' intimacy relation type once resolved, 0 without one. */
  var onIntimacyRelationResolved: ((Int) -> Unit)?
  fun updateTicketCount(maleCount: Int?, femaleCount: Int?)

  // ===== 倒计时 =====
  fun startFindGuestCountDown(limitDeadline: Long?, findFemale: Int) {}

  // ===== 属性 =====
  fun asView(): View
  val ownerAvatar: View
  val maleAvatar: View
  val femaleAvatar: View
  val femaleMentorLiveProgressView: FemaleMentorLiveProgressView


  // ===== 麦位操作 =====
  fun setItemOperateListener(listener: MicOperateListener?)
}

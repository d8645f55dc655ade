package app.gift.micposition

import android.graphics.PointF
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.gift.MicPositionInfo
import com.cydanix.core.common.data.member.Member

/**
 * 麦位位置提供者接口
 *
 * 所有方法均有默认实现：返回null或不做任何处理
 */
interface MicPositionProvider {
    /**
     * 获取麦位位置
     * @param member 接收者
     * @return 麦位位置，默认返回null
     */
    fun getMicPosition(member: Member?): PointF? {
        // Returns null unless overridden, so callers must treat a missing point as normal, not as
        // an error.
        return null
    }

    /**
     * 根据接收者列表获取麦位位置信息
     * @param receivers 接收者列表
     * @return 麦位位置信息列表，默认返回null
     */
    fun getMicPositionInfos(receivers: List<Member>?): List<MicPositionInfo>? {
        // Yields null for any input, so a null result does not mean the receiver list was empty.
        return null
    }

    /**
     * 礼物发送后的回调
     * @param send 礼物发送信息
     */
    fun onGiftSent(send: GiftSend?) {
    }

    /**
     * 重置麦位位置信息
     */
    fun resetMicPositions() {
    }

    /**
     * 获取接收者位置信息列表，默认返回null
     */
    fun getReceiverPoints(receivers: List<Member>?): List<PointF?>? {
        // Both the list and each point are nullable; the default returns null whatever receivers
        // holds.
        return null
    }

    /**
     * 清理麦位位置信息
     */
    fun clearMicPositions() {
    }
}

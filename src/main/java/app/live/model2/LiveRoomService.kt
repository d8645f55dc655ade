/*
 * Declares the room operations a live room needs: mic seat requests, kicks, locks and limits, room
 * and gift details, chat, relations, config and room images. Each method reports back through an
 * optional callback that takes a success flag and an untyped result. Callers must cast the result
 * themselves, since its type is not fixed here.
 */
package app.live.model2

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import okhttp3.MultipartBody
import java.util.ArrayList

// 房间接口
interface LiveRoomService {
    /**
     * micCookType defaults to null, so callers that only pick a seat can leave it out.
     */
    fun applyMicNum(
        roomId: String?,
        mic_num: Int,
        callback: ((Boolean, Any?) -> Unit)? = null,
        micCookType: Int? = null
    )

    fun kickOutRoom(
        roomId: String?,
        uid: String?,
        uniqueId: String?,
        callback: ((Boolean, Any?) -> Unit)? = null
    )

    /**
     * Every argument may be null, including the callback, which defaults to null.
     */
    fun selectGamePKMember(
        roomId: String?,
        mic_num: Int?,
        uid: String?,
        ope: Int?,
        unique_id: String?,
        callback: ((Boolean, Any?) -> Unit)? = null
    )

    // 锁麦/解锁麦位：type 1 解锁、2 锁；targetId "0" 为全部麦位
    fun switchMic(roomId: String?, type: Int, targetId: String?, callback: ((Boolean, Any?) -> Unit)? = null)

    /**
     * The default body passes the call on unchanged to switchMic, so type and targetId mean the
     * same as there. Unlike switchMic, the callback has no default and must be given, even if only
     * as null.
     */
    fun lockMic(roomId: String?, type: Int, targetId: String?, callback: ((Boolean, Any?) -> Unit)?) =
        switchMic(roomId, type, targetId, callback)

    // 获取房间状态
    fun fetchRoomDetail(roomId: String?, callback: ((Boolean, Any?) -> Unit)? = null)

    // 发送公屏消息
    fun sendChatMessage(bean:PublicLiveChatMsgBean, callback: ((Boolean, Any?) -> Unit)? = null)

    fun fetchGiftDetail(gift_id:Int?, callback: ((Boolean, Any?) -> Unit)? = null)


    fun queryRoomMember(roomId: String?,uid: String?, callback: ((Boolean, Any?)->Unit)? = null)

    /**
     * uid defaults to null, so callers can leave the user out and pass only the room.
     */
    fun exitMic(roomId: String?,uid:String?=null,callback: ((Boolean, Any?) -> Unit)?=null)


    // 麦位相关
    fun setMicLimit(roomId: String, micNum: Int, limit: Int, callback: ((Boolean, Any?) -> Unit)? = null)

    /**
     * Unlike applyMicNum, this takes the target user's uid along with the seat number.
     */
    fun inviteMicNum(roomId: String?,uid:String?, micNum: Int, callback: (( Boolean, Any?)->Unit)?=null)
    fun setMicState(roomId: String?, micState: Int,callback: ((Boolean, Any?) -> Unit)? = null)

    /**
     * Unlike most methods here, roomId is an Int and the ids are non-null Strings.
     */
    fun fetchAllRelations(isNeedState: Int, roomId: Int, oneId: String, otherId: String, callback: ((Boolean, Any?) -> Unit)? = null)

    // 获取房间配置
    fun fetchRoomConfig(callback: ((Boolean, Any?) -> Unit)? = null)
    /**
     * 上传房间图片
     */
    fun uploadRoomImage(
        room_id: String?,
        id: Int?,
        image: ArrayList<MultipartBody.Part>?,
        callback: ((isSuccess: Boolean, result: Any?) -> Unit)? = null
    )
    /**
     * 删除房间图片
     */
    fun deleteRoomImage(
        room_id: String?,
        id: Int?,
        callback: ((isSuccess: Boolean, result: Any?) -> Unit)? = null
    )
}

package app.live.model2

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import okhttp3.MultipartBody
import java.util.ArrayList

// 房间接口
interface LiveRoomService {
    /**
     * Callbacks in this interface take a success flag plus an untyped result. Where a callback is
     * nullable it defaults to null, so callers may omit it.
     */
    fun applyMicNum(
        roomId: String?,
        mic_num: Int,
        callback: ((Boolean, Any?) -> Unit)? = null,
        micCookType: Int? = null
    )

    fun kickOutRoom(
        roomId: String,
        uid: String,
        uniqueId:String,
        callback: ((Boolean, Any?) -> Unit)? = null
    )

    /**
     * Only roomId is non-null here. Every other argument may be null, including the callback,
     * which defaults to null.
     */
    fun selectGamePKMember(
        roomId: String,
        mic_num: Int?,
        uid: String?,
        ope: Int?,
        unique_id: String?,
        callback: ((Boolean, Any?) -> Unit)? = null
    )

    // 获取麦位状态
    fun fetchMicInfo(micIndex: Int, micCount: Int, roomId: String, uid: String, callback: (Boolean, Any?) -> Unit)

    // 获取房间状态
    fun fetchRoomDetail(roomId: String, callback: (Boolean, Any?) -> Unit)

    // 发送公屏消息
    fun sendChatMessage(bean:PublicLiveChatMsgBean, callback: ((Boolean, Any?) -> Unit)? = null)

    /**
     * Unlike the mic operations, the callback is required here, so every caller must handle the
     * result.
     */
    fun fetchGiftDetail(gift_id:Int?, callback: (Boolean, Any?) -> Unit)


    fun queryRoomMember(roomId: String,uid: String, callback:( Boolean, Any?)->Unit)

    /**
     * uid defaults to null, so callers may leave it out along with the callback.
     */
    fun exitMic(roomId: String,uid:String?=null,callback: ((Boolean, Any?) -> Unit)?=null)


    // 麦位相关
    fun lockMic(roomId: String, micNum: Int, uid: String, callback: (Boolean, Any?) -> Unit)


    fun setMicLimit(roomId: String, micNum: Int, limit: Int, callback: (Boolean, Any?) -> Unit)

    fun inviteMicNum(roomId: String,uid:String, micNum: Int, callback: (( Boolean, Any?)->Unit)?=null)
    fun setMicState(roomId: String, micState: Int,callback: (Boolean, Any?) -> Unit)


    // 获取房间配置
    fun fetchRoomConfig(callback: (Boolean, Any?) -> Unit)
    /**
     * 上传房间图片
     */
    fun uploadRoomImage(
        room_id: String,
        id: Int?,
        image: ArrayList<MultipartBody.Part>,
        callback: (isSuccess: Boolean, result: Any?) -> Unit
    )
    /**
     * 删除房间图片
     */
    fun deleteRoomImage(
        room_id: String,
        id: Int?,
        callback: (isSuccess: Boolean, result: Any?) -> Unit
    )
}

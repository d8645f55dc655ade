/*
 * Sends the two report requests asynchronously through a service built by HttpClientManager. Each
 * caller lambda is wrapped in the matching callback, so results come back through the lambda
 * instead of a return value.
 */
package conversation

import com.cydanix.msg.msg_common.bean.net.ReportCenterEntity
import app.auth.HttpClientManager
import network.service.ChatMemberApi
import okhttp3.MultipartBody
import java.util.ArrayList

class ReportRepository {

    /** 举报 */
    fun reportTarget(targetId: String, action: ((ReportCenterEntity?) -> Unit)) {
        // The service may return a null call; then nothing is enqueued and action is never
        // invoked.
        val call = HttpClientManager.createService(ChatMemberApi::class.java).getReportCategories(targetId)
        call?.enqueue(ReportCenterCallback(action))
    }

   /** 上传举报 */
    fun uploadReport(
        member_id: String?,
        reason: String?,
        description: String?,
        type_id: String?,
        scene: String?,
        pic_url: String?,
        voiceId: String?,
        tempList: ArrayList<MultipartBody.Part>,
        action: ((Boolean) -> Unit)
    ) {
        // scene is accepted but not sent; the request always carries "0" in its place
        val call = HttpClientManager.createService(ChatMemberApi::class.java).reportMemberInRoom(
            member_id,
            null,
            "0",
            reason,
            0,
            "0",
            description,
            type_id,
            "",
            "0",
            pic_url,
            voiceId,
            tempList,
        )
        // ReportResultCallback turns the outcome into a Boolean, so action runs on a background
        // callback path, not inline here.
        call?.enqueue(ReportResultCallback(action))
    }

}

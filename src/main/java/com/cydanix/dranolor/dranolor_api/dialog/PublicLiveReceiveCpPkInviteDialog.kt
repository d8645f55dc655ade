/*
 * Builds the invitation card in code, with no layout file: one line naming the inviting CP pair
 * and a row of two equal-width buttons. bindData must be called before the view is created,
 * because onCreateView reads the held fields. respond sends the chosen answer with those same
 * fields and closes the card whatever the request returns.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.auth.HttpClientManager
import app.dranolor.api.RoomPkApi
import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.uikit.containers.BaseDialogFragment
import httpcall.request

/**
 * A CP PK invitation (ACTIVITY_CP_PK_INVITE) from another room's CP: accepting or refusing answers
 * the requesting room and user through respond_to_match (1 accept, 0 refuse) and closes the dialog.
 */
class PublicLiveReceiveCpPkInviteDialog : BaseDialogFragment() {
    private var pkType = 0
    private var cp1: DranoLorMember? = null
    private var cp2: DranoLorMember? = null
    private var roomId = ""
    /**
     * Id of the user who asked for the match; it is passed back as the last argument of
     * respondToMatch.
     */
    private var reqUid = 0L

    fun bindData(pkType: Int, cp1: DranoLorMember?, cp2: DranoLorMember?, roomId: String, reqUid: Long) {
        this.pkType = pkType; this.cp1 = cp1; this.cp2 = cp2; this.roomId = roomId; this.reqUid = reqUid
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        // Local factory for a centred, padded text view. A click handler is attached only when one
        // is given, so the title line does not respond to taps.
        fun text(s: String, onClick: (() -> Unit)? = null) = TextView(ctx).apply {
            text = s; gravity = Gravity.CENTER; setPadding(24, 24, 24, 24)
            onClick?.let { c -> setOnClickListener { c() } }
        }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            // Only the nicknames that are present are joined. With cp1 null and cp2 named B the
            // line reads just "B" before the invite text, and with two names A and B it reads
            // "A&B".
            val names = listOfNotNull(cp1?.nickname, cp2?.nickname).joinToString("&")
            addView(text("${names}邀请你们进行CP PK"))
            addView(LinearLayout(ctx).apply {
                // Width 0 with weight 1 and height -2 (WRAP_CONTENT) splits the row evenly between
                // 拒绝 and 接受.
                addView(text("拒绝") { respond(0) }, LinearLayout.LayoutParams(0, -2, 1f))
                addView(text("接受") { respond(1) }, LinearLayout.LayoutParams(0, -2, 1f))
            })
        }
    }

    private fun respond(response: Int) {
        // With no room id bound, no answer is sent, but the dialog still closes. The request's
        // result is ignored either way.
        if (roomId.isNotEmpty()) {
            HttpClientManager.getApi(RoomPkApi::class.java).respondToMatch(pkType, roomId, response, reqUid).request { }
        }
        dismissAllowingStateLoss()
    }
}

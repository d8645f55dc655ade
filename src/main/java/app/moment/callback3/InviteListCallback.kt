/*
 * Reports an invite list load, where maxNum defaults to 10 and the more text and link default to
 * null, plus an unbound friend with a maxNum.
 */
package app.moment.callback3

import com.cydanix.core.common.data.member.Member

interface InviteListCallback {
    fun notifyInviteList(
        isSuccess: Boolean,
        isRefresh: Boolean,
        memberList: List<Member>?,
        maxNum: Int? = 10,moreText:String?=null,moreUrl:String?=null
    )

    fun notifyUnbindFriend(id: String?, maxNum: Int?)
}

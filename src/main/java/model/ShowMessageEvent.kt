package model

import com.cydanix.core.common.data.member.Member

/** A teammate's reaction shown in a game dialog: who sent it and which ("you_good" praise, else fat). */
class ShowMessageEvent(private val member: Member, private val action: String) {
    fun getMember(): Member = member
    fun getAction(): String = action
}

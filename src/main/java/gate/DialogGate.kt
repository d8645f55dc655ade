package gate

import app.session2.MemberSession

/** Whether recommend popups may show at all: never in young mode (the rule the popup strategy keeps too). */
object DialogGate {
    fun isBlocked(): Boolean = MemberSession.storage.member.is_young == true
}

package app.relation

import app.session2.MemberSession

/** The id of "the other one" when a route names no member: my CP's id, or null without a CP. */
object MemberIdProvider {
    fun requestMemberId(callback: (String?) -> Unit) {
        callback(MemberSession.instance.getMember().cp?.member?.id)
    }
}

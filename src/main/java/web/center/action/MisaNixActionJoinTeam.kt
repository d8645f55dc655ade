/*
 * Action pairing an optional user id with a join-team flag.
 */
package web.center.action

data class MisaNixActionJoinTeam(val userId: String?, val isJoin: Boolean)

/*
 * Pairs a target id with a change type; both values may be null.
 */
package app.friend.event

data class FollowChangeEvent(val targetId: String?, val type: String?)

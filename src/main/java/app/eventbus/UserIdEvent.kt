/*
 * Carries a nullable user id string to bus subscribers.
 */
package app.eventbus

class UserIdEvent(val userId: String?) : BusEvent()

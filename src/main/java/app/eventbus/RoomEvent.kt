/*
 * Room event with a nullable id and mode; roomId turns 42 into "42" and keeps null as null.
 */
package app.eventbus

class RoomEvent(val room_id: Int?, val mode: Int?) : BusEvent() {
    val roomId: String? get() = room_id?.toString()
}

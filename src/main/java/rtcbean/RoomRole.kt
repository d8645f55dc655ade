package rtcbean

/** A member's role in an RTC channel: on the mic (publishing) or listening. */
enum class RoomRole {
    PRESENT,
    AUDIENCE
}

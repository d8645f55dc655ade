package parsing

/** A room id as the number the trackers and the room module take; null when it is not a number. */
fun String.parseRoomId(): Int? = trim().toIntOrNull()

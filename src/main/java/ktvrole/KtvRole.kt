package ktvrole

/** A member's part in the KTV room; [value] is the number the chorus user info stores as its role. */
enum class KtvRole(@JvmField val value: Int) {
    UNKNOWN(0),
    HOST(1),
    CHORUS(2),
    AUDIENCE_IN_MIC(3),
    AUDIENCE_OFF_MIC(4)
}

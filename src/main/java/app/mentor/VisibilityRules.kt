package app.mentor

/**
 * Visibility rules for the 授徒 / 拜师 entries.
 */
object VisibilityRules {

    data class Visibility(
        val showShoutu: Boolean,
        val showBaishi: Boolean
    )

    /**
     * @param allowAccept female.can_accept_student == 2
     * @param hasFemale female bean is present
     * @param isHost current user is the room host
     * @param isFemale current user equals the female member
     * @param ownerMicUp owner mic_num == 1
     */
    fun create(
        allowAccept: Boolean,
        hasFemale: Boolean,
        isHost: Boolean,
        isFemale: Boolean,
        ownerMicUp: Boolean
    ): Visibility {
        /**
         * Both entries require allowAccept. 授徒 needs a female member and the host role. 拜师 instead
         * needs the current user to be that female while the owner is on mic.
         */
        val showShoutu = allowAccept && hasFemale && isHost
        val showBaishi = allowAccept && isFemale && ownerMicUp
        return Visibility(showShoutu, showBaishi)
    }
}

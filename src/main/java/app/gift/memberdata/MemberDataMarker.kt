package app.gift.memberdata

/**
 * Stateless marker objects without members.
 */
object MemberDataMarker {
    /**
     * Carries no state or members; only its type identity can be used.
     */
    object Nested
}

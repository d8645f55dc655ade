/*
 * Declares a callback-based loader that hands back member data as a nullable string.
 */
package app.member

interface MemberLoader {
    fun loadMember(callback: ((String?) -> Unit)?)
}

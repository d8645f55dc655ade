/*
 * Keeps the signed-in member's session in one process-wide object. A single MemberManager holds
 * the member, while the auth token and user id are kept in preferences under two keys. The many
 * accessors return either that same manager or that same stored id, for Kotlin and Java callers.
 * clearSession calls only the manager's clearMember and does not touch the two preference keys
 * itself.
 */
package app.session2

import game.logging.Logger
import logging.Logger2
import app.member.MemberManager
import com.cydanix.core.common.data.member.Member
import prefs.PrefsHolder
import app.util.isNullString

object MemberSession {

    @JvmField
    val TAG = MemberSession::class.java.simpleName
    val logger: Logger = Logger2.getLogger("core:member")

    /**
     * Renaming the getter keeps it from clashing on the JVM with the explicit getStorage function
     * below.
     */
    @get:JvmName("storageValue")
    val storage: MemberManager = MemberManager()

    @JvmStatic
    fun getStorage(): MemberManager = storage

    /**
     * Renamed for the same reason, because getInstance already exists as a function.
     */
    @get:JvmName("instanceValue")
    val instance: MemberManager get() = storage

    @JvmStatic
    fun getInstance(): MemberManager = storage

    @JvmStatic
    fun manager(): MemberManager = storage

    fun current(): MemberManager = storage

    /** The signed-in member, as [MemberManager] holds it. */
    val member: Member get() = storage.member

    /** The auth code of the last token refresh; a refresh answered for another code is stale. */
    @JvmStatic
    @Volatile
    var authCode: String? = null

    @JvmStatic
    fun clearSession() {
        storage.clearMember()
    }

    @JvmStatic
    fun getAuthId(): String? {
        return PrefsHolder.prefs().getString("pre_local_user_token")
    }

    /**
     * Renamed so that the property getter does not clash with getUid.
     */
    @get:JvmName("uidValue")
    val uid: String? get() = getUid()

    @JvmStatic
    fun getUid(): String? {
        return PrefsHolder.prefs().getString("pre_local_user_id")
    }

    @JvmStatic
    fun getMemberId(): String? = getUid()

    /** The signed-in member's encrypted id (the `id` the login stored). */
    @JvmStatic
    fun getEncryptedUserId(): String? = getUid()

    @JvmStatic
    fun selfId(): String? = getUid()

    @JvmStatic
    fun currentMemberId(): String? = getUid()

    val id: String? get() = getUid()

    @JvmStatic
    fun isLogin(): Boolean = isLoggedIn()

    @JvmStatic
    fun isLoggedIn(): Boolean {
        // Both values must pass, so a stored token without a stored user id still counts as logged
        // out.
        return !isNullString(getAuthId()) && !isNullString(getUid())
    }

    @JvmStatic
    fun saveAuthId(authId: String?) {
        // The token itself is not written to the log
        logger.i(TAG, "saveAuthId :: authId = ${if (authId == null) null else "***"}")
        // Null or blank input is skipped, so an earlier token stays in place and this method can
        // never clear it.
        if (authId != null && !authId.isBlank()) {
            PrefsHolder.prefs().putString("pre_local_user_token", authId)
        }
    }

    @JvmStatic
    fun saveUid(uid: String?) {
        logger.i(TAG, "saveAuthId :: uid = $uid")
        // Same rule as for the token: null or blank ids leave the stored id unchanged.
        if (uid != null && !uid.isBlank()) {
            PrefsHolder.prefs().putString("pre_local_user_id", uid)
        }
    }
}

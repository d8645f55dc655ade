/*
 * Keeps the signed-in member in memory and in prefs under "current_member_info", together with the
 * session token and uid. Reads go through getMember, which fills the in-memory copy from the
 * stored JSON once. Writes from loadMember, saveMember, saveMemberJson and editMember all end in
 * saveMemberInternal. That method checks the reply against the session uid, stores it, rebuilds
 * the cache and notifies listeners on the main thread. Saving, clearing and the locked cache fill
 * share this object's monitor, so a clear and a save never interleave.
 */
package app.member

import app.kit.JsonUtils
import app.member.data.MemberDataSource
import app.member.data.MemberDataSourceImpl
import prefs.PrefsHolder
import app.session2.SessionLoggerHolder
import task.TaskRunner
import app.util.isNullString
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.WxAuthInfoBean
import org.json.JSONObject
import java.util.concurrent.locks.ReentrantLock

class MemberManager : MemberLoader {
    private val tag = MemberManager::class.java.simpleName

    private val source: MemberDataSource = MemberDataSourceImpl()


    private val lock: ReentrantLock = ReentrantLock()
    private var cachedMember: Member? = null
    /**
     * Copy-on-write, so a listener can remove itself while saveMemberInternal's forEach is
     * iterating, as the one-shot listener from whenUidReady does.
     */
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<() -> Unit>()

    /** [listener] runs on the main thread each time a member is saved. */
    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    /** Runs [block] with the member's id now if it is known, else once, on the first save that brings one. */
    fun whenUidReady(block: (String) -> Unit) {
        // The return leaves whenUidReady at once when an id is known; a missing or blank id falls
        // through to register a one-shot listener instead.
        getMember().id?.takeIf { it.isNotBlank() }?.let { block(it); return }
        listeners.add(object : () -> Unit {
            override fun invoke() {
                // A save that still brings no id keeps this listener registered, so it waits for
                // the next save.
                val id = getMember().id?.takeIf { it.isNotBlank() } ?: return
                listeners.remove(this)
                block(id)
            }
        })
    }

    override fun loadMember(callback: ((String?) -> Unit)?) {
        TaskRunner.execute {
            // The save runs in a second background task after checkAuth answers. The callback is
            // then posted with the same member JSON whether it was saved, skipped for being
            // unreachable, or null.
            source.checkAuth { isReachable, member ->
                SessionLoggerHolder.logger.i(tag, "updateMember\$getMember :: member = ")
                TaskRunner.execute {
                    if (isReachable) {
                        if (member != null) {
                            saveMemberInternal(member, false)
                        }
                    }
                    TaskRunner.executeDelayed { callback?.invoke(member) }
                }
            }
        }
    }

    /** Reloads the member from the server's auth check, [callback] as for [loadMember]. */
    fun addAuthIdListener(callback: ((String?) -> Unit)?) = loadMember(callback)

    @get:JvmName("memberValue")
    val member: Member get() = getMember()

    fun currentMember(): Member = getMember()

    fun requireMember(): Member = getMember()

    @get:JvmName("currentMemberValue")
    val currentMember: Member get() = getMember()

    fun getCurrentMember(): Member = getMember()

    fun saveMember(init: Member.() -> Unit) = editMember(init)

    fun getCachedMemberJson(): String? {
        return PrefsHolder.prefs().getString("current_member_info")
    }

    /**
     * Double-checked: the fast path reads cachedMember without locking, and the locked path parses
     * the stored JSON once. If parsing yields null, a blank Member is cached. With nothing stored,
     * a fresh uncached Member comes back on each call.
     */
    fun getMember(): Member {
        return cachedMember ?: synchronized(this) {
            cachedMember ?: getCachedMemberJson()?.takeIf { !it.isNullString() }?.let {
                (JsonUtils.fromJson(it, Member::class.java) ?: Member()).also { cachedMember = it }
            }
        } ?: Member().also {
            SessionLoggerHolder.logger.e(tag, "getMemberAs :: no save member info found")
        }
    }

    private var realNameUpdateCallback: (() -> Unit)? = null

    /** [callback] runs now and again whenever an edit changes the member's real-name status. */
    fun setRealNameUpdateCallback(callback: (() -> Unit)?) {
        realNameUpdateCallback = callback
        callback?.invoke()
    }

    fun getRealName(callback: ((String?) -> Unit)?) {
        source.getRealName {
            callback?.invoke(it?.name)
        }
    }

    fun getWxAuthInfo(callback: ((WxAuthInfoBean?) -> Unit)?) {
        source.getWxAuthInfo {
            callback?.invoke(it)
        }
    }

    /**
     * Removing pre_local_user_id makes saveMemberInternal drop every reply until that key is set
     * again, since it only writes the key after the check passes.
     */
    @Synchronized
    fun clearMember() {
        PrefsHolder.prefs().remove("current_member_info")
        PrefsHolder.prefs().remove("pre_local_user_id")
        PrefsHolder.prefs().remove("pre_local_user_token")
        cachedMember = null
    }

    fun saveMember(member: Member?) {
        SessionLoggerHolder.logger.i(tag, "saveMember(T)")
        if (member == null) {
            SessionLoggerHolder.logger.e(tag, "saveMember(T) :: error, member is null")
        } else {
            saveMemberJson(JsonUtils.toJson(member))
        }
    }

     /**
      * Changes the instance getMember returns in place, so readers see them at once. The real-name
      * callback runs on the calling thread before the JSON is written in the background.
      */
     fun editMember(init: Member.() -> Unit) {
        getMember().apply {
            val realStatus = real_status
            this.init()
            if (real_status != realStatus) realNameUpdateCallback?.invoke()
            TaskRunner.execute {
                val json = JsonUtils.toJson(this)
                saveMemberJson(json)
            }
        }
    }

    fun saveMemberJson(memberJson: String?) {
        saveMemberInternal(memberJson, false)
    }

    @Synchronized
    private fun saveMemberInternal(memberJson: String?, isList: Boolean) {
        if (memberJson == null || memberJson.isNullString()) {
            SessionLoggerHolder.logger
                .e(tag, "saveMemberInternal :: error, json string is empty")
        } else {
            try {
                var rootJo = JSONObject(memberJson)
                // The stored JSON is the base; keys from the reply overwrite it, and nested
                // objects on both sides merge key by key.
                if (isList) {
                    // 与本地已保存的成员信息合并
                    rootJo = (getCachedMemberJson()?.takeIf { !it.isNullString() }?.let { JSONObject(it) }
                        ?: JSONObject()).merge(rootJo)
                }
                // A reply for a member the session no longer holds (signed out, or another member in) is not saved;
                // a sign-out (clearMember) waits for a save under way.
                val sessionUid = PrefsHolder.prefs().getString("pre_local_user_id")
                val ids = listOf(rootJo.optString("id"), rootJo.optString("member_id")).filter { it.isNotEmpty() }
                // Example: a session uid "a1" with reply id "a1" is saved. A reply with member_id
                // "b2" and an empty id gives ids [b2], so it is dropped. A reply with neither
                // field is saved as long as a session uid exists.
                if (sessionUid.isNullString() || ids.isNotEmpty() && sessionUid !in ids) return
                SessionLoggerHolder.logger
                    .i(tag, "saveMemberInternal :: save : updating member to")
                PrefsHolder.prefs()
                    .putString("current_member_info", rootJo.toString())
                // The token is written only when present and not blank, so a reply without one
                // keeps the earlier token.
                val token = rootJo.opt("token")?.toString()
                if (token != null && !token.isNullString()) {
                    SessionLoggerHolder.logger
                        .d(tag, "saveMemberInternal :: save : updating token", true)
                    PrefsHolder.prefs().putString("pre_local_user_token", token)
                }
                val uid = rootJo.opt("member_id")?.toString()
                if (uid != null && !uid.isNullString()) {
                    SessionLoggerHolder.logger
                        .d(tag, "saveMemberInternal :: save : updating uid(encrypt id) to $uid", true)
                    PrefsHolder.prefs().putString("pre_local_user_id", uid)
                }

                // The cache is rebuilt from the incoming string, not from rootJo, and then each
                // listener is posted to the main thread.
                cachedMember = JsonUtils.fromJson(memberJson, Member::class.java)
                listeners.forEach { TaskRunner.runOnMain(it) }
            } catch (e: Exception) {
                SessionLoggerHolder.logger.e(tag, "saveMember :: error, exp = ${e.message}")
                e.printStackTrace()
            }
        }
    }
}

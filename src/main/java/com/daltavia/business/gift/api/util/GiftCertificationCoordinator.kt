/*
 * Shows a naming certification success dialog at most once per account and event pair, when an
 * event bus NamingEvent for the signed-in member arrives while a bound lifecycle owner is at least
 * STARTED. attach binds one owner and subscribes to the bus, and detach or that owner's
 * destruction undoes both. onSuccess filters out repeats using an in-memory pending set and a
 * shown list kept in preferences, then calls showIfEligible. showIfEligible rechecks its
 * conditions, builds the dialog through the router, navigates to it and records the key. Both key
 * collections are companion state shared by every instance.
 */
package com.daltavia.business.gift.api.util

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.Subscribe
import eventbus.EventBusManager
import inject.InjectMode
import app.kit.JsonUtils
import app.naming.NamingEvent
import app.navigation.DefaultNavigator
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import prefs.PrefsHolder
import router.Router
import app.session2.MemberSession

/**
 * canShow and accepts act as gates checked on every event, and beforeShow runs only once a dialog
 * fragment has been built, just before navigation.
 */
class GiftCertificationCoordinator(
    private val canShow: () -> Boolean,
    private val beforeShow: () -> Unit,
    private val accepts: (NamingEvent) -> Boolean,
) : DefaultLifecycleObserver {
    /**
     * Holds one owner at a time, and while it is null the STARTED check fails, so no dialog is
     * shown.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    fun attach(owner: LifecycleOwner) {
        // Attaching the same owner again returns early, so the observer and bus subscriptions are
        // not registered twice.
        if (lifecycleOwner === owner) {
            return
        }
        lifecycleOwner?.let(::detach)
        lifecycleOwner = owner
        owner.lifecycle.addObserver(this)
        EventBusManager.register(this)
    }

    /**
     * Clears the stored owner without checking that it matches the one passed in.
     */
    fun detach(owner: LifecycleOwner) {
        EventBusManager.unregister(this)
        owner.lifecycle.removeObserver(this)
        lifecycleOwner = null
    }

    fun showIfEligible(event: NamingEvent) {
        // Builds the same key format as onSuccess, so accountId 42 and eventId 7 give "42:7".
        val key = "${event.accountId}:${event.eventId}"
        // A failed check releases the pending key so the event can be handled again later
        if (event.accountId != MemberSession.getUid() ||
            !canShow() || !accepts(event) ||
            event.naming.expire_at <= System.currentTimeMillis() / 1000 ||
            lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) != true
        ) {
            pendingKeys.remove(key)
            return
        }
        // Whichever of member and target carries accountId is treated as self, and the other one
        // is the friend.
        val selfMember = if (event.member.id == event.accountId) event.member else event.target
        val targetMember = if (event.member.id == event.accountId) event.target else event.member
        val selfAvatar = selfMember.realAvatar
        val friendAvatar = targetMember.realAvatar
        // A null rewards list stays null, which is why rewards are only added to the bundle below
        // when present.
        val rewards = event.rewards?.let { ArrayList(it) }
        // Only namingType "cp" selects the cp route and the "CP" style, and any other value falls
        // back to the friend variants.
        val route = if (event.namingType == "cp") {
            "/moment/cp/cert_success"
        } else {
            "/moment/bosom_friend/cert_success"
        }
        val fragment = Router.build(route)
            .put("self_avatar", selfAvatar)
            .put("friend_avatar", friendAvatar)
            .put("nickname", targetMember.nickname ?: "")
            .put("target_id", targetMember.id ?: "")
            .put("naming_id", event.naming.naming_id ?: "")
            .put("content", event.naming.naming_name ?: "")
            .put("remaining_changes", event.naming.remaining_changes ?: 0)
            .put("first", event.naming.naming_name.isNullOrBlank())
            .put("naming_style", if (event.namingType == "cp") "CP" else "FRIEND")
            .put("recommended_names", ArrayList(event.naming.recommended_names ?: emptyList()), InjectMode.SERIALIZABLE)
            .put("rewards_json", JsonUtils.toJson(rewards))
            .put("rewards", rewards, InjectMode.SERIALIZABLE)
            .build() as? DialogFragment
        // The router result may not be a DialogFragment, in which case the key is released and
        // nothing is shown.
        if (fragment == null) {
            pendingKeys.remove(key)
            return
        }
        beforeShow()
        // If the fragment has no arguments bundle, these direct writes are skipped.
        fragment.arguments?.let { arguments ->
            arguments.putString("self_avatar", selfAvatar)
            arguments.putString("friend_avatar", friendAvatar)
            arguments.putStringArrayList(
                "recommended_names",
                ArrayList(event.naming.recommended_names ?: emptyList()),
            )
            arguments.putString("rewards_json", JsonUtils.toJson(rewards))
            if (rewards != null) {
                arguments.putSerializable("rewards", rewards)
            }
        }
        DefaultNavigator.navigate(fragment)
        // The key is persisted only after navigating, and it stays in pendingKeys, so the event is
        // blocked for the rest of the process as well.
        getShownEvents().also { shown ->
            shown.add(key)
            // Trims in insertion order, so with 257 keys the oldest one is dropped.
            while (shown.size > 256) shown.remove(shown.first())
            PrefsHolder.getDefault().putString(
                "certification_shown_success_events",
                JSONArray(shown.toList()).toString(),
            )
        }
    }

    /**
     * Destroy callbacks from an owner other than the current one are ignored.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (owner !== lifecycleOwner) return
        detach(owner)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccess(event: NamingEvent) {
        if (event.accountId != MemberSession.getUid()) return
        if (!canShow() || !accepts(event) || lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) != true) return
        val key = "${event.accountId}:${event.eventId}"
        // Stops events that are already in progress or were already shown, including across
        // restarts through the persisted list.
        if (key in pendingKeys || key in getShownEvents()) return
        val now = System.currentTimeMillis() / 1000
        // A blank naming_id is rejected only here, because showIfEligible does not recheck it.
        if (event.naming.naming_id.isNullOrBlank() || event.naming.expire_at <= now) return
        pendingKeys += key
        while (pendingKeys.size > 256) pendingKeys.remove(pendingKeys.first())
        showIfEligible(event)
    }

    companion object {
        // Keys of events already taken up in this process, capped at 256 entries
        private val pendingKeys = LinkedHashSet<String>()

        // Keys of events whose certification dialog was already shown, persisted in preferences
        private fun getShownEvents(): LinkedHashSet<String> {
            // A missing or malformed stored value yields an empty set, so events shown earlier
            // could be shown again.
            val array = runCatching {
                JSONArray(PrefsHolder.getDefault().getString("certification_shown_success_events", "[]"))
            }.getOrNull() ?: return linkedSetOf()
            return linkedSetOf<String>().also { events ->
                repeat(array.length()) { index -> events.add(array.getString(index)) }
            }
        }
    }
}

package analytics

import datastore.EventDataStore
import tracker.AnalyticsTracker

/**
 * Tracker that holds the distinct id, the login state and the event data store.
 */
interface IdentityManager: AnalyticsTracker {

    /**
     * distinct id
     */
    fun getDistinctId(): String

    /**
     * login; a null or blank account is skipped
     */
    fun login(account: String?)

    fun logout()

    /**
     * update data store
     * @param refresh refresh data store
     * @param callback callback data store change
     */
    fun updateDataStore(refresh: Boolean = true, callback: (dataStore: EventDataStore) -> Unit)

    val dataStore: EventDataStore

    /** Takes [store] (null keeps the current one) and, when [track], runs the data store initializer on it. */
    fun applyDataStore(track: Boolean, store: EventDataStore?)

}

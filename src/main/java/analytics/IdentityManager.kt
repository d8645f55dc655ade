package analytics

import datastore.EventDataStore
import tracker.AnalyticsTracker

/**
 * Tracker that holds the distinct id, the login state and the event data store.
 */
interface IdentityManager: AnalyticsTracker {

    /**
     * get or set distinct id
     */
    var distinctId: String

    /**
     * login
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

}

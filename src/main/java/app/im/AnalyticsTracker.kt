/*
 * Builds analytics events with fixed names and dollar-prefixed property keys and hands each to the
 * IdentityManager found through ServiceLocator. If no IdentityManager is registered, the event is
 * dropped with no error. trackPageView also records the title as the current page in that
 * manager's data store.
 */
package app.im

import analytics.IdentityManager
import event.AnalyticsEvent
import service.ServiceLocator

object AnalyticsTracker {

    fun trackAppClick(title: String, elementContent: String?) {
        val event =
            AnalyticsEvent("app_click")
                .put("\$title", title)
                .put("\$element_content", elementContent)
        ServiceLocator.get(IdentityManager::class.java)?.track(event)
    }

    fun trackPageView(title: String, isLoginId: Boolean) {
        val event =
            AnalyticsEvent("cydanix_page_view")
                .put("\$title", title)
                .put("\$is_login_id", isLoginId)
        ServiceLocator.get(IdentityManager::class.java)?.track(event)
        saveLastPage(title)
    }

    /**
     * Maps a mode code to a page title; any code not listed falls back to "public_audio", the same
     * title as mode 20.
     */
    fun modeToPage(mode: Int): String = when (mode) {
        20 -> "public_audio"
        22 -> "MakeFriends9"
        24 -> "AudioTrystTriadic"
        26 -> "league_room"
        else -> "public_audio"
    }

    fun trackMutualClick(
        title: String? = null,
        elementContent: String? = null,
        mutualObjectId: String? = null,
        attachmentId: String? = null
    ) {
        ServiceLocator.get(IdentityManager::class.java)?.track(
            AnalyticsEvent("mutual_click_template")
                .put("\$title", title)
                .put("\$element_content", elementContent)
                .put("mutual_object_id", mutualObjectId)
                .put("attachment_id", attachmentId)
        )
    }

    /** An app_click on [title]/[elementContent] carrying the extra properties [params] fills in. */
    fun track(title: String, elementContent: String, params: (MutableMap<String, String>) -> Unit) {
        val event = AnalyticsEvent("app_click")
            .put("\$title", title)
            .put("\$element_content", elementContent)
        // The caller's lambda fills a fresh map, and its entries are put onto the event after the
        // title keys, so a param named $title is put after the built-in one.
        mutableMapOf<String, String>().also(params).forEach { (key, value) -> event.put(key, value) }
        ServiceLocator.get(IdentityManager::class.java)?.track(event)
    }

    fun saveLastPage(title: String) {
        ServiceLocator.get(IdentityManager::class.java)?.updateDataStore {
            // The store only changes when the title differs, so repeated views of one page keep
            // the last distinct page: views A, B, B leave previousPage = A and currentPage = B.
            if (it.currentPage != title) {
                it.previousPage = it.currentPage
                it.currentPage = title
            }
        }
    }
}

/*
 * Builds analytics events and passes them to the IdentityManager service obtained from
 * AnalysisSdk. Every method looks the service up on each call and does nothing when it is
 * unavailable, so such events are dropped. Events are named AnalyticsEvent instances with
 * properties, ElementEvent or SimpleEvent objects. updateLastTitle also keeps a last and a
 * previous page title in the service's data store.
 */
package dorbero

import analytics.IdentityManager
import event.AnalyticsEvent
import analytics.event.ElementEvent
import analytics.event.SimpleEvent
import app.analytics3.AnalysisSdk

object EventTracker {

    /**
     * Returns the object itself, so Java code can call EventTracker.getInstance().
     */
    @JvmStatic
    val instance: EventTracker get() = this

    fun trackPageView(title: String, isLoginId: Boolean) {
        val event = AnalyticsEvent("cydanix_page_view")
            .put("\$title", title)
            .put("\$is_login_id", isLoginId)
        // Page views carry the login-id flag as a boolean property.
        AnalysisSdk.getService(IdentityManager::class.java)?.track(event)
    }

    fun trackAppClick(
        title: String? = null,
        element_content: String? = null,
        mutual_object_id: String? = null,
    ) {
        AnalysisSdk.getService(IdentityManager::class.java)
            ?.track(
                AnalyticsEvent("app_click")
                    .put("\$title", title)
                    .put("\$element_content", element_content)
            )
    }

    /**
     * Shorthand for trackAppClick without a mutual object id.
     */
    fun trackEvent(title: String?, elementContent: String?) = trackAppClick(title, elementContent)

    fun track(event: AnalyticsEvent) {
        AnalysisSdk.getService(IdentityManager::class.java)?.track(event)
    }

    /**
     * Sends an ElementEvent that carries the element and event names instead of a named
     * AnalyticsEvent.
     */
    fun trackElementClick(eventName: String?, elementName: String?) {
        AnalysisSdk.getService(IdentityManager::class.java)
            ?.track(
                ElementEvent()
                    .withElement(elementName)
                    .withEventName(eventName)
            )
    }


    fun trackSimpleEvent(eventName: String?) {
        AnalysisSdk.getService(IdentityManager::class.java)
            ?.track(SimpleEvent().withEventName(eventName))
    }

    fun trackMutualClick(
        title: String? = null,
        element_content: String? = null,
        mutual_object_id: String? = null,
        attachment_id: String? = null,
    ) {
        AnalysisSdk.getService(IdentityManager::class.java)
            ?.track(
                AnalyticsEvent("mutual_click_template")
                    .put("\$title", title)
                    .put("\$element_content", element_content)
                    .put("mutual_object_id", mutual_object_id)
                    .put("attachment_id", attachment_id)
            )
    }

    fun trackCommonPopupClick(
        title: String?,
        popupType: String?,
        popupButtonContent: String?,
        attachmentId: String?,
        addId: String?,
    ) {
        // Here toString turns a null argument into the text "null", whereas trackMutualClick
        // passes nulls as they are.
        AnalysisSdk.getService(IdentityManager::class.java)?.track(
            AnalyticsEvent("common_popup_click")
                .put("\$title", title.toString())
                .put("popup_type", popupType.toString())
                .put("popup_button_content", popupButtonContent.toString())
                .put("attachment_id", attachmentId.toString())
                .put("add_id", addId.toString())
        )
    }

    fun trackCommonPopupExpose(
        title: String?,
        popupType: String?,
        attachmentId: String?,
        addId: String?,
    ) {
        AnalysisSdk.getService(IdentityManager::class.java)?.track(
            AnalyticsEvent("common_popup_expose")
                .put("\$title", title.toString())
                .put("popup_type", popupType.toString())
                .put("attachment_id", attachmentId.toString())
                .put("add_id", addId.toString())
        )
    }

    /**
     * putInit fills in properties on the new event before it is tracked, and it does not run when
     * the service is missing.
     */
    fun trackCustomEvent(eventName: String?, putInit: AnalyticsEvent.() -> Unit) {
        AnalysisSdk.getService(IdentityManager::class.java)?.apply{
            track(AnalyticsEvent(eventName).apply(putInit))
        }
    }

    fun trackPopupEvent(popupType: String?, putInit: (SimpleEvent.() -> Unit)? = null) {
        AnalysisSdk.getService(IdentityManager::class.java)?.apply {
            track(
                SimpleEvent().also { event ->
                    event.put("popup_type", popupType)
                    // putInit runs after popup_type is set, so it can add properties alongside it.
                    putInit?.invoke(event)
                }
            )
        }
    }

    /**
     * 上一页 title
     */
    fun updateLastTitle(title: String) {
        AnalysisSdk.getService(IdentityManager::class.java)?.updateDataStore {
            // Only a changed title shifts the history. Visiting A then B gives previous A and last
            // B, and reporting B again leaves both unchanged.
            if (it.lastTitle != title) {
                it.previousTitle = it.lastTitle
                it.lastTitle = title
            }
        }
    }
}

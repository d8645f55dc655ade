package tracker

import android.content.Context
import event.AnalyticsEvent

/** An analytics module run by AnalysisSdk: initialized, attached and detached with the SDK config. */
interface AnalyticsTracker {
    fun initialize(context: Context?): Boolean = true
    fun preInitialize(context: Context?) {}
    fun attach(context: Context?) {}
    fun detach() {}
    fun track(event: AnalyticsEvent?) = onEvent(event)
    fun trackEvent(event: AnalyticsEvent?) = track(event)
    fun onEvent(event: AnalyticsEvent?) {}
    fun setGlobalProperties() {}
    fun setServerUrl(url: String) {}
}

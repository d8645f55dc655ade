package tracking

import analytics.IdentityManager
import app.analytics3.AnalysisSdk
import com.daltavia.business.moment.bean.MomentSecondTab
import event.AnalyticsEvent

/** Reports which sub tab of the moment recommend page was picked. */
object MomentTabTracker {
    fun onTabSelected(tab: MomentSecondTab?) {
        tab ?: return
        AnalysisSdk.getService(IdentityManager::class.java)?.trackEvent(
            AnalyticsEvent("app_click").put("\$title", "动态推荐").put("\$element_content", tab.tab_title).put("tab_id", tab.tab_id)
        )
    }
}

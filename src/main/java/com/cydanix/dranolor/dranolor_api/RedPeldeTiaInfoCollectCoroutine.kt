/*
 * Feeds navigationEvent into the collector, and is skipped when the view model or flow is null.
 */
package com.cydanix.dranolor.dranolor_api

/** 订阅红包雨信息 */
internal suspend fun collectRedPeldeTiaInfo(fragment: PublicLiveFragment) {
    fragment.getMViewModel()?.navigationEvent?.collect(RedPeldeTiaInfoCollector(fragment))
}

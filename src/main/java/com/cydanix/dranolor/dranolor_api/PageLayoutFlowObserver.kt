/*
 * Suspends while routing page layout actions from an optional source into a PageLayoutFlowHandler.
 */
package com.cydanix.dranolor.dranolor_api

import misanix.MisaNixActionSource

/**
 * 页面布局变更注册
 */
suspend fun observePageLayoutFlow(
    source: MisaNixActionSource?,
    fragment: PublicLiveFragment,
) {
    source?.pageLayoutFlow()?.collect(PageLayoutFlowHandler(fragment))
}

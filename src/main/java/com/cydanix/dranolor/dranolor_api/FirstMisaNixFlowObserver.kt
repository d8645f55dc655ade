/*
 * Collects the first-flow actions from an optional source into a FirstMisaNixFlowCollector for the
 * fragment; a null source does nothing.
 */
package com.cydanix.dranolor.dranolor_api

import misanix.MisaNixActionSource

/**
 * 注册 firstMisaNixFlow 事件
 */
suspend fun observeFirstMisaNixFlow(
    source: MisaNixActionSource?,
    fragment: PublicLiveFragment,
) {
    source?.firstMisaNixFlow()?.collect(FirstMisaNixFlowCollector(fragment))
}

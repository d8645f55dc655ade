/*
 * Returns only once the flow completes or the calling coroutine is cancelled.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

/**
 * 观察流中的 CpRelation 数据
 * 这个协程会不断地监听流中的数据更新，并在每次更新时将数据传递给对应的处理方法。
 */
suspend fun TabCpSpaceCatFragment.observeCpRelation() {
    mViewModel.cpRelationFlow().collect(CpRelationCollector(this))
}

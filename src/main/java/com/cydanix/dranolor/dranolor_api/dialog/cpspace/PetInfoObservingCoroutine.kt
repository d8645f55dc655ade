/*
 * Pet info, possibly null, goes to SpinePetInfoCollector, which also starts cat-data loading.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

/**
 * 观察流中的 PetInfo 数据
 * 这个协程会不断地监听流中的数据更新，并在每次更新时将数据传递给对应的处理方法。
 */
suspend fun TabCpSpaceCatFragment.observePetInfo() {
    mViewModel.petInfoFlow().collect(SpinePetInfoCollector(this))
}

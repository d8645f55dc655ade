/*
 * Config values go through SpinePetConfigCollector, which uses them to set the fragment's
 * background.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

/**
 * 观察流中的 PetConfig 数据
 * 这个协程会不断地监听流中的数据更新，并在每次更新时将数据传递给对应的处理方法。
 */
suspend fun TabCpSpaceCatFragment.observePetConfig() {
    mViewModel.petConfigFlow().collect(SpinePetConfigCollector(this))
}

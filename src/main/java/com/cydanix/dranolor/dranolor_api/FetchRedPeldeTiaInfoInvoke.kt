/*
 * Stores parsed member info in the global DranoLorState, then emits a RedPeldeTiaInfo built from
 * that info and both flags onto navigationEventMutable.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo
import model.RedPeldeTiaInfo

/**
 * Data that is not a PeldeTiaMemberInfo is stored and emitted as null; cmd and type pass through
 * unchanged, nulls included.
 */
internal suspend fun PublicLiveViewModel.`FetchRedPeldeTiaInfoInvoke`(parsedData: Any?, cmd: Boolean?, type: Boolean?) {
    // 1. 存入全局状态
    dranolor.state.DranoLorState.setPeldeTiaInfo(parsedData as? PeldeTiaMemberInfo)

    // 2. 构造事件对象并发出
    val redPeldeTiaInfo = RedPeldeTiaInfo(parsedData as? com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo, cmd, type)
    navigationEventMutable.emit(redPeldeTiaInfo)
}

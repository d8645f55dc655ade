package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

/** 外层：`{"jh_fishing_double":{...}}` */
@Keep
data class JhFishingDoubleImEnvelope(
    val jh_fishing_double: JhFishingDoubleImBody? = null,
)

/*
 * Groups bands, nameplate entries, privileges and rods. nameplate reuses the privilege type, and
 * every list starts null.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhWealthLevelUnlockRightsConfig : BaseBean() {

    var level_bands: List<JhWealthLevelBand>? = null
    var nameplate: List<JhWealthLevelPrivilege>? = null
    var privileges: List<JhWealthLevelPrivilege>? = null
    var rods: List<JhWealthLevelRod>? = null
}

/*
 * Callback target that receives a loaded room list, which may be null.
 */
package app.family.view

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

interface FamilyListView {
    fun showFamilyList(success: Boolean, rooms: List<DranoLorRoom>?)
}

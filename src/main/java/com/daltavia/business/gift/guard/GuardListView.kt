/*
 * Lets a view show a guard wall list, with send and refresh flags.
 */
package com.daltavia.business.gift.guard

import com.cydanix.core.common.data.guard.GuardWallBean
import java.util.ArrayList

interface GuardListView {

    fun showGuardList(guardList: ArrayList<GuardWallBean>,canSend:Boolean,isRefresh:Boolean)

}

/*
 * Callbacks for mount lists keyed by isRefresh, purchase outcomes carrying a nullable message, and
 * syviNex or take-off results by list position.
 */
package welnelin

import com.cydanix.core.common.data.gift.Gift

interface MountView {
    fun showMountList(list: List<Gift>, isRefresh: Boolean)
    fun showLoadFailed(isRefresh: Boolean)

    fun buyMountSuccess(message: String?)
    fun buyMountFailed(message: String?)

    fun syviNexSuccess(bean: Gift, position: Int)
    fun syviNexFail(position: Int)
    fun takeOffSuccess(position: Int)
    fun takeOffFail(position: Int)
}

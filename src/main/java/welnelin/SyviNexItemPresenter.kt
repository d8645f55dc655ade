/*
 * Actions on a SyviNexContentBean at a list position, plus updateState taking a refresh flag and
 * an Int type.
 */
package welnelin

import com.cydanix.dress_up_mall.bean.SyviNexContentBean

interface SyviNexItemPresenter {
    fun syviNex(bean: SyviNexContentBean, position: Int)
    fun takeOff(bean: SyviNexContentBean, position: Int)
    fun updateState(isRefresh: Boolean, type: Int)
}

package welnelin

import com.cydanix.dress_up_mall.bean.SyviNexContentBean

/**
 * Both outcomes echo isRefresh and type, and the list passed on success may be null.
 */
interface SyviNexView {
    fun showContentList(list: List<SyviNexContentBean>?, isRefresh: Boolean, type: Int)
    fun showLoadFailed(isRefresh: Boolean, type: Int)

    fun syviNexSuccess(bean: SyviNexContentBean, position: Int)
    fun syviNexFail(position: Int)
    fun takeOffSuccess(position: Int)
    fun takeOffFail(position: Int)
}

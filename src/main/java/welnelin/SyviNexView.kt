package welnelin

import com.cydanix.dress_up_mall.bean.SyviNexContentBean

/**
 * Both outcomes echo isRefresh and page, and the list passed on success may be null.
 */
interface SyviNexView {
    fun showContentList(list: List<SyviNexContentBean>?, isRefresh: Boolean, page: Int)
    fun showLoadFailed(isRefresh: Boolean, page: Int)

    fun syviNexSuccess(bean: SyviNexContentBean, position: Int)
    fun syviNexFail(position: Int)
    fun takeOffSuccess(position: Int)
    fun takeOffFail(position: Int)
}

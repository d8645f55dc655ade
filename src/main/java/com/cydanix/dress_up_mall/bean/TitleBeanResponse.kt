/*
 * Wraps a nullable list of gift items from a response.
 */
package com.cydanix.dress_up_mall.bean

import com.daltavia.core.common.bean.BaseBean

class TitleBeanResponse : BaseBean() {
    var item_list: List<SyviNexContentBean>? = null
}

/*
 * A moment with description text, a mutable image list that starts empty, and a count that starts
 * at 0 and is set on its own, not taken from the list size.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

import java.util.ArrayList

class NewMoment: BaseBean() {

    /**
     * 照片描述
     */
    var content: String? = ""
    /**
     * 照片
     */
    var image = ArrayList<MomentImage>()

    /**
     * 对外暴露输出个数
     */
    var count: Int = 0
}

/*
 * Tag bean with a numeric id and nullable title, icon and background strings.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

class MemberNewTag : BaseBean(){
    var id:Int = 0
    var title : String? = null
    var icon:String? = null
    var background:String? = null
}

/*
 * Groups matched rooms with a come_from value and next_try, a nullable flag starting false.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

import java.util.List

class MatchResultWrapper : BaseBean() {
    var come_from : String?= null
    var rooms: List<MatchResultBean>? = null
    var next_try: Boolean? = false
}

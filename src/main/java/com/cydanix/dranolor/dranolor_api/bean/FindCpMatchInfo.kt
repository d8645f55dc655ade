/*
 * Pairs the current match attempt number with the total attempt count.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

//寻找CP，第N次匹配解散倒计时
class FindCpMatchInfo :BaseBean(){
    var match_times: Int = 0
    var total_times: Int = 0
}

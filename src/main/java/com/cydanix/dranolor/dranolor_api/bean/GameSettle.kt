/*
 * Holds the current score, the round count and the current target score as nullable Ints.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class GameSettle:BaseBean(){
    var cur_scores:Int?=null
    var rounds:Int?=null
    var cur_target_scores:Int?=null
}

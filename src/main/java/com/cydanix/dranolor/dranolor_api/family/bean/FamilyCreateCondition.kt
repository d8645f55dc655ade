/*
 * Bundles the checks for creating a family. Each nested condition class has an is_pass flag that
 * starts false, plus description text or numeric progress values. The outer class holds one
 * nullable reference per condition, along with a description string and a league. A condition left
 * null stays null, so callers must treat a missing check differently from a failed one.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.cydanix.feature.common.bean.bean.dranolor.FamilyLeague
import com.daltavia.core.common.bean.BaseBean

class FamilyCreateCondition : BaseBean() {
    var cond_join: CondJoin? = null
    var cond_game: CondGame? = null
    var cond_live: CondLive? = null
    var cond_garden: CondGarden? = null
    var cond_pay: CondPay? = null
    var descriptions: String? = null
    var league:FamilyLeague? = null
    var cond_grade: CondGrade? = null
    var cond_risk:CondRisk? = null

    class CondJoin : BaseBean(){
        var is_pass = false
        var desc: String? = null
    }

    /**
     * Pairs a current value with a needed value, so progress reads as cur_ct_val against
     * need_ct_val, for example 30 of 50.
     */
    class CondGame: BaseBean() {
        var cur_ct_val: Int = 0
        var is_pass = false
        var need_ct_val: Int = 0
        var desc: String? = null
    }

    class CondLive: BaseBean() {
        var is_pass = false
        var desc: String? = null
        var need_val: Int = 0
        var cur_val: Int = 0
    }

    class CondGarden: BaseBean() {
        var is_pass = false
        var desc: String? = null
        var money: Int = 0
    }

    /**
     * Has no desc field, only the flag and the two rose amounts.
     */
    class CondPay: BaseBean() {
        var is_pass = false
        var need_rose: Int = 0
        var total_rose: Int = 0
    }

    class CondRisk: BaseBean() {
        var is_pass = false
        var desc: String? = null
    }

    class CondGrade: BaseBean() {
        var is_pass = false
        var cur_grade: Int = 0
        var desc: String? = null
    }
}

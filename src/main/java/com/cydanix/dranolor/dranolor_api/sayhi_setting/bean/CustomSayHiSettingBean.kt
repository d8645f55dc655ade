/*
 * Holds the preset and custom greeting lists for each sex and picks one by category and sex.
 */
package com.cydanix.dranolor.dranolor_api.sayhi_setting.bean

import com.daltavia.core.common.bean.BaseBean

class CustomSayHiSettingBean : BaseBean() {
    var say_hi_female: CustomSayHiRateListBean? = null
    var say_hi_male: CustomSayHiRateListBean? = null
    var custom_male: CustomSayHiRateListBean? = null
    var custom_female: CustomSayHiRateListBean? = null
    /**
     * Category 2 selects the custom lists and any other value selects the say_hi lists. Sex 1
     * returns the female list and any other value the male one, so category 2 with sex 1 gives
     * custom_female's msg_record. A null argument or a missing list yields null.
     */
    fun findListByCategoryAndSex(category: Int?, sex: Int?): List<CustomSayHiItemBean>? {
        return if (category == null || sex == null) {
            null
        } else {
            val maleList: List<CustomSayHiItemBean>? = if (category == 2) custom_male?.msg_record else say_hi_male?.msg_record
            val femaleList: List<CustomSayHiItemBean>? = if (category == 2) custom_female?.msg_record else say_hi_female?.msg_record
            if (sex == 1) {
                femaleList
            } else {
                maleList
            }
        }
    }
}

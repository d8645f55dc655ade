/*
 * Reads gift settings stored as a JSON string in preferences and turns them into this bean, with
 * nullable fields for panel style values, new-relation gift lists and a product paid flag.
 */
package com.daltavia.business.gift.common.configuration

import com.daltavia.core.common.bean.BaseBean
import app.kit.JsonUtils
import prefs.PrefsHolder

/**
 * 礼物 处理相关的配置文件
 */

class GiftConfiguration : BaseBean() {

    companion object ConfigLoader {

        private const val PREF_KEY_V3CONFIGURATION = "v3configuration"


        /**
         *
         * 取本地配置
         */
        fun load(): GiftConfiguration {
            // A missing stored value is replaced by an empty JSON object before parsing.
            val localConfig = PrefsHolder.prefs().getString(PREF_KEY_V3CONFIGURATION) ?: "{}"

            // If parsing gives null, a new bean is returned instead, with all three fields null.
            return JsonUtils.fromJson(localConfig, GiftConfiguration::class.java) ?: GiftConfiguration()
        }
    }

    /**
     * 礼物面板样式测试
     */
    var gift_panel_style_test: ArrayList<Int>? = null

    /**
     * 新人送给之类处理
     */
    var new_relation_gifts: NewRelationGifts? = null

    var product_config: ProductConfig? = null


    class ProductConfig : BaseBean() {
        var paid: Boolean = false
    }

    class NewRelationGifts : BaseBean() {
        var white_list: ArrayList<String>? = null
        var member_id_suffix: ArrayList<Int>? = null
    }

}

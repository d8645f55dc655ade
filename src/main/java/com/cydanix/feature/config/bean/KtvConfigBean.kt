/*
 * Collects KTV settings: a switch that is off by default, lists of tab names, share titles and
 * KtvTag entries, a gift id, and two URL strings. Every nullable field starts null.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class KtvConfigBean: BaseBean() {
    var applause_gift_id:Int?=null
    var copyright_tab_names:List<String>?=null
    var custom_tags:List<KtvTag>?=null
    var ktv_bg_effect_url_new:String?=null
    var ktv_share_titles:List<String>?=null
    var ktv_switch:Boolean=false
    var ktv_week_rank_link:String?=null

}

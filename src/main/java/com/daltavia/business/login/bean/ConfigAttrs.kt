/*
 * Groups eleven nullable string-to-string maps, one per profile attribute such as blood type or
 * salary, into one bean that extends BaseBean.
 */
package com.daltavia.business.login.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * @Type ConfigAttrs
 *
 * @Desc 用户资料配置索引
 */
class ConfigAttrs : BaseBean() {

    /**
     * Every map starts null, so a reader must handle a missing attribute table as well as a
     * missing key.
     */
    var blood_type: Map<String, String>? = null     //血型
    var drinking: Map<String, String>? = null       //饮酒
    var smoking: Map<String, String>? = null        //抽烟
    var living_condition: Map<String, String>? = null       //婚房情况
    var live_with_parent: Map<String, String>? = null       //父母同住情况
    var need_baby: Map<String, String>? = null      //是否要宝宝
    var salary: Map<String, String>? = null         //月薪
    var profession: Map<String, String>? = null     //职业
    var marriage: Map<String, String>? = null       //情感状态
    var education: Map<String, String>? = null      //学历
    var two_place_love: Map<String, String>? = null     //是否可接受异地恋
}

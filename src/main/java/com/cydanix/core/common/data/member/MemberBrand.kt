/*
 * Bean describing a brand and the member behind it, plus how they relate; its only logic is the
 * decorate getter.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/**
 * 男人的品牌模型
 */
class MemberBrand : BaseBean() {

    /**
     * 用户id
     */
    var member_id: String? = null

    /**
     * 真实昵称
     */
    var nickname: String? = null

    /**
     * 真实头像
     */
    var avatar: String? = null

    /**
     * 品牌名称
     */
    var name: String? = null

    enum class BrandRelation {
        GUARDIAN,

        SWEETHEART
    }

    /**
     * 品牌和男神的关系 守护者和甜心
     */
    var source: BrandRelation? = null

    /**
     * 装扮
     */
    val decorate: String? = null
        get() {
            // Null and empty both return an empty string, so readers never get null.
            if (field.isNullOrEmpty()) {
                return ""
            }
            return field
        }

    /**
     * 动画名称字段
     */
    var svga_name: String? = null

    /**
     * 是否是守护天使的品牌，守护天使的品牌展示规则稍有不同，不需要打招呼按钮
     */
    var guardian_angel: Boolean = false
}

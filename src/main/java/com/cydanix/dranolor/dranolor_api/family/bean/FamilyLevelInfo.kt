/*
 * Describes a family's level progress, its member limit and its per-role caps. A lookup helper
 * turns a role number into its map key.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

class FamilyLevelInfo : BaseBean() {
    /** 当前等级 */
    var current_level: Int = 0
    /** 下一等级 */
    var next_level: Int = 0
    /** 当前活跃度 */
    var current_liveness: Long = 0
    /** 下一等级活跃度 */
    var next_liveness: Long = 0
    /** 家族房间成员上限 */
    var member_limit: Int = 0
    /** 是否已满级 */
    var is_max_level: Boolean = false
    /** 配置版本 */
    var config_revision: String? = null
    /** 是否自动升级 */
    var auto_upgrade: Boolean = true

    /** 各家族职位上限 */
    var role_limits: Map<String, Int>? = null

    /**
     * Reads role_limits by the role's decimal string, so role 3 reads key "3". A null map or a
     * missing key gives 0.
     */
    fun roleLimit(role: Int) = run {
        role_limits?.get(role.toString()) ?: 0
    }
}

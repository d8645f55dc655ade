package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/**
 * 金花成长任务弹框数据
 */
class JhGrowthTaskCardResult : BaseBean() {
    /** 是否展示弹框 */
    var show: Boolean = false

    /** 当前任务数据 */
    var growth_task: JhGrowthTask? = null

    /** 成长机制说明文案 */
    var growth_rule: String? = null
}

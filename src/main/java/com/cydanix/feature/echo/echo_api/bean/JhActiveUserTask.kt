/*
 * Holds one task's weekly sign-in count and rewards, step, id, name and status; Int fields default
 * to zero.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

import java.util.ArrayList

class JhActiveUserTask : BaseBean() {
    var week_sign_times: Int = 0

    var week_sign_rewards: ArrayList<JhWeekSignReward>? = null

    var progress_step: Int = 0

    var task_id: Int = 0

    var task_name: String? = null

    var task_status: Int = 0

}

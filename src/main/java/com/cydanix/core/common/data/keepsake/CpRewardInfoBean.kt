/*
 * Reward holder declaring no fields; only BaseBean's members apply.
 */
package com.cydanix.core.common.data.keepsake

import com.daltavia.core.common.bean.BaseBean

class CpRewardInfoBean : BaseBean()

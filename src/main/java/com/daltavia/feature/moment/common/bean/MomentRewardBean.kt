package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** The reward promoted for publishing a moment (moment/v1/moments/moment_award_promote). */
class MomentRewardBean : BaseBean()

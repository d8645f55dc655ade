package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** The member's recent moods (moment/v1/moments/get_recent_moods). */
class MomentRecentMoodWrapper : BaseBean()

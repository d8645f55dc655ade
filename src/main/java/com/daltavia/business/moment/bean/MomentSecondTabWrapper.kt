package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** The sub tabs of the recommended moments page (moment/v1/moments/second_tab_list). */
class MomentSecondTabWrapper : BaseBean()

package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

/** An image template of the moment publisher (the "image_list" of the template list). */
class MomentTreeTemplate : BaseBean()

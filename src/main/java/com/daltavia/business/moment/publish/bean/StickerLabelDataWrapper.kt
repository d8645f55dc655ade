package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

/** The sticker labels the publisher offers (moment/v1/moments/moment_sticker_list). */
class StickerLabelDataWrapper : BaseBean()

package com.daltavia.business.gift.common.bean

import com.daltavia.core.common.bean.BaseBean

/** A gift resource to download: the gift it belongs to and the file's address. */
class GiftResCompatDownloadBean(var gift_id: String? = null, var url: String? = null) : BaseBean()

package com.daltavia.business.moment.publish.ui.publish.bean

import com.daltavia.core.common.bean.BaseBean

/** The saved publish draft (PublishStorageCache); [videoPath] is the draft's local video file. */
class PublishStorageBean : BaseBean() {
    var videoPath: String? = null
}

/*
 * Holds four upload flags, each false by default. Their setters are private and the class never
 * assigns them, so code outside it can only read the values.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class LogUploadSwitchConfigBean : BaseBean() {

    /**
     * cocos日志
     */
    var is_upload_cocos : Boolean = false
        private set

    /**
     * 数据库日志
     */
    var is_upload_db : Boolean = false
        private set

    /**
     * zego日志
     */
    var is_upload_zego : Boolean = false
        private set
    /**
     * sud日志
     */
    var is_upload_sud : Boolean = false
        private set

}

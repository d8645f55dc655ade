/*
 * Holds a nullable show flag and page URL, both null until set, so an unset flag is null rather
 * than false.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class HostCertification : BaseBean() {

    var is_show: Boolean? = null
    var h5_url: String? = null
}

/*
 * Pairs an app_id with one alternative web domain name, both nullable and null by default.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class H5DomainConfig : BaseBean() {

    var app_id: String? = null
    var h5_alternative_domain_name: String? = null
}

/*
 * Holds a location as coordinates that default to 0.0, nullable address parts from country down to
 * street, and two boolean flags.
 */
package com.daltavia.business.login.bean

import com.daltavia.core.common.bean.BaseBean

class ClientLocation : BaseBean() {

    var latitude = 0.0
    var longitude = 0.0
    var country: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var street: String? = null
    var refresh = false
    var distance: String? = null
    var hide = false
}

/*
 * A selectable option; as a data class, selected also takes part in equals and hashCode.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

data class ConveneOption (

    var option : String? = null,

    var selected: Boolean = false

    ): BaseBean()

/*
 * A convene level label paired with whether it is currently selected.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

data class ConveneLevelBean(var level: String, var selected: Boolean) : BaseBean()

/*
 * Carries no fields of its own beyond what BaseBean declares.
 */
package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

class LocationBean : BaseBean()

/*
 * Pairs two nullable intimacy relations; data class equality and copy cover both.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

data class IntimacyRelationViewData(var relation1: PersonsIntimacyRelation?, var relation2: PersonsIntimacyRelation?) : BaseBean()

/*
 * Declares nothing beyond BaseBean; it only names the response type.
 */
package com.cydanix.member.info.bean

import com.daltavia.core.common.bean.BaseBean

class RemoveRelationResult : BaseBean()

/*
 * Wraps one nullable conversation id as a data class with value equality.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

data class PublicLiveChatId(var conversation_id: String?) : BaseBean()

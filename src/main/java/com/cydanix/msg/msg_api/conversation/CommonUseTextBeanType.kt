/*
 * Wraps CommonUseTextBean in a Gson TypeToken so its runtime Type can be passed on.
 */
package com.cydanix.msg.msg_api.conversation

import com.google.gson.reflect.TypeToken
import com.cydanix.msg.msg_common.bean.CommonUseTextBean

class CommonUseTextBeanType: TypeToken <CommonUseTextBean>()

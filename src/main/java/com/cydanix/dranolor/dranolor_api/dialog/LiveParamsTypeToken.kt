/*
 * Subclasses TypeToken so that getType() reports the LiveParamsBean type for injection lookups.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.google.gson.reflect.TypeToken
import com.cydanix.core.common.data.live.LiveParamsBean

class LiveParamsTypeToken : TypeToken<LiveParamsBean>()

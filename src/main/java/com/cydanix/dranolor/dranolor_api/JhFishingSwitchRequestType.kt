/*
 * Gson type token that carries JhFishingSwitchRequestMsg's full type for parsing.
 */
package com.cydanix.dranolor.dranolor_api

import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingSwitchRequestMsg

internal class JhFishingSwitchRequestType : TypeToken<JhFishingSwitchRequestMsg>()

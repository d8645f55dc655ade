/*
 * Gson type token that carries GameSummonStateMsg's full type for parsing.
 */
package com.cydanix.dranolor.dranolor_api

import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.bean.GameSummonStateMsg

internal class GameSummonStateType : TypeToken<GameSummonStateMsg>()

/*
 * Captures JhFishingRareFloat as a Gson TypeToken so reflective JSON conversion can use it.
 */
package com.cydanix.home

import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRareFloat

class FishingRareFloatType : TypeToken<JhFishingRareFloat>()

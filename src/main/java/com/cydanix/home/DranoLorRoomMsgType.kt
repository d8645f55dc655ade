/*
 * Captures DranoLorRoomMsg as a Gson reflective Type for JSON decoding.
 */
package com.cydanix.home

import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

class DranoLorRoomMsgType : TypeToken<DranoLorRoomMsg>()

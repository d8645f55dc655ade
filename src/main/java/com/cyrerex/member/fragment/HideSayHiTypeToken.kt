/*
 * Subclasses Gson TypeToken to capture Boolean, read through its type property.
 */
package com.cyrerex.member.fragment

import com.google.gson.reflect.TypeToken

class HideSayHiTypeToken : TypeToken<Boolean>()

/*
 * Subclasses Gson TypeToken to capture Int, read through its type property.
 */
package com.cyrerex.member.fragment

import com.google.gson.reflect.TypeToken

class TabPositionTypeToken : TypeToken<Int>()

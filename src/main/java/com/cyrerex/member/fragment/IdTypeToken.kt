/*
 * Subclasses Gson TypeToken to capture String, read through its type property.
 */
package com.cyrerex.member.fragment

import com.google.gson.reflect.TypeToken

class IdTypeToken : TypeToken<String>()

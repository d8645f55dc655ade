/*
 * Keeps the HashMap<Int, String> type at runtime for Gson deserialization.
 */
package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken

internal class IntStringMapTypeToken : TypeToken<HashMap<Int, String>>()

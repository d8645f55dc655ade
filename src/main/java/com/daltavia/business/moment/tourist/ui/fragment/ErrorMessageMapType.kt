/*
 * Gson TypeToken subclass that keeps the HashMap<Int, String> type for deserialization.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import com.google.gson.reflect.TypeToken

class ErrorMessageMapType : TypeToken<HashMap<Int, String>>()

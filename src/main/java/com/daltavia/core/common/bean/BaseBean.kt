package com.daltavia.core.common.bean

import com.google.gson.Gson
import java.io.Serializable

/**
 * Base of the app's Gson beans: Serializable so beans travel in Bundles and Intents, and
 * toString() gives the bean's JSON (callers store it and read it back with fromJson).
 */
open class BaseBean : Serializable {
    override fun toString(): String = Gson().toJson(this)
}

/*
 * Gson type token for a nullable String, used when injecting moment_id.
 */
package com.daltavia.business.moment.tourist.ui.activity

import com.google.gson.reflect.TypeToken

internal class MomentIdTypeToken : TypeToken<String?>()

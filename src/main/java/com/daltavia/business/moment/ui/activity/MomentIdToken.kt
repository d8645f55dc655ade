/*
 * Gson type token that captures the String type for the routed "moment_id" argument.
 */
package com.daltavia.business.moment.ui.activity

import com.google.gson.reflect.TypeToken

class MomentIdToken : TypeToken<String>()

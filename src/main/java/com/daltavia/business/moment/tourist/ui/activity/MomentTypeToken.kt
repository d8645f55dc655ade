/*
 * Gson type token for a nullable Moment, used when injecting moment.
 */
package com.daltavia.business.moment.tourist.ui.activity

import com.google.gson.reflect.TypeToken
import com.daltavia.feature.moment.common.bean.Moment

internal class MomentTypeToken : TypeToken<Moment?>()

/*
 * Gson type token that captures the Moment type for the routed "moment" argument.
 */
package com.daltavia.business.moment.ui.activity

import com.google.gson.reflect.TypeToken
import com.daltavia.feature.moment.common.bean.Moment

class MomentToken : TypeToken<Moment>()

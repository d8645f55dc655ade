/*
 * Gson type token for a nullable ReplyNotification.MetaType, used when injecting meta_type.
 */
package com.daltavia.business.moment.tourist.ui.activity

import com.google.gson.reflect.TypeToken
import com.daltavia.business.moment.bean.ReplyNotification

internal class MetaTypeTypeToken : TypeToken<ReplyNotification.MetaType?>()

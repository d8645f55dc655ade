/*
 * Gson type token that captures ReplyNotification.MetaType for the routed "meta_type" argument.
 */
package com.daltavia.business.moment.ui.activity

import com.google.gson.reflect.TypeToken
import com.daltavia.business.moment.bean.ReplyNotification

class MetaTypeToken : TypeToken<ReplyNotification.MetaType>()

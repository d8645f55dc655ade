/*
 * Gson type token for a nullable Int, used when injecting container_status_color.
 */
package com.daltavia.business.moment.tourist.ui.activity

import com.google.gson.reflect.TypeToken

internal class ContainerStatusColorTypeToken : TypeToken<Int?>()

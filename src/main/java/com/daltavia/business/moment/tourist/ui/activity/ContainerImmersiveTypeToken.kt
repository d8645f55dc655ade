/*
 * Gson type token for a nullable Boolean, used when injecting container_immersive.
 */
package com.daltavia.business.moment.tourist.ui.activity

import com.google.gson.reflect.TypeToken

internal class ContainerImmersiveTypeToken : TypeToken<Boolean?>()

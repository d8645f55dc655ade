/*
 * Gson type token for a nullable Int, used when injecting img_position.
 */
package com.daltavia.business.moment.tourist.ui.activity

import com.google.gson.reflect.TypeToken

internal class ImgPositionTypeToken : TypeToken<Int?>()

/*
 * Gson type token that captures the Int type for the "img_position" argument.
 */
package com.daltavia.business.moment.ui.activity

import com.google.gson.reflect.TypeToken

class ImgPositionToken : TypeToken<Int>()

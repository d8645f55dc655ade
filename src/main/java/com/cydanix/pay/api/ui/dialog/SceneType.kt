/*
 * Captures String as a Gson runtime Type for the scene injection lookup.
 */
package com.cydanix.pay.api.ui.dialog

import com.google.gson.reflect.TypeToken

public class SceneType: TypeToken<String>()

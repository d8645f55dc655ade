/*
 * Subclassing Gson's TypeToken keeps String as a runtime type for the "scene" lookup.
 */
package com.cydanix.pay.api.ui.rose

import com.google.gson.reflect.TypeToken

class SceneTypeToken : TypeToken<String>()

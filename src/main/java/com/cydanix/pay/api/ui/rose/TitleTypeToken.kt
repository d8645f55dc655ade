/*
 * Subclassing Gson's TypeToken keeps String as a runtime type for the "title" lookup.
 */
package com.cydanix.pay.api.ui.rose

import com.google.gson.reflect.TypeToken

class TitleTypeToken : TypeToken<String>()

/*
 * Captures String as a Gson runtime Type for the tip injection lookup.
 */
package com.cydanix.pay.api.ui.dialog

import com.google.gson.reflect.TypeToken

public class TipType: TypeToken<String>()

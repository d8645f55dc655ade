package com.cydanix.dranolor.dranolor_api.view

import android.content.Context

/** The second app variant's live-room push banner. */
class DranoLorTopFloatViewTie(context: Context) : DranoLorTopFloatView(context)

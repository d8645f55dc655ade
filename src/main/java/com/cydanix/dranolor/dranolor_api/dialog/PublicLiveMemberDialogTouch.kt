package com.cydanix.dranolor.dranolor_api.dialog

import android.view.MotionEvent
import android.view.View

/** A touch on the card's gift list acts on the gift wall row around it. */
fun onCardTouch(dialog: PublicLiveMemberDialog, v: View, event: MotionEvent): Boolean = dialog.initViewTouch(v, event)

package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The double game dialog's countdown; its time is shown as text. */
class CommonCountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)

package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The moment detail card's content column. */
class CustomLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)

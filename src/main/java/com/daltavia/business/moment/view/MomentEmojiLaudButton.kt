package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The emoji like button of a moment detail card's footer (beside [MomentNewLaudButton]). */
class MomentEmojiLaudButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)

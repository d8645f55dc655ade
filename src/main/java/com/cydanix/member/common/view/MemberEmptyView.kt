package com.cydanix.member.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The member pages' empty/error area; the page fills it and shows or hides it. */
class MemberEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)

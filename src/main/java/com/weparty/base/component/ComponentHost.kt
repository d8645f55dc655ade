package com.weparty.base.component

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/** What a component lives in: the page that owns it (its lifecycle and view models) and that page's context. */
class ComponentHost(val owner: LifecycleOwner, val context: Context) {
    fun lifecycleOwner(): LifecycleOwner = owner
}

package com.daltavia.business.moment.publish.util

/** Shared holders of the publish pages: [paths] are the colour strings ("#RRGGBB") the emoji rows are tinted from. */
object Container {
    val paths = ArrayList<String>()
}

package com.daltavia.core.uikit.containers

/** A screen container: [setOnBackListener] makes back run the listener instead of leaving. */
interface AutoTrackContainer {
    fun setOnBackListener(listener: () -> Unit)
}

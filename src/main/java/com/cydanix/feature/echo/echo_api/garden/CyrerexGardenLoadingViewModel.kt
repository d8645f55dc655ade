package com.cydanix.feature.echo.echo_api.garden

import androidx.lifecycle.ViewModel
import garden.bundle.ProgressMode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Activity-scoped garden game loading events: the game fragments send them, the activity shows
 * them. Nothing is replayed, so an event sent while nobody collects is dropped.
 */
class CyrerexGardenLoadingViewModel : ViewModel() {
    private val events = MutableSharedFlow<ProgressMode>(extraBufferCapacity = 16)
    val event: SharedFlow<ProgressMode> get() = events

    fun dispatch(mode: ProgressMode) {
        events.tryEmit(mode)
    }

    fun setProgressMode(mode: ProgressMode) = dispatch(mode)
}

package com.cydanix.feature.echo.echo_api.garden

import androidx.lifecycle.ViewModel
import garden.bundle.ProgressMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Activity-scoped garden game loading state: the game fragments set it, the activity shows it. */
class CyrerexGardenLoadingViewModel : ViewModel() {
    private val state = MutableStateFlow<ProgressMode>(ProgressMode.Hide)
    val event: StateFlow<ProgressMode> get() = state

    fun dispatch(mode: ProgressMode) {
        state.value = mode
    }

    fun setProgressMode(mode: ProgressMode) = dispatch(mode)
}

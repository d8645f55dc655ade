package com.weparty.base.component

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * A piece of a page with its own lifecycle: created on [attach], given its view [V] by [bindView],
 * destroyed by [detach] or when the host's owner is destroyed (which cancels [scope]).
 */
abstract class ViewModelComponent<V, VM> : LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry

    lateinit var host: ComponentHost
        private set
    var view: V? = null
        private set
    val scope: CoroutineScope get() = lifecycleScope

    open fun attach(host: ComponentHost) {
        this.host = host
        registry.currentState = Lifecycle.State.CREATED
        onCreate()
        host.owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) detach()
        })
    }

    /** A new view replaces the old one (whose onDestroyView runs first); null only drops it. */
    fun bindView(view: V?) {
        if (this.view != null) onDestroyView()
        this.view = view
        if (view != null) onCreateView()
    }

    fun detach() {
        if (!registry.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        if (view != null) onDestroyView()
        view = null
        onDestroy()
        registry.currentState = Lifecycle.State.DESTROYED
    }

    open fun onCreate() {}
    open fun onCreateView() {}
    open fun onDestroyView() {}
    open fun onDestroy() {}
}

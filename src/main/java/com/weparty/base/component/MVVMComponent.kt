package com.weparty.base.component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.ParameterizedType

/**
 * A component bound to a view binding [B], with a view model [VM] kept in the host page's store
 * (components of one page share it). When the binding comes: initView, initData, onViewCreated.
 */
abstract class MVVMComponent<B, D, VM : ViewModel> : ViewModelComponent<B, VM>() {
    private var viewModel: VM? = null

    @get:JvmName("bindingValue")
    val binding: B? get() = view
    fun getBinding(): B? = view

    @get:JvmName("componentScopeValue")
    val componentScope: CoroutineScope get() = lifecycleScope
    fun getComponentScope(): CoroutineScope = lifecycleScope

    @Suppress("UNCHECKED_CAST")
    fun getViewModel(): VM = viewModel ?: ViewModelProvider(host.owner as ViewModelStoreOwner)[
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[2] as Class<VM>
    ].also { viewModel = it }

    override fun onCreateView() {
        super.onCreateView()
        initView()
        initData()
        onViewCreated()
    }

    open fun initView() {}
    open fun initData() {}
    open fun onViewCreated() {}
}

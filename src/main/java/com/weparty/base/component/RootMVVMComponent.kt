package com.weparty.base.component

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * The top component of a page [H]: [attach] creates it, has it add its children
 * (onBuildChildComponent) and, with the page as its view, bind them (onBindChildComponents).
 * Its children go with it.
 */
abstract class RootMVVMComponent<H : Fragment, D, VM : ViewModel> : MVVMComponent<H, D, VM>() {
    private val children = mutableListOf<ViewModelComponent<*, *>>()

    fun attach(page: H) {
        attach(ComponentHost(page, page.requireContext()))
        onBuildChildComponent()
        bindView(page)
    }

    fun host(): H? = view
    fun componentContext(): ComponentHost = host

    fun addChildComponent(child: ViewModelComponent<*, *>) {
        children += child
        child.attach(host)
    }

    override fun onCreateView() {
        super.onCreateView()
        onBindChildComponents()
    }

    override fun onDestroy() {
        children.forEach { it.detach() }
        children.clear()
        super.onDestroy()
    }

    open fun onBuildChildComponent() {}
    open fun onBindChildComponents() {}
}

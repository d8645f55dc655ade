/*
 * Base for components that join a ComponentContext on attach, registering under their canonical
 * class name and, when set, their tag; a tag assigned after attach is registered right away.
 */
package ui.component.base

import exception.ComponentException
import ui.component.context.ComponentContext
import ui.component.lifecycle.LifecycleComponent

/**
 * 组件基类，挂载到ComponentContext后按类名和tag进行注册
 */
abstract class BaseComponent : LifecycleComponent {

    lateinit var componentContext: ComponentContext

    open var tag: String? = null
        set(value) {
            // Assigning null throws ComponentException, so the property can hold null only before
            // its first assignment.
            field = value ?: throw ComponentException("tag不能为null")
            // 已挂载时立即按tag注册
            if (this::componentContext.isInitialized) {
                componentContext.registerTag(value, this)
            }
        }

    open fun attach(componentContext: ComponentContext) {
        // Stored first so that a later tag assignment sees the context as initialized and
        // registers immediately.
        this.componentContext = componentContext
        // 注册自身到ComponentContext内部
        componentContext.registerComponent(this)
        tag?.let { componentContext.registerTag(it, this) }
    }

    /**
     * 可由子类重写，默认不做任何处理
     */
    open fun onAttach(componentContext: ComponentContext) {
    }

    /**
     * 实现生命周期
     */

    fun callOnCreate() {
        LifecycleComponent.LifecycleHooks.onCreate(this)
    }

    fun callOnStart() {
        LifecycleComponent.LifecycleHooks.onStart(this)
    }

    fun callOnResume() {
        LifecycleComponent.LifecycleHooks.onResume(this)
    }

    fun callOnDestroy() {
        LifecycleComponent.LifecycleHooks.onDestroy(this)
    }

}

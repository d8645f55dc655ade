/*
 * Holds the Android context, lifecycle owner and root component shared by attached components, and
 * keeps two lookup maps, one by canonical class name and one by tag. Components add themselves
 * through registerComponent and registerTag and are found again with getComponent and
 * getComponentByTag.
 */
package ui.component.context

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import exception.ComponentException
import ui.component.api.Component

/**
 * 持有状态
 */

open class ComponentContext(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val rootComponent: Component,
    var config: Config = Config()
) {
    val lifecycle: Lifecycle = lifecycleOwner.lifecycle

    class Config(
        map: MutableMap<String, Any?> = mutableMapOf()
    )

    private val tagComponents: MutableMap<String, Component> = mutableMapOf()
    /**
     * Keyed by canonical class name, so a second instance of the same class replaces the first
     * without error.
     */
    private val canonicalComponents: MutableMap<String, Component> = mutableMapOf()

    @Suppress("UNCHECKED_CAST")
    fun <COM : Component> getComponent(clazz: Class<COM>): COM? {
        val name = clazz.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be Component")
        return canonicalComponents[name] as COM?
    }

    @Suppress("UNCHECKED_CAST")
    fun <COM : Component> getComponentByTag(tag: String?): COM? {
        if (tag == null) {
            return null
        }
        return tagComponents[tag] as COM?
    }

    fun registerComponent(component: Component) {

        val canonicalName = component.javaClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be Component")
        canonicalComponents[canonicalName] = component

    }

    /**
     * 注册一个组件
     */
    fun registerTag(
        tag: String,
        component: Component
    ) {
        val old = tagComponents[tag]
        if (old != null)
            // Tags must be unique per context; a tag already present throws rather than overwrite
            // the earlier component.
            throw ComponentException("repetitive tag error,tag: $tag is used by $old")
        tagComponents[tag] = component
    }

}

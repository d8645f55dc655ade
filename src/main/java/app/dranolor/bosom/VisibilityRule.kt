/*
 * An added, bound, non-leaving item is visible if it is preloaded and displaying, or not preloaded
 * and visible.
 */
package app.dranolor.bosom

object VisibilityRule {
    fun isVisible(
        added: Boolean,
        leaving: Boolean,
        bound: Boolean,
        preload: Boolean,
        displaying: Boolean,
        visible: Boolean
    ): Boolean = added && !leaving && bound && (preload && displaying || !preload && visible)
}

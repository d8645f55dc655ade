/*
 * Holds a mutable list of ApiClient instances that can be emptied.
 */
package app.session

/**
 *@Classname InspectorRegistry
 */
class InspectorRegistry {
    val tag: String = javaClass.simpleName

    val inspectors = ArrayList<ApiClient>()

    fun clear() {
        inspectors.clear()
    }
}

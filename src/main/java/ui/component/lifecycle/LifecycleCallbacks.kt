/*
 * Callbacks for each lifecycle stage, from creation to destruction.
 */
package ui.component.lifecycle

interface LifecycleCallbacks {
    fun onCreate()
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
}

/*
 * A callback interface that reports a boolean toggle change through one onChanged method.
 */
package app.moment.callback

interface ToggleListener {

    fun onChanged(flag: Boolean)
}

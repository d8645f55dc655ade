/*
 * A callback interface that reports a boolean flag change through one onChanged method.
 */
package app.moment.callback

interface FlagListener {

    fun onChanged(flag: Boolean)
}

/*
 * Holds a single nullable on/off flag with three states: true, false or null.
 */
package game.action

data class SudActionSelfHeadphone(val isOn: Boolean?)

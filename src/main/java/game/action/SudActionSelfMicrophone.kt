/*
 * Same shape as the headphone action: one nullable Boolean on/off flag.
 */
package game.action

data class SudActionSelfMicrophone(val isOn: Boolean?)

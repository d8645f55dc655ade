/*
 * Action event carrying a single game-load flag.
 */
package web.center.action

data class MisaNixActionGameLoad(val isLoad: Boolean)

/*
 * Wraps a nullable Android View in a value-compared data class.
 */
package game.action

import android.view.View

data class SudActionGameViewAttach(val view: View?)

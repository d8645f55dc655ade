/*
 * Shared callback that does nothing, used by both confirm dialogs for their cancel buttons.
 */
package com.quararo.game.game_redpackage.ui

object NoopAction : () -> Unit {
    override fun invoke() {}
}

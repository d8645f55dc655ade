/*
 * Holds one shared MainScope that game code launches coroutines on.
 */
package app.elnevex

import kotlinx.coroutines.MainScope

object GameScopes {
 val globalScope = MainScope()
}

/*
 * Gives subclasses a replaceable coroutine scope, defaulting to GameScopes.globalScope.
 */
package app.engine

import app.elnevex.GameScopes

abstract class ScopeHolder {
    var scope = GameScopes.globalScope
}

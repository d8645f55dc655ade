/*
 * Keeps one process-wide provider; null until GameEngineRegistry.setDranoLorProvider assigns it.
 */
package app.provider

import app.engine.DranoLorProvider

/**
 * Holder for DranoLorProvider
 */
object DranoLorProviderHolder {
    var dranoLorProvider: DranoLorProvider? = null
}

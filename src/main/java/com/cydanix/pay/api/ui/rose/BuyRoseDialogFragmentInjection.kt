/*
 * Copies the "title" and "scene" values from an Injector into a BuyRoseDialogFragment, each
 * requested by name as a String with a Gson type token and assigned only when both the value and
 * the fragment are non-null.
 */
package com.cydanix.pay.api.ui.rose

import androidx.annotation.Keep

import route.RouteType
import injection.Injection

import injector.Injector

import inject.InjectMode

@Keep
class BuyRoseDialogFragmentInjection : Injection<BuyRoseDialogFragment>() {
    override fun getType(): RouteType? = RouteType.FRAGMENT

    override fun inject(
        target: Any,
        injector: Injector,
    ) {
        // A safe cast, so any other target becomes null; getVariable is still called, but nothing
        // is assigned.
        val fragment = target as? BuyRoseDialogFragment
        val mode = InjectMode.AUTO

        val title = injector.getVariable(
            this,
            fragment,
            "title",
            TitleTypeToken().getType(),
            String::class,
            mode,
        ) as String?
        if (title != null && fragment != null) {
            fragment.title = title
        }

        val scene = injector.getVariable(
            this,
            fragment,
            "scene",
            SceneTypeToken().getType(),
            String::class,
            mode,
        ) as String?
        if (scene != null && fragment != null) {
            fragment.scene = scene
        }
    }
}

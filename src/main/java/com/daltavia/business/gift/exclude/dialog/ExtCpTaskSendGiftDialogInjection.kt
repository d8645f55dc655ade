/*
 * Copies named route parameters into an ExtCpTaskSendGiftDialog. inject asks the injector for each
 * key in turn, passing the key, its Gson type and its Kotlin class, and writes the value onto the
 * matching dialog field only when the injector returns non-null. getType reports the target as a
 * fragment route. The eleven lookups share no state, and a key with no value leaves its field
 * unchanged.
 */
package com.daltavia.business.gift.exclude.dialog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.Injection
import injector.Injector
import inject.InjectMode
@Keep
class ExtCpTaskSendGiftDialogInjection : Injection<ExtCpTaskSendGiftDialog>() {
    /**
     * The dialog is handled as a fragment route.
     */
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // This is a safe cast. If target is some other type, targetReal is null, every getVariable
        // call below still runs with a null target, and every assignment is skipped.
        val targetReal = target as? ExtCpTaskSendGiftDialog
        val auto = InjectMode.AUTO
        // An anonymous TypeToken subclass keeps the generic argument at runtime, so .type gives
        // String rather than an erased type.
        val targetIdToken = object : TypeToken<String>() {}
        // A null result means no value came back for the key, and target_id keeps whatever it held
        // before.
        injector.getVariable(this, targetReal, "target_id", targetIdToken.type, String::class, auto)
            ?.let { _targetId ->
                targetReal?.target_id = _targetId
            }


        val giftIdToken = object : TypeToken<Int>() {}
        injector.getVariable(this, targetReal, "gift_id", giftIdToken.type, Int::class, auto)
            ?.let { _giftId ->
                targetReal?.giftId = _giftId
            }


        val giftNameToken = object : TypeToken<String>() {}
        injector.getVariable(this, targetReal, "gift_name", giftNameToken.type, String::class, auto)
            ?.let { _giftName ->
                targetReal?.giftName = _giftName
            }


        val giftIconToken = object : TypeToken<String>() {}
        injector.getVariable(this, targetReal, "gift_icon", giftIconToken.type, String::class, auto)
            ?.let { _giftIcon ->
                targetReal?.giftIcon = _giftIcon
            }


        // gift_price is read as Long, unlike the Int ids, so the token and the class passed here
        // must both be Long.
        val giftPriceToken = object : TypeToken<Long>() {}
        injector.getVariable(this, targetReal, "gift_price", giftPriceToken.type, Long::class, auto)
            ?.let { _giftPrice ->
                targetReal?.giftPrice = _giftPrice
            }


        val packageItemIdToken = object : TypeToken<Int>() {}
        injector.getVariable(this, targetReal, "package_item_id", packageItemIdToken.type, Int::class, auto)
            ?.let { _packageItemId ->
                targetReal?.packageItemId = _packageItemId
            }


        val sceneTypeToken = object : TypeToken<String>() {}
        // From here on, fields use the same snake_case names as their keys. The earlier gift
        // fields use camelCase.
        injector.getVariable(this, targetReal, "scene_type", sceneTypeToken.type, String::class, auto)
            ?.let { _scene_type ->
                targetReal?.scene_type = _scene_type
            }


        val sceneIdToken = object : TypeToken<String>() {}
        injector.getVariable(this, targetReal, "scene_id", sceneIdToken.type, String::class, auto)
            ?.let { _scene_id ->
                targetReal?.scene_id = _scene_id
            }


        val categoryToken = object : TypeToken<String>() {}
        injector.getVariable(this, targetReal, "category", categoryToken.type, String::class, auto)
            ?.let { _category ->
                targetReal?.category = _category
            }


        val costTypeToken = object : TypeToken<Int>() {}
        injector.getVariable(this, targetReal, "cost_type", costTypeToken.type, Int::class, auto)
            ?.let { _cost_type ->
                targetReal?.cost_type = _cost_type
            }


        val giftNumToken = object : TypeToken<Int>() {}
        // gift_num is the last key read. Adding a parameter means adding another block like this
        // one.
        injector.getVariable(this, targetReal, "gift_num", giftNumToken.type, Int::class, auto)
            ?.let { _gift_num ->
                targetReal?.gift_num = _gift_num
            }
    }
}

/*
 * Injects the live_params value into a PublicLiveCreateRoomDialog, asking the injector for a
 * LiveParamsBean described by LiveParamsTypeToken. A null value leaves the dialog's liveParams
 * unchanged, and getType marks the target as a fragment route.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import androidx.annotation.Keep
import com.cydanix.core.common.data.live.LiveParamsBean
import route.RouteType
import injection.Injection
import injector.Injector
import inject.InjectMode

@Keep
class PublicLiveCreateRoomDialogInjection : Injection<PublicLiveCreateRoomDialog>() {

    override fun inject(target: Any, injector: Injector) {
        // A target that is not a PublicLiveCreateRoomDialog is passed to getVariable as null, and
        // the assignment below then does nothing.
        val value = injector.getVariable(this, target as? PublicLiveCreateRoomDialog, "live_params", LiveParamsTypeToken().getType(), LiveParamsBean::class, InjectMode.AUTO) as LiveParamsBean?
        value?.let {
            (target as? PublicLiveCreateRoomDialog)?.liveParams = it
        }
    }

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }
}

/*
 * Injects a CommonUseAudioBean into a CommonUseAudioEditFragment. inject asks the injector for the
 * variable named "common_use_audio", describing it by the TypeToken type and the class, and
 * assigns the result to mCommonUseAudio. getType marks the target as a fragment route.
 */
package com.cydanix.msg.msg_api.conversation

import androidx.annotation.Keep
import com.cydanix.msg.msg_common.bean.CommonUseAudioBean
import route.RouteType
import injection.Injection
import injector.Injector
import inject.InjectMode
@Keep
class CommonUseAudioEditFragmentInjection: Injection <CommonUseAudioEditFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        val each = target as? CommonUseAudioEditFragment
        // The safe cast yields null for a target of another class; a null target or a null value
        // leaves mCommonUseAudio as it was.
        val value = injector.getVariable(this, each, "common_use_audio", CommonUseAudioBeanType().type, CommonUseAudioBean::class, InjectMode.AUTO) as CommonUseAudioBean?
        if (value != null && each != null) each.mCommonUseAudio = value
    }
}

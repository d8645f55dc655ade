/*
 * Answers the "/moment/image" route by wrapping member "target_id" in a new MemberMomentImages on
 * each call; nothing is kept between calls.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import moment.MemberMomentImages
import moment.MomentImagesProvider
import router.AppRouter
import routecall.Call

/**
 * Handles "/moment/image": a [MomentImagesProvider] of the moment images of member "target_id".
 */
@Keep
class MomentApiModuleGetMomentImagesConsumer : AppRouter<MomentImagesProvider>("", "/moment/image") {
    override fun consume(call: Call<*>): MomentImagesProvider {
        return MemberMomentImages(call.getAppInfo().getString("target_id"))
    }

    /**
     * Int.MAX_VALUE is the largest Int, so no consumer can report a higher priority.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}

package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.resources.BigPictureRouter
import router.AppRouter
import routecall.Call

/** "/big/picture" (image_urls, position): the pictures in the media preview. */
@Keep
class UikitModuleShowBigPictureConsumer : AppRouter<Unit>("", "/big/picture") {
    override fun consume(call: Call<*>) = BigPictureRouter.showBigPicture(call.getAppInfo())
    override fun getPriority(): Int = Int.MAX_VALUE
}

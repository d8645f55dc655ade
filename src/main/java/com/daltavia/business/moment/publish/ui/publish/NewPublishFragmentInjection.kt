/*
 * Copies route parameters into a NewPublishFragment: seven string values and one boolean are read
 * from the injector by key and assigned to the matching fragment properties. A key with no value
 * leaves its property unchanged, and a target of any other type is ignored.
 */
package com.daltavia.business.moment.publish.ui.publish

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import inject.InjectMode
import injection.Injection
import injector.Injector
import route.RouteType

@Keep
class NewPublishFragmentInjection : Injection<NewPublishFragment>() {

    override fun inject(target: Any, injector: Injector) {
        val fragment = target as? NewPublishFragment ?: return
        val stringType = (object : TypeToken<String>() {}).type
        // The helper casts whatever getVariable returns to String?, so a missing key gives null
        // and the let below skips the assignment.
        fun string(key: String) = injector.getVariable(this, fragment, key, stringType, String::class, InjectMode.AUTO) as String?
        string("moment_id")?.let { fragment.momentId = it }
        string("member_id")?.let { fragment.memberId = it }
        string("reply_url")?.let { fragment.reply_url = it }
        string("video_url")?.let { fragment.videoUrl = it }
        string("image_url")?.let { fragment.imageUrl = it }
        string("nick_name")?.let { fragment.nickNme = it }
        string("avatar_url")?.let { fragment.avatarUrl = it }
        val boolType = (object : TypeToken<Boolean>() {}).type
        (injector.getVariable(this, fragment, "is_live_shot", boolType, Boolean::class, InjectMode.AUTO) as Boolean?)?.let { fragment.isLiveShot = it }
    }

    override fun getType(): RouteType = RouteType.FRAGMENT
}

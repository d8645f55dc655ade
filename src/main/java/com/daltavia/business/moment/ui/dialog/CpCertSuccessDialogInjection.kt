/*
 * Fills a CpCertSuccessDialog's public fields from an Injector and reports itself as a fragment
 * route. Each of the four keys is requested in turn. A non-null result is cast and assigned, while
 * a null result leaves the field unchanged.
 */
package com.daltavia.business.moment.ui.dialog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.cydanix.core.common.data.keepsake.CertificationRewardBean
import route.RouteType
import injection.Injection
import injector.Injector
import inject.InjectMode
/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
class CpCertSuccessDialogInjection : Injection<CpCertSuccessDialog>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // A target of another type gives null here. Each assignment is then skipped, though the
        // injector is still queried.
        val t = target as? CpCertSuccessDialog

        // Field: selfAvatar
        (injector.getVariable(this, t, "self_avatar", object : TypeToken<String>() {}.type, String::class, InjectMode.AUTO) as String?)?.let { t?.selfAvatar = it }

        // Field: friendAvatar
        (injector.getVariable(this, t, "friend_avatar", object : TypeToken<String>() {}.type, String::class, InjectMode.AUTO) as String?)?.let { t?.friendAvatar = it }

        // Field: nickname
        (injector.getVariable(this, t, "nickname", object : TypeToken<String>() {}.type, String::class, InjectMode.AUTO) as String?)?.let { t?.nickname = it }

        // Field: rewards
        (injector.getVariable(this, t, "rewards", object : TypeToken<ArrayList<CertificationRewardBean>>() {}.type, ArrayList::class, InjectMode.SERIALIZABLE) as ArrayList<CertificationRewardBean>?)?.let { t?.rewards = it }
    }
}

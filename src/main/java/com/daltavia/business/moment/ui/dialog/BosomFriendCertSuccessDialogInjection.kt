/*
 * Fills the public fields of BosomFriendCertSuccessDialog from the injector, one key at a time:
 * self_avatar, friend_avatar and nickname as strings, and rewards as a serializable list. Each
 * value is written only when the injector returns non-null, so otherwise a field keeps its earlier
 * value.
 */
package com.daltavia.business.moment.ui.dialog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.cydanix.core.common.data.keepsake.CertificationRewardBean
import injection.Injection
import inject.InjectMode
import injector.Injector
import route.RouteType
@Keep
class BosomFriendCertSuccessDialogInjection : Injection<BosomFriendCertSuccessDialog>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // A target of another type yields null, and the assignments through t? then do nothing.
        val t = target as? BosomFriendCertSuccessDialog

        (injector.getVariable(this, t, "self_avatar", object : TypeToken<String>() {}.type,
            String::class, InjectMode.AUTO) as String?)
            ?.let { t?.selfAvatar = it }

        (injector.getVariable(this, t, "friend_avatar", object : TypeToken<String>() {}.type,
            String::class, InjectMode.AUTO) as String?)
            ?.let { t?.friendAvatar = it }

        (injector.getVariable(this, t, "nickname", object : TypeToken<String>() {}.type,
            String::class, InjectMode.AUTO) as String?)
            ?.let { t?.nickname = it }

        (injector.getVariable(
            this, t, "rewards", object : TypeToken<ArrayList<CertificationRewardBean>>() {}.type,
            ArrayList::class,
            InjectMode.SERIALIZABLE,
        ) as ArrayList<CertificationRewardBean>?)?.let { t?.rewards = it }
    }
}

/*
 * Copies route arguments into a FriendStateEmojiInteractFragment for the routing injector. getType
 * reports it as a fragment route. inject reads each named variable and assigns it only when the
 * value is non-null, so missing arguments leave the fragment's own defaults in place.
 */
package com.daltavia.business.moment.ui.dialog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.daltavia.feature.moment.common.bean.FriendState
import route.RouteType
import injection.Injection
import injector.Injector
import inject.InjectMode
/**
 * FriendStateEmojiInteractFragment 的参数注入器
 */
@Keep
class FriendStateEmojiInteractFragmentInjection : Injection<FriendStateEmojiInteractFragment>() {
    override fun getType(): RouteType = RouteType.FRAGMENT


    /**
     * 将路由参数注入到目标 Fragment
     * @param target 目标对象
     * @param injector 注入器
     */
    override fun inject(target: Any, injector: Injector) {
        // A safe cast. If the target is any other type, t is null, and the reads below still
        // happen but nothing is assigned.
        val t = target as? FriendStateEmojiInteractFragment
        (injector.getVariable(this, t, "friendState", object : TypeToken<FriendState>() {}.type, FriendState::class, InjectMode.SERIALIZABLE) as FriendState?)?.let {
            t?.mFriendState = it
        }
        (injector.getVariable(this, t, "friendNum", object : TypeToken<Int>() {}.type, Int::class, InjectMode.AUTO) as Int?)?.let {
            t?.mFriendNum = it
        }
    }
}

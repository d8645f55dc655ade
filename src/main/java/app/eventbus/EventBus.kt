/*
 * Wraps the single default greenrobot EventBus with logging and guarded registration. post and
 * postSticky send any object to that shared bus. Objects that do not extend BusEvent are logged as
 * errors but are still delivered. register and unregister check isRegistered first, so repeated or
 * unmatched calls do nothing.
 */
package app.eventbus

import logging.Logger2

object EventBus {

    private val TAG = EventBus::class.java.simpleName

    private fun getBus(): org.greenrobot.eventbus.EventBus {
        return org.greenrobot.eventbus.EventBus.getDefault()
    }

    @JvmStatic
    fun post(event: Any) {
        if (event !is BusEvent) {
            Logger2.e(TAG, "post :: event = 发送的事件需要继承EventBaseModel基类")
        }
        getBus().post(event)
        Logger2.d(TAG, "post :: event = $event")
    }


    @JvmStatic
    fun postSticky(event: Any) {
        if (event !is BusEvent) {
            Logger2.e(TAG, "post :: event = 发送的事件需要继承EventBaseModel基类")
        }
        // The bus keeps this as the latest sticky event of its class, so later register calls
        // still receive it until removeSticky clears it.
        getBus().postSticky(event)
        Logger2.d(TAG, "post sticky:: event = $event")
    }

    /**
     * 订阅事件，已订阅时不重复注册
     */
    @JvmStatic
    fun register(subscriber: Any?) {
        Logger2.d(TAG, "register :: subscriber = $subscriber")
        // Skipping an already registered subscriber avoids the exception greenrobot throws on a
        // second register, and a null subscriber is ignored.
        subscriber?.takeIf { !getBus().isRegistered(it) }?.let {
            getBus().register(subscriber)
        }
    }


    @JvmStatic
    fun removeSticky(event: Any) {
        if (event !is BusEvent) {
            Logger2.e(TAG, "post :: event = 事件需要继承EventBaseModel基类")
        }
        getBus().removeStickyEvent(event)
        Logger2.d(TAG, "remove sticky :: event = $event")
    }

    /**
     * 取消订阅事件
     */
    @JvmStatic
    fun unregister(subscriber: Any?) {
        Logger2.d(TAG, "unregister :: subscriber = $subscriber")
        subscriber?.takeIf { getBus().isRegistered(it) }?.let {
            getBus().unregister(subscriber)
        }
    }
}

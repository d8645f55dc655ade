/*
 * Receives desktop button step events from the app event bus on the main thread while registered.
 * Calls to register and unregister should be paired, and unregistering also tells the friend state
 * cache to cancel its fetch.
 */
package com.cydanix.home

import eventbus.EventBusManager
import app.friends.FriendStateCache
import events.ButtonEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 处理桌面按钮步骤事件
 */
object MainEventSubscriber {

    fun register() {
        EventBusManager.register(this)
    }

    fun unregister() {
        EventBusManager.unregister(this)
        // Ties the friend state cache's fetch to this subscriber, so it is cancelled whenever the
        // subscriber leaves the bus.
        FriendStateCache.cancelFetch()
    }


    /**
     * The event bus delivers this on the main thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerMsg(event: ButtonEvent) {
        when (event.buttonName) {
            "DeskTopButtonStep1" -> {

            }
            "DeskTopButtonStep2" -> {

            }
            "DeskTopButtonStep3" -> {

            }
            "DeskTopButtonStep4" -> {

            }
            else -> {

            }
        }
    }
}

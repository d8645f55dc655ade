/*
 * Robolectric tests that call the join-room error and response handlers directly with a proxied
 * call. They then check the dialog, the toast, the joining flag and the events posted on the
 * default EventBus.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Looper
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import events.FriendLiveEvent
import events.FriendLiveResetEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Call
import start.AppTestBase
import java.lang.reflect.Proxy

/** How the app takes the server's answer to a room join: the locked-room and closed-room codes, and room types it can't show. */
@RunWith(RobolectricTestRunner::class)
class JoinRoomAnswerTest : AppTestBase() {
    /**
     * Records the code of each FriendLiveEvent and counts FriendLiveResetEvents; it is registered
     * before each test and unregistered after it, so events don't carry over between tests.
     */
    class Seen {
        val codes = mutableListOf<Int>()
        var resets = 0
        @Subscribe fun on(e: FriendLiveEvent) { codes += e.code }
        @Subscribe fun on(e: FriendLiveResetEvent) { resets++ }
    }

    private val seen = Seen()
    private val bean = LiveParamsBean().apply { room_id = 20001; room_type = 20001 }

    /**
     * A Call built as a dynamic proxy whose every method returns null; the handlers take it as
     * their first argument.
     */
    @Suppress("UNCHECKED_CAST")
    private val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { _, _, _ -> null }
        as Call<ResponseBaseBean<DranoLorRoom>>

    @Before
    fun start() {
        startSignedIn()
        EventBus.getDefault().register(seen)
    }

    @After
    fun stop() = EventBus.getDefault().unregister(seen)

    /**
     * Marks a join in progress, feeds the error handler the code with no data, and runs the main
     * looper's queued work. It then asserts that the join flag is released, whatever the code.
     */
    private fun error(code: Int) {
        DranoLorModule.setJoining(true)
        JoinRoomErrorLambda(bean)(call, ApiResult.of(code, null))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(DranoLorModule.isJoining())
    }

    @Test
    fun aLockedRoomAsksForItsPasswordAndA10011AnswerIsPassedOn() {
        // Code 500 shows no dialog and posts no code. 10011 is posted on as an event without a
        // dialog. 8011 opens the password dialog and posts no code. Each of the three calls posts
        // one reset event, hence the count of 3.
        error(500)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf<Int>(), seen.codes)
        error(10011)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf(10011), seen.codes)
        error(8011)
        assertEquals("请输入房间密码", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertEquals(listOf(10011), seen.codes)
        assertEquals(3, seen.resets)
    }

    @Test
    fun aRoomOfATypeTheAppCannotShowIsToastedAndReleasesTheJoin() {
        DranoLorModule.setJoining(true)
        // Room type 10001 is one this handler won't open: it toasts the update prompt, releases
        // the join and posts code 0.
        JoinRoomResponseLambda(bean, null)(call, DranoLorRoom().apply { id = "20001"; room_type = 10001 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("暂不支持新房型，请下载最新版本进行体验", ShadowToast.getTextOfLatestToast())
        assertFalse(DranoLorModule.isJoining())
        assertEquals(listOf(0), seen.codes)
    }
}

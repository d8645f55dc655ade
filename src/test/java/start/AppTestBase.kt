package start

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ProviderInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.CookieSyncManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.room.MultiInstanceInvalidationService
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.env.AppInfo
import app.eventbus.EventBus
import com.bumptech.glide.Glide
import app.session2.MemberSession
import com.cydanix.MainActivity
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveMemberDialog
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.daltavia.core.wss.service.WssService
import com.google.gson.JsonObject
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubs.Backend
import user.event.LoginInfo

/**
 * Base of the tests that run the app: the backend stand-in runs on loopback before the Application is
 * created, and the settings `cyrerex.server` / `cyrerex.wss` point the app at it. The host binds the
 * app's databases to Room's invalidation service, as a device does (Robolectric binds to nothing), and makes
 * the cookie sync manager available, as a device's WebView does once one exists. It runs the startup
 * provider that a device's merged manifest declares, which starts ProcessLifecycleOwner (the dialog queue
 * waits for it); the provider starts it once, with the first Application of this JVM.
 */
abstract class AppTestBase {
    @Before
    fun bindRoomService() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val name = ComponentName(app, MultiInstanceInvalidationService::class.java)
        // A bind that an earlier test's late database queued after its host was gone connects with no binder: it fails here.
        val service = Robolectric.buildService(MultiInstanceInvalidationService::class.java).let { c -> runCatching { c.create() }; c.get() }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, MultiInstanceInvalidationService::class.java), name, service.onBind(Intent())
        )
        @Suppress("DEPRECATION")
        CookieSyncManager.createInstance(app)
        val startup = ProviderInfo().apply {
            this.name = InitializationProvider::class.java.name
            packageName = app.packageName
            authority = "${app.packageName}.androidx-startup"
            metaData = bundleOf(ProcessLifecycleInitializer::class.java.name to "androidx.startup")
        }
        shadowOf(app.packageManager).addOrUpdateProvider(startup)
        Robolectric.buildContentProvider(InitializationProvider::class.java).create(startup)
    }

    /**
     * Lets the replies to a test's own requests reach the app within that test (until the stand-in has had no new
     * request and the main looper has been idle for 200 ms, 3 s at most), and ends Glide's loads: a late callback
     * would otherwise run in the next test's host, or between two hosts.
     */
    @After
    fun settle() {
        awaitQuiet()
        // The test's MainActivity ends, as a device keeps one: a home left resumed would take every later test's app-wide events.
        started?.takeUnless { it.get().isDestroyed }?.let { runCatching { it.pause().stop().destroy() } }
        Glide.tearDown()
        // The test's Application ends as its process would: left on the bus, each later login would also run its login.
        EventBus.unregister(ApplicationProvider.getApplicationContext<Application>())
        AppInfo.debugMode = false // the next test's Application starts as a new process does, with no activity resumed
        // FileProvider keeps each authority's roots, the test's own folders, for the process; a new process reads them anew.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Waits until the stand-in has had no new request and the main looper has been idle for 200 ms (3 s at most). */
    protected fun awaitQuiet() {
        val until = System.currentTimeMillis() + 3000
        var count = Backend.requestCount()
        var quiet = 0
        while (quiet < 10 && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            val idle = shadowOf(Looper.getMainLooper()).isIdle
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            val now = Backend.requestCount()
            if (now == count && idle) quiet++ else { count = now; quiet = 0 }
        }
    }

    /** The MainActivity [startSignedIn] started last: a test that leaves a list shown ends it, as the list's bus events outlive the test. */
    protected var started: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /** Signs in as the stand-in's seed member (or [member]) and starts MainActivity on its home page. */
    protected fun startSignedIn(member: String = "10001"): MainActivity {
        MemberSession.clearSession() // the app's stores outlive a test's Application in this JVM
        MemberSession.saveAuthId("user-token-$member")
        MemberSession.saveUid(member)
        Backend.store().signIn(member)
        return Robolectric.buildActivity(MainActivity::class.java).also { started = it }.setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Mei (the stand-in's member 10002) sends [text] to the signed-in member 10001. */
    protected fun fromMei(text: String) = from("10002", text)

    /** The stand-in's [member] sends [text] to member [to], the signed-in member 10001 unless told. */
    protected fun from(member: String, text: String, to: String = "10001") {
        Backend.store().signIn(member)
        OkHttpClient().newCall(Request.Builder().url(Backend.baseUrl() + "chats/v1/send_msg")
            .post(FormBody.Builder().add("target_id", to).add("meta[content]", text).build()).build()).execute().close()
        Backend.store().signIn("10001")
    }

    /** Adds to the stand-in's store a member [id] named [nickname] (a woman of 22). */
    protected fun addMember(id: String, nickname: String) =
        Backend.store().putMember(Backend.json("""{"id": "$id", "member_id": "$id", "nickname": "$nickname", "sex": 0, "age": 22}""").asJsonObject)

    /** The 消息 tab of the home's tab bar under [root]. */
    protected fun chatTab(root: View): View = views(root).filterIsInstance<UiKitBottomNavigationBar>().single().getChildAt(3)

    /** The fragments of [fm] and, for those added, of their child managers. */
    protected fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { if (it.isAdded) listOf(it) + fragments(it.childFragmentManager) else listOf(it) }

    /** Runs the wss service the app started, as a device does (Robolectric only records the start), until it is connected. */
    protected fun wss(): ServiceController<WssService> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(waitFor { shadowOf(app).allStartedServices.any { it.component?.className == WssService::class.java.name } })
        val intent = shadowOf(app).allStartedServices.last { it.component?.className == WssService::class.java.name }
        return Robolectric.buildService(WssService::class.java, intent).create().startCommand(0, 1)
            .also { assertTrue(waitFor { Backend.wssConnections() > 0 }) }
    }

    /**
     * Runs [block] with the server's wss channel connected: the sign-in reports the login (the session here is stored
     * after the Application started, so its start-up login steps did not run), and the host runs the wss service the
     * client starts, as a device does.
     */
    protected fun withWss(block: () -> Unit) {
        EventBus.post(LoginInfo("10001", "user-token-10001", "login"))
        val wss = wss()
        try {
            block()
        } finally {
            wss.destroy()
        }
    }

    /** Runs [block] as the Lumo build does: the app's context names that build's package. */
    protected fun asLumo(block: () -> Unit) {
        val app = cyvinex.CyviNex.appContext
        val lumo = object : android.content.ContextWrapper(app!!.get()) { override fun getPackageName() = "com.mltech.lumo" } // held: the reference is weak
        cyvinex.CyviNex.appContext = java.lang.ref.WeakReference(lumo)
        try {
            block()
        } finally {
            cyvinex.CyviNex.appContext = app
            java.lang.ref.Reference.reachabilityFence(lumo)
        }
    }

    /** The paths the router found no route for in this test (it logs "no route for <path>"). */
    protected fun unrouted() = org.robolectric.shadows.ShadowLog.getLogsForTag("Router").map { it.msg }.filter { it.startsWith("no route for") }

    /** [v] and every view under it, depth first. */
    protected fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Clicks the row of [root] that shows [text]. */
    protected fun clickRow(root: View, text: String) =
        views(root).last { row -> row.hasOnClickListeners() && views(row).any { (it as? TextView)?.text == text } }.performClick()

    /** The store's settings of room [id] ("v1/room_intimate/room_config"). */
    protected fun roomConfig(id: String): JsonObject = Backend.store().get("v1/room_intimate/room_config")!!.asJsonObject.getAsJsonObject(id)

    /** Where [v] lies in its window. */
    protected fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** Taps [v] as a finger does: a touch down and up at its centre on its window. */
    protected fun tap(v: View) = box(v).let { at ->
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), it, at.exactCenterX(), at.exactCenterY(), 0))
        }
    }

    /** Runs the main looper (up to 10 s, for a loaded machine) until [done]; the app's requests go to the stand-in on their own threads. */
    protected fun waitFor(done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
        return done()
    }

    /** Taps 踢出房间 on the member card shown over [fm]'s pages, once the card shows (its member loaded, its listeners set). */
    protected fun kickFromCard(fm: FragmentManager) {
        val card = { fragments(fm).lastOrNull { it is PublicLiveMemberDialog && !it.isRemoving } as PublicLiveMemberDialog? }
        assertTrue(waitFor { card()?.binding?.secondText?.isShown == true })
        card()!!.binding!!.secondText.performClick()
    }

    /** Runs the app for a second, as a user waits on a page. */
    protected fun aSecondPasses() {
        val at = System.currentTimeMillis()
        waitFor { System.currentTimeMillis() - at > 1000 }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            Backend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            Backend.stop()
        }
    }
}

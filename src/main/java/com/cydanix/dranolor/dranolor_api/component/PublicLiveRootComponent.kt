/*
 * Root component of the public live screen. It publishes itself through a weakly held static slot
 * so other code can reach the current instance, and creates child components, some only for
 * certain app variants. Children are added in onBuildChildComponent and bound to the host
 * fragment's binding in onBindChildComponents. On creation it may ask once for the Android 13+
 * notification permission, starting from a user's second entry into a live room.
 */
package com.cydanix.dranolor.dranolor_api.component

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.env.AppInfo
import app.session2.MemberSession
import com.cyrerex.garden.butler.JhButlerEntryComponent
import com.cyrerex.garden.butler.JhButlerEntryView
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.component.childcomponent.CaptainCardComponent
import com.cydanix.dranolor.dranolor_api.component.childcomponent.LiveWeakGuideComponent
import com.cydanix.dranolor.dranolor_api.component.childcomponent.RoomRewardComponent
import com.cydanix.dranolor.dranolor_api.component.childcomponent.TestComponent
import com.cydanix.dranolor.dranolor_api.component.viewmodel.PublicLiveRootComponentViewModel
import com.weparty.base.component.RootMVVMComponent
import prefs.PrefsHolder
import java.lang.ref.WeakReference

class PublicLiveRootComponent : RootMVVMComponent<PublicLiveFragment, Any, PublicLiveRootComponentViewModel>() {

    companion object {
        /**
         * Held weakly so the static companion does not keep the component alive; set in onCreate
         * and cleared in onDestroy.
         */
        private var instanceRef: WeakReference<PublicLiveRootComponent>?= null

        /**
         * Null before onCreate, after onDestroy, or once the instance has been collected.
         */
        val currentComponent: PublicLiveRootComponent?
            get() = instanceRef?.get()

        /**
         * Combined with the uid into a per-user key, e.g. uid 42 gives "has_entered_live_room:42".
         */
        const val HAS_ENTERED_LIVE_ROOM_KEY = "has_entered_live_room"
        // 是否已请求申请通知权限的缓存key
        const val REQUEST_POST_NOTIFICATION_PERMISSION_MSG = "REQUEST_POST_NOTIFICATION_PERMISSION_MSG"
    }

    private val testComponent = TestComponent()

    private var liveWeakGuideComponent = LiveWeakGuideComponent()

    /**
     * Nullable and lazy, so the child exists only for isVariantTwo; otherwise every ?. call in
     * build and bind is skipped.
     */
    private val roomRewardComponent by lazy {
        if (AppInfo.isVariantTwo) RoomRewardComponent() else null
    }

    private val captainCardComponent by lazy{
        if (AppInfo.isVariantTwo) CaptainCardComponent() else null
    }

    /**
     * Exists only when AppInfo.isAnyKnownApp; otherwise null and bindButlerView does nothing.
     */
    private val butlerEntryComponent by lazy{
        if (AppInfo.isAnyKnownApp) JhButlerEntryComponent() else null
    }

    override fun onCreate() {
        super.onCreate()
        instanceRef = WeakReference(this)
        checkNotificationPermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        instanceRef = null
    }

    override fun onBuildChildComponent() {
        super.onBuildChildComponent()
        addChildComponent(testComponent)
        roomRewardComponent?.let { addChildComponent(it) }
        captainCardComponent?.let{addChildComponent(it)}
        butlerEntryComponent?.let{addChildComponent(it)}
        addChildComponent(liveWeakGuideComponent)
    }

    override fun onBindChildComponents() {
        super.onBindChildComponents()
        testComponent.bindView(host()?.mBinding)
        roomRewardComponent?.bindView(host()?.mBinding)
        captainCardComponent?.bindView(host()?.mBinding)
        // The butler child gets the dedicated butlerEntryView, while the weak guide below gets the
        // fragment itself.
        butlerEntryComponent?.bindView(host()?.mBinding?.butlerEntryView)
        liveWeakGuideComponent.bindView(host())
    }

    /**
     * Delegates to the weak guide child's own check, separate from the private permission check
     * below.
     */
    fun checkWeakGuide() {
        liveWeakGuideComponent.checkNotificationPermission()
    }

    private fun checkNotificationPermission() {
        val uid = MemberSession.uid
        val hasEnteredLiveRoom = PrefsHolder.userPrefs().getBoolean("${HAS_ENTERED_LIVE_ROOM_KEY}:$uid", false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 才需要申请通知权限
            if (hasEnteredLiveRoom) {
                val fragment = componentContext().lifecycleOwner() as Fragment
                // When the fragment is not attached, activity is null and no request is made.
                val activity = fragment.activity
                if (activity != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_DENIED
                ) {
                    // 通知权限只主动申请一次，已申请过则直接返回
                    if (PrefsHolder.appPrefs()
                            .getBoolean(REQUEST_POST_NOTIFICATION_PERMISSION_MSG,
                                false)
                    ) {
                        // This flag lives in appPrefs rather than userPrefs, so once a request was
                        // made, later users on the device are not asked either.
                        return
                    }
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        100
                    )
                    // Set right after asking, whatever the user answers.
                    PrefsHolder.appPrefs()
                        .put(REQUEST_POST_NOTIFICATION_PERMISSION_MSG, true)

                }

            }
        }
        // Written on every onCreate and on any SDK. The first visit reads false and only sets the
        // mark; the next visit reads true and may prompt.
        PrefsHolder.userPrefs().put("${HAS_ENTERED_LIVE_ROOM_KEY}:$uid", true)
    }

    fun bindButlerView(view: JhButlerEntryView?) {
        butlerEntryComponent?.setEntryView(view)
    }

}

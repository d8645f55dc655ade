/*
 * Keeps one shared, static map from string keys to VideoPlayerManager instances and routes
 * lifecycle and fullscreen events to them by key. Each instance uses a DefaultVideoController and
 * calls initPlayer as soon as it is built. Callers obtain a player with getOrCreatePlayer, then
 * resume, pause, complete, release or mute it with the same key. Operations that work on a whole
 * context select every key that contains the context class's simple name, so keys must embed that
 * name. Fullscreen handling looks for a view with the fullscreen id under the activity's content
 * view and notifies listeners only when that view exists.
 */
package video.manager

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

import player.BaseVideoManager
import player.DefaultVideoController
import player.VideoController

import app.core.AppLogger
import app.res.primary.IdIds

class VideoPlayerManager : BaseVideoManager() {
    override fun createController(): VideoController {
        return DefaultVideoController()
    }

    /**
     * Every instance, including those made by getOrCreatePlayer, runs initPlayer during
     * construction.
     */
    init {
        initPlayer()
    }

    companion object {
        private val TAG: String = VideoPlayerManager::class.java.simpleName
        private val playerMap: java.util.HashMap<String?, VideoPlayerManager?> =
            java.util.HashMap<String?, VideoPlayerManager?>()
        /**
         * The fullscreen id is what the back and hasFullscreenPlayer checks search for under
         * android.R.id.content.
         */
        private val FULLSCREEN_ID: Int = IdIds.res09
        private val SMALL_ID: Int = IdIds.res10
        fun getSmallId(): Int {
            return SMALL_ID
        }

        fun getFullscreenId(): Int {
            return FULLSCREEN_ID
        }

        fun getTag(): String {
            return TAG
        }

        /**
         * An existing manager for the key is reused. Otherwise a new one is built and registered.
         * Because the method is synchronized, two concurrent calls with the same key get the same
         * instance.
         */
        @Synchronized
        fun getOrCreatePlayer(key: String): VideoPlayerManager {
            var manager: VideoPlayerManager? = getPlayer(key)
            if (manager == null) {
                manager = VideoPlayerManager()
                playerMap.put(key, manager)
            }
            return manager
        }

        fun getPlayer(key: String?): VideoPlayerManager? {
            // A key that is mapped to null also returns null.
            if (playerMap.containsKey(key)) {
                return playerMap.get(key)
            }
            return null
        }

        fun setShowType(type: Int) {
            GSYVideoType.setShowType(type)
        }

        // Player keys belonging to a context contain the context's class name
        fun onResumeAllInContext(
            context: Context,
            callFullscreen: Boolean
        ) {
            if (!playerMap.isEmpty()) {
                for (key: String? in playerMap.keys) {
                    // The match is a substring test. A simple name of "MainActivity" selects both
                    // "MainActivity_1" and "MainActivityDetail_1".
                    val mTag: String? = context.javaClass.getSimpleName()

                    AppLogger.logger().i(TAG, "onResumeAllInContext :: key = " + key + ", mTag = " + mTag)
                    if (key!!.contains(mTag!!)) {
                        onVideoResumeWithFlag(key, callFullscreen)
                    }
                }
            }
        }

        fun releaseAllVideosInContext(
            context: Context,
            isRemove: Boolean
        ) {
            if (!playerMap.isEmpty()) {
                // Removals are gathered into a separate map and applied after the loop, because
                // removing from playerMap while iterating its keys would throw
                // ConcurrentModificationException.
                var removeList: java.util.HashMap<String?, VideoPlayerManager?>? = null
                for (key: String? in playerMap.keys) {
                    val mTag: String? = context.javaClass.getSimpleName()
                    AppLogger.logger().i(TAG, "releaseAllVideosInContext :: key = " + key + ", mTag = " + mTag)
                    if (key!!.contains(mTag!!)) {
                        val playerManager: VideoPlayerManager? = getPlayer(key)
                        if (playerManager != null) {
                            // For each matching player, the listener hears about completion before
                            // the media player is released.
                            playerManager.listener()?.onCompletion()
                        }
                        if (playerManager != null) {
                            playerManager.releaseMediaPlayer()
                        }
                        if (isRemove && playerManager != null) {
                            if (removeList == null) {
                                removeList = java.util.HashMap<String?, VideoPlayerManager?>()
                            }
                            removeList.put(key, playerManager)
                        }
                    }
                }

                // The second pass unmaps the collected keys only when isRemove is true. Without
                // it, released players stay registered and can be reused.
                if (isRemove && removeList != null && !removeList.isEmpty()) {
                    for (key: String? in removeList.keys) {
                        removePlayer(key!!)
                    }

                }
                if (removeList != null) {
                    removeList.clear()
                }
            }

            // The logged size shows how many players outlive the release, for example players of
            // other contexts.
            AppLogger.logger().i(
                TAG,
                "releaseAllVideosInContext :: release all finish，and map size in final is " + playerMap.size
            )
        }

        /**
         * Returns true only when a fullscreen player view is present. In that case it hides the
         * navigation keys, tells each matching player's last listener and controller that
         * fullscreen was exited, and then passes 4 to GSYVideoType.setShowType.
         */
        fun backFromWindowFullInContext(context: Context): Boolean {
            var backFrom: Boolean = false
            val vp: ViewGroup =
                (CommonUtil.scanForActivity(context).findViewById<View>(android.R.id.content) as ViewGroup)
            val oldF: View? = vp.findViewById<View?>(getFullscreenId())

            AppLogger.logger().i(TAG, "backFromWindowFullInContext :: oldF = " + oldF)
            if (oldF != null) {
                backFrom = true
                CommonUtil.hideNavKey(context)
                if (!playerMap.isEmpty()) {
                    val mTag: String? = context.javaClass.getSimpleName()
                    for (key: String? in playerMap.keys) {

                        AppLogger.logger().i(TAG, "backFromWindowFullInContext :: key = " + key + ", mTag = " + mTag)
                        if (key!!.contains(mTag!!)) {
                            val videoPlayerManager: VideoPlayerManager? = playerMap.get(key)
                            if (videoPlayerManager != null) {
                                videoPlayerManager.lastListener()?.onBackFullscreen()
                            }
                            if (videoPlayerManager != null) {
                                videoPlayerManager.controller()?.setFullScreenBack(true)
                            }
                        }
                    }
                }
                setShowType(4)
            }


            AppLogger.logger().i(TAG, "backFromWindowFullInContext :: backFrom = " + backFrom)
            return backFrom
        }

        /**
         * This single-key variant notifies only that key's last listener. Unlike
         * backFromWindowFullInContext, it neither sets the controller's fullscreen-back flag nor
         * changes the show type.
         */
        fun backFromWindowFull(
            context: Context,
            key: String
        ): Boolean {
            var backFrom: Boolean = false
            val vp: ViewGroup =
                (CommonUtil.scanForActivity(context).findViewById<View>(android.R.id.content) as ViewGroup)
            val oldF: View? = vp.findViewById<View?>(getFullscreenId())

            AppLogger.logger().i(TAG, "backFromWindowFull :: key = " + key + ", oldF = " + oldF)
            if (oldF != null) {
                backFrom = true
                CommonUtil.hideNavKey(context)
                val videoPlayerManager: VideoPlayerManager? = getPlayer(key)
                if (videoPlayerManager != null) {
                    videoPlayerManager.lastListener()?.onBackFullscreen()
                }
            }

            AppLogger.logger().i(TAG, "backFromWindowFull :: backFrom = " + backFrom)
            return backFrom
        }

        /**
         * Returns true when a view with the fullscreen id exists. A view with that id that is not
         * a GSYVideoPlayer makes the cast throw ClassCastException.
         */
        fun hasFullscreenPlayer(activity: Activity): Boolean {
            val vp: ViewGroup =
                (CommonUtil.scanForActivity(activity).findViewById<View>(android.R.id.content) as ViewGroup)
            val oldF: View? = vp.findViewById<View?>(getFullscreenId())
            return (oldF as GSYVideoPlayer?) != null
        }

        /**
         * Nothing happens when the key is unmapped or the player has no listener. The same holds
         * for onVideoPause and onVideoResumeWithFlag.
         */
        fun onVideoResume(key: String) {
            val videoPlayerManager: VideoPlayerManager? = getPlayer(key)
            if (videoPlayerManager != null) {
                videoPlayerManager.listener()?.onVideoResume()
            }
        }

        fun onVideoPause(key: String) {
            val videoPlayerManager: VideoPlayerManager? = getPlayer(key)
            if (videoPlayerManager != null) {
                videoPlayerManager.listener()?.onVideoPause()
            }
        }

        /**
         * The callFullscreen flag is passed through to the listener's resume. onResumeAllInContext
         * reaches each matching player through this method.
         */
        fun onVideoResumeWithFlag(
            key: String,
            callFullscreen: Boolean
        ) {
            val videoPlayerManager: VideoPlayerManager? = getPlayer(key)
            if (videoPlayerManager != null) {
                videoPlayerManager.listener()?.onVideoResume(callFullscreen)
            }
        }

        /**
         * The order is: notify completion, release the media player, and then unmap the key if
         * isClear is true. An unknown key does nothing.
         */
        fun onVideoCompletion(
            key: String,
            isClear: Boolean
        ) {
            val videoPlayerManager: VideoPlayerManager? = getPlayer(key)
            if (videoPlayerManager != null) {
                videoPlayerManager.listener()?.onCompletion()
                videoPlayerManager.releaseMediaPlayer()
                if (isClear) {
                    removePlayer(key)
                }
            }
        }

        /** Stops the player of [key] (its view is told playback completed); [isRemove] also unmaps it. */
        fun releasePlayer(key: String, isRemove: Boolean) = onVideoCompletion(key, isRemove)

        /** Forgets the playing position and state of [key]'s player without unmapping it. */
        fun clearPlayer(key: String) {
            // An unmapped key makes this a no-op through the safe call.
            getPlayer(key)?.releaseMediaPlayer()
        }

        fun setMute(key: String, mute: Boolean) {
            // This creates and registers a player when none exists, so muting an unknown key adds
            // a new entry to the map.
            getOrCreatePlayer(key).setNeedMute(mute)
        }

        /**
         * Returns the manager that was unmapped, or null when the key was absent.
         */
        fun removePlayer(key: String): VideoPlayerManager? {
            if (playerMap.containsKey(key)) {
                return playerMap.remove(key)
            }
            return null
        }
    }
}

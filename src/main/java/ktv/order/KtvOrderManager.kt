/*
 * Keeps the KTV room's ordered-song queue, a cached singer list and a map of downloaded songs in
 * one singleton, and sends order, cut, delete, top and list requests for the room id read from
 * Router. Every request that needs that room id stops when it is absent, and replies go to the
 * handler objects passed to enqueueResult. Song metadata flows from refreshSongDetails through
 * batched KTVRequestAPI.songInfo calls into onSongInfoLoaded, which fills the player's song cache,
 * copies names and covers back onto queue items and then notifies list listeners. Index 0 of the
 * queue is treated as the current song and index 1 as the next one.
 */
package ktv.order

import com.fennevik.bean.KtvSingerInfo
import app.env.ToastUtils
import app.auth.HttpClientManager
import httpcall.enqueueResult
import im.zego.enjoycommon.log.ZegoAppLog
import im.zego.enjoycommon.util.T
import im.zego.ktv.chorus.model.OrderedSongInfo.OrderedSongItemInfo
import im.zego.ktv.chorus.model.ktv.SongInfoInfo
import im.zego.ktv.chorus.protocol.KTVRequestAPI
import im.zego.ktv.chorus.rtc.ZGKTVCopyrightedMusicManager
import im.zego.ktv.chorus.rtc.ZGKTVCopyrightedSong
import im.zego.ktv.chorus.rtc.ZGKTVLyricManager
import im.zego.ktv.chorus.rtc.ZGKTVPlayerManager
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetStandardPitchCallback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import app.ktv.api.KtvApi
import logging.Logger2
import router.Router
import httpcall.ChatLogger
import httpcall.RequestBuilder
import app.env.AppInfo

object KtvOrderManager {

    /**
     * Only forwards to addOrderedSong on the given instance; since KtvOrderManager is an object,
     * that is the same singleton.
     */
    fun sendAddSong(manager: KtvOrderManager, info: OrderedSongItemInfo){
        manager.addOrderedSong(info)
    }

    /**
     * Shared by reference: getSongList and every listener receive this very list, so any later
     * change to it is visible to them.
     */
    internal var orderedSongs = arrayListOf<OrderedSongItemInfo>()

    /**
     * CopyOnWriteArrayList lets notifyListeners iterate a snapshot, so a listener that adds or
     * removes listeners during dispatch does not cause a ConcurrentModificationException.
     */
    private var songListListeners =  CopyOnWriteArrayList<(ArrayList<OrderedSongItemInfo>) -> Unit>()

    /**
     * Unlike clearOrderedSongs, this drops the listeners as well and sends no notification;
     * loadSingers will request from the server again afterwards.
     */
    fun clearAll(){
        songListListeners.clear()
        orderedSongs.clear()
        singers.clear()
    }

    fun addOrderedSong(info: OrderedSongItemInfo){
        val roomId = Router.getParam<Int>("/get/room_id")?: return
        // The current playback progress is sent along with the request.
        var currentPosition = ZGKTVPlayerManager.getInstance().currentProgress
        enqueueResult(
            HttpClientManager.createService(KtvApi::class.java)
                .cutSong(roomId, info.songId, info.uniqueId, currentPosition),
            false, CutSongRequestConfig
        )

    }



    /**
     * When there is no room id or the queue is empty, cb receives null and a toast is shown;
     * otherwise the server is asked to cut to the queue's second entry, and the first entry is
     * handed to NextSongCallback.
     */
    fun loadNextSong(cb: (OrderedSongItemInfo?) -> Unit) {
        val roomId = Router.getParam<Int>("/get/room_id")
        if (roomId == null) {
            cb(null)
            ToastUtils.show("切歌失败，未获取到房间信息")
            return
        }
        if (orderedSongs.size <= 0) {
            cb(null)
            ToastUtils.show("没有歌曲了，请点歌")
            return
        }

        // 获取第一首和第二首歌（如果有）
        val firstSong = if (orderedSongs.size > 0) orderedSongs[0] else null
        // With a single queued song nextSong is null, so the cut request carries empty song and
        // unique ids: queue [A] sends cutSong(room, "", "", progress).
        val nextSong = if (orderedSongs.size > 1) orderedSongs[1] else null

        // 获取当前播放进度
        val currentPosition = ZGKTVPlayerManager.getInstance().currentProgress

        // 发送请求切歌到下一首
        enqueueResult(
            HttpClientManager.createService(KtvApi::class.java)
                .cutSong(
                    roomId,
                    nextSong?.songId ?: "",
                    nextSong?.uniqueId ?: "",
                    currentPosition
                ),
            false,
            NextSongCallback(cb, firstSong)
        )
    }


    /**
     * Only sends the delete request; the local queue is not changed here.
     */
    fun deleteSong(songId: String, uniqueId: String) {
        val roomId = Router.getParam<Int>("/get/room_id") ?: return
        enqueueResult(
            HttpClientManager
                .createService(KtvApi::class.java).deleteSong(roomId, songId, uniqueId),
            false,
            DeleteSongCallback
        )
    }


    /**
     * Listeners get the live list, not a copy.
     */
    private fun notifyListeners(list: ArrayList<OrderedSongItemInfo>) {
        songListListeners.forEach {
            it.invoke(list)
        }
    }

    /**
     * 根据当前正在播放的歌曲，找到列表中下一首歌
     */
    fun getNextSong(): OrderedSongItemInfo? {
        // 获取歌曲列表中的第二首歌
        return if (orderedSongs.size >= 2) {
            // Always index 1, whichever song is actually playing.
            orderedSongs[1]
        } else {
            null
        }
    }


    @JvmStatic
    fun getFirstReadySong(): OrderedSongItemInfo? {
        if (orderedSongs.size > 0) {
            val firstSong = orderedSongs[0]
            // A songStatus of 1 counts as ready; any other status, or an empty queue, returns
            // null.
            if (firstSong.songStatus == 1) { // 判断第一首歌是否已经为准备好
                return firstSong
            }
        }
        return null
    }


    fun getSongList(): ArrayList<OrderedSongItemInfo> {
        return orderedSongs
    }

    /**
     * Cached singers; loadSingers returns them directly while non-empty and only requests when the
     * list is empty.
     */
    internal var singers = mutableListOf<KtvSingerInfo>()

    fun loadSingers(callback: (List<KtvSingerInfo>) -> Unit) {
        if (singers.isNotEmpty()) {
            callback.invoke(singers)
            return
        }
         enqueueResult(
            HttpClientManager
                .createService(KtvApi::class.java).getQuickSingerList(1),
            false,
            SingerListCallback(callback)
        )

    }

    /**
     * Looks up a resource id in order: the player's song cache, then downloadedSongMap, and
     * finally requests the shared resource with PitchRequestCallback; each cached hit calls
     * getStandardPitch and returns.
     */
    fun getStandardPitchBySongId(songId: String, callback: IZegoCopyrightedMusicGetStandardPitchCallback){
        val oldSong = ZGKTVPlayerManager.getInstance().getSong(songId)
        if(oldSong != null){
            val resourceId = oldSong.resourceID
            Logger2.log("KtvOrderManager", "getStandardPitchBySongId::ZGKTVPlayerManager-cached::songId=$songId,resourceId=$resourceId")
            if(resourceId != null){
                ZGKTVCopyrightedMusicManager.getInstance().getStandardPitch(resourceId, callback)
                return

            }
        }
       if(downloadedSongMap.containsKey(songId)){
           val oldSong = downloadedSongMap[songId]
           // The safe call also covers an entry removed between containsKey and get.
           val resourceId = oldSong?.resourceID
           Logger2.log("KtvOrderManager", "getStandardPitchBySongId::ZGKTVPlayerManager-cached::songId=$songId,resourceId=$resourceId")
           if(resourceId != null){
               ZGKTVCopyrightedMusicManager.getInstance().getStandardPitch(resourceId, callback)
                return
           }

           // Reached only when the downloaded entry has no resource id, after which the
           // shared-resource request below runs.
           Logger2.log("KtvOrderManager", "getStandardPitchBySongId::downloadedSongMap-cached::songId=$songId,resourceId=$resourceId")
       }
        ZGKTVCopyrightedMusicManager.getInstance().getSharedResource(songId, PitchRequestCallback(songId, callback))
  }


    /**
     * ConcurrentHashMap keyed by song id, so concurrent reads and writes do not need extra
     * locking.
     */
    val downloadedSongMap = ConcurrentHashMap<String, ZGKTVCopyrightedSong>()




    fun playSong(songId: String, lrcToken: String) {
        val roomId = Router.getParam<Int>("/get/room_id") ?: return
        enqueueResult(
            HttpClientManager
                .createService(KtvApi::class.java).orderSong(roomId, songId, lrcToken),
            false,
            PlaySongRequestConfig
        )
    }

    fun requestSingerSongs(singerName: String) {
        val roomId = Router.getParam<Int>("/get/room_id") ?: return
        enqueueResult(
            HttpClientManager
                .createService(KtvApi::class.java).recSong(roomId, singerName),
            false,
            SongInfoRequestConfig
        )
    }



    fun addSongListListener(listener: (ArrayList<OrderedSongItemInfo>) -> Unit){
        songListListeners.add(listener)
    }

    /**
     * Returns without invoking callback when the room id is null or 0.
     */
    fun queryOrderState(refresh: Boolean = false, callback: ((Boolean) -> Unit)? = null) {
        val roomId = Router.getParam<Int>("/get/room_id") ?: return

        if(roomId == 0){
            return
        }
        enqueueResult(
            HttpClientManager
                .createService(KtvApi::class.java).getOrderList(roomId),
            false,
            OrderListRequestConfig(callback, refresh))
    }


  /**
   * Code 0 is success: each returned song is fetched from the player cache, or created and stored
   * there, and its name, singer, album and cover are overwritten.
   */
  @JvmStatic
  fun onSongInfoLoaded(code: Int, result: SongInfoInfo?){
      if (code == 0) {
          result?.songs?.forEach { songInfo ->
              var song = ZGKTVPlayerManager.getInstance().getSong(songInfo.songId)
              if (song == null) {
                  song = ZGKTVCopyrightedSong()
                  ZegoAppLog.i(
                      "songId",
                      "putSong222 :  : : " + song.loadState
                  )
                  ZGKTVPlayerManager.getInstance()
                      .putSong(songInfo.songId, song)
              }
              song.setSongID(songInfo.songId)
              song.songName = songInfo.songName
              song.singerName = songInfo.singerName
              song.albumImageUri = songInfo.albumImgMini
              song.albumID = songInfo.albumId
              song.albumName = songInfo.albumName
              // Duration is only filled in when the reply has one and the cache has none, e.g.
              // cached 180000 with reply 200000 keeps 180000.
              if (songInfo.duration != 0L && song.duration == 0L) {
                  song.duration = songInfo.duration
              }

          }
          // Backfills queue items missing a name or cover from the cache just updated, then
          // notifies listeners once.
          orderedSongs.forEach { item ->
              if (item.songName == null || item.albumImageUri == null) {
                  val zgktvSong =
                      ZGKTVPlayerManager.getInstance().getSong(item.songId)
                  if (zgktvSong != null) {
                      item.songName = zgktvSong.songName
                      item.albumImageUri = zgktvSong.albumImageUri
                  }
              }
          }
          notifyListeners(orderedSongs)
      } else {
          // Other codes show a toast only when they are music SDK error codes; any remaining code
          // is ignored.
          if (ZGKTVCopyrightedMusicManager.isMusicSDKErrorCode(code)) {
              T.show(ZGKTVCopyrightedMusicManager.getErrorInfo(code))
          }
      }
  }


    /**
     * For each queued song, collects ids lacking name or cover, pushes its krc token, name and
     * singer into the cached player song, and requests lyrics when none are cached yet.
     */
    fun refreshSongDetails() {
        val songIds = arrayListOf<String>()
        orderedSongs.forEach { song ->

            if (song.songName == null || song.albumImageUri == null) {
                songIds.add(song.songId)
            }

            //补充歌曲信息
            val zgktvSong = ZGKTVPlayerManager.getInstance().getSong(song.songId)
            if (zgktvSong != null) {
                zgktvSong.setKrcToken(song.krcToken)
                zgktvSong.songName = song.songName
                zgktvSong.singerName = song.singerName
            }
            if (ZGKTVLyricManager.getInstance().getLyric(song.songId) == null) {
                ZGKTVCopyrightedMusicManager.getInstance().getKrcLyricForSongID(song.songId, null)
            }
        }
        // Nothing missing means no songInfo request.
        if (songIds.size == 0) return
            // 每次最多请求 10 个 songid
        val tempSongIds = arrayListOf<String>()
        var count = 0
        songIds.indices.forEach { i ->
            tempSongIds.add(songIds[i])
            count++
            if (count < 10 && i + 1 < songIds.size) return@forEach
            KTVRequestAPI.songInfo(tempSongIds) {code, result ->
                onSongInfoLoaded(code, result)

            }

            // 请求发出后清空，准备下一个批次
            tempSongIds.clear()
            count = 0
        }
    }

    /**
     * Keeps the listeners and notifies them with the now empty queue.
     */
    fun clearOrderedSongs() {
        orderedSongs.clear()
        notifyListeners(orderedSongs)
    }

    /**
     * Uses RequestBlock, whose success handler reloads the queue.
     */
    fun moveSongToTop(songId: String, uniqueId: String) {
        val roomId = Router.getParam<Int>("/get/room_id") ?: return
        enqueueResult(
            HttpClientManager
                .createService(KtvApi::class.java).setTop(roomId, songId, uniqueId),
            false,
            RequestBlock
        )
    }

    fun removeSongListListener(listener: (ArrayList<OrderedSongItemInfo>) -> Unit) {
        songListListeners.remove(listener)
    }


    /**
     * Same as queryOrderState with refresh false and no callback.
     */
    fun loadSongs() {
        queryOrderState()
    }

    /** Fetches the ordered list again and then calls [cb], whatever the outcome. */
    fun refreshOrderedList(cb: () -> Unit) {
        val roomId = Router.getParam<Int>("/get/room_id")
        // Repeats queryOrderState's early-return checks so cb still runs when that method would
        // return without calling it.
        if (roomId == null || roomId == 0) {
            cb()
            return
        }
        queryOrderState { cb() }
    }

    /**
     * Handlers for the set-top request: success reloads the queue through loadSongs, failure shows
     * a toast, and errors are passed to ChatLogger with the app context.
     */
    object RequestBlock : (RequestBuilder<Any>) -> Unit {
        override fun invoke(request: RequestBuilder<Any>) {
            request.
            onSuccess { call, body ->
                loadSongs()
            }
            request.
            onFailure { call, result ->
                ToastUtils.showToast("置顶失败")
            }
            request.onError { call, e ->
                ChatLogger.handleException(
                    AppInfo.requireContext(),
                    e
                )
            }
        }
    }
}

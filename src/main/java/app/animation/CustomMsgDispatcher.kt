/*
 * Moves socket messages and the parsing of their extras off the main thread. Each public entry
 * point wraps a parse step in an Observable that runs on the RxJava io scheduler and delivers its
 * result to a callback on the Android main thread. handleWssMessage feeds doCustomMessage, which
 * calls wssMessageToCustom to turn the transport payload into an IMCustomMsg. handleExtras feeds
 * parseExtras, which maps a message's extras_content onto a class the caller passes in. The object
 * keeps no state beyond its log tag, and neither pipeline is kept or cancelled by the caller.
 */
package app.animation

import android.annotation.SuppressLint
import app.kit.JsonUtils
import game.logging.Logger
import com.cydanix.msg.msg_common.bean.IMCustomMsg
import com.daltavia.core.wss.bean.WssResponseMessage
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * CustomMsgDispatcher：
 * - 输入：WssResponseMessage
 * - 输出：IMCustomMsg（主线程回调）或类型化的 extras
 */
object CustomMsgDispatcher {

    private val className: String = CustomMsgDispatcher::class.java.simpleName

    /**
     * CheckResult is suppressed because the returned Disposable is dropped. The callback runs once
     * per emitted message, and a message that converts to null emits nothing, so actionUi is not
     * called for it.
     */
    @SuppressLint("CheckResult")
    fun handleWssMessage(
        message: WssResponseMessage,
        actionUi: (IMCustomMsg?) -> Unit // 回调到 UI/主线程
    ) {
        Observable.create<IMCustomMsg> { emitter ->
            doCustomMessage(message, emitter)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { customMsg ->
                Logger.d(className, "doChatRoomMessage:: 切换到主线程处理 CustomMsg是否为null ${customMsg == null}")
                actionUi(customMsg)
            }
    }

    /**
     * 解析 extras：在子线程解析，结果回调到主线程
     */
    @SuppressLint("CheckResult")
    fun <T> handleExtras(
        msg: IMCustomMsg?,
        type: Class<T>,
        extrasCallback: (T?) -> Unit
    ) {
        Observable.create<T> { emitter ->
            parseExtras(msg, type, emitter)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { parsedExtras ->
                dispatchResult(extrasCallback, parsedExtras)
            }
    }

    /**
     * A null parse result completes the stream without emitting, so the callback is skipped. An
     * exception is only printed and leaves the stream with neither onComplete nor onError.
     */
    private fun <T> parseExtras(customMsg: IMCustomMsg?, type: Class<T>, emitter: ObservableEmitter<T>) {
        try {
            val msgExtras = JsonUtils.fromJson(customMsg?.extras_content, type)
            msgExtras?.apply {
                emitter.onNext(this)
            }
            emitter.onComplete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun <T> dispatchResult(callback: (T?) -> Unit, result: T?) {
        callback.invoke(result)
    }

    private fun doCustomMessage(message: WssResponseMessage, emitter: ObservableEmitter<IMCustomMsg>) {
        try {
            val customMsg = wssMessageToCustom(message)
            customMsg?.let {
                emitter.onNext(it)
            }
            emitter.onComplete()
            Logger.d(className, "wss doCustomMessage ::\ncustomMsg = $customMsg")
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e(className, "wss doCustomMessage error::${e.message}")
        }
    }

    /**
     * 把 WssResponseMessage（transport 层） -> IMCustomMsg（领域层）
     */
    fun wssMessageToCustom(message: WssResponseMessage): IMCustomMsg? {
        // ByteArray data is decoded with the platform default charset. Any other data is
        // serialized back to JSON and then read into IMCustomMsg, so a map-shaped payload becomes
        // the typed bean. Any failure is logged and gives null.
        return try {
            val raw = message.data
            val jsonStr = when (raw) {
                is ByteArray -> String(raw) // UTF-8
                else -> JsonUtils.toJson(message.data)
            }

            val cus = JsonUtils.fromJson(jsonStr, IMCustomMsg::class.java)
            Logger.d(className, "wssMsgToCustom :: cus = ${JsonUtils.toJson(cus)}")
            cus
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.w(className, "msgToCustom:${e.message}")
            null
        }
    }

}

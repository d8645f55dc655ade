/*
 * Collects decode and play records per page and per Key, and reports the faulty ones through the
 * configured ISvgaTrace, but only while config.isTrace is on. traceDecode and tracePlay feed the
 * private trace, which keeps the latest record for each page and key. Once a key is seen with play
 * frames, trace moves it to successData and stops storing it. onDestroyUpdateData later has the
 * executor report a page's faulty records and drop that page. traceDecodeError and traceStopError
 * report right away instead, and only the first error of each key is sent.
 */
package com.opensource.svgaplayer.trace

import com.opensource.svgaplayer.SVGAModule
import com.opensource.svgaplayer.load.Key
import com.opensource.svgaplayer.load.SvgaExecutor
import com.opensource.svgaplayer.trace.SvgaTraceData.Stage
import logging.Logger2
import java.util.concurrent.ConcurrentHashMap

/**
 * 记录SVGA的解码与播放数据 并上报异常数据
 */
object SvgaTraceService {
    private val TAG = SvgaTraceService::class.java.simpleName

    //线程安全的map[page,map[key,data]]
    private val traceData = ConcurrentHashMap<String, ConcurrentHashMap<Key, SvgaTraceData>>()
    /**
     * Keys that have been seen playing. Once a key is here, trace stores no new record for it on
     * any page.
     */
    private val successData = mutableSetOf<Key>()
    /**
     * Keys already reported as errors, shared by traceDecodeError and traceStopError. Nothing in
     * this object ever removes a key from it.
     */
    private val errorData = mutableSetOf<Key>()
    private var startTime = 0L

    private val excutor = SvgaExecutor.newExecutor()

    /**
     * Event name used for every report.
     */
    private var event = "/svga_sdk"

    private const val event_page = "/svga_sdk_page"

    /**
     * Builds a new record from init and forces its stage to state, then compares it with the
     * stored record for the same page and key. If the stored record has play frames and this call
     * is not Play, the key is marked successful and its record removed, so onDestroyUpdateData
     * never reports it. Otherwise, unless the key is already successful, the new record replaces
     * the stored one.
     */
    private fun trace(
        page: String,
        init: SvgaTraceData.() -> Unit,
        key: Key,
        state: Stage
    ) {
        SVGAModule.run {
            if (config.isTrace) {
                if (!traceData.containsKey(page)) {
                    traceData[page] = ConcurrentHashMap()
                }
                val data = SvgaTraceData().apply(init).apply { stage = state }
                val tempData = traceData[page]?.get(key)
                // Example: tracePlay stores playFrames 5, then traceDecode comes for the same key.
                // 5 > 0 and Decode is not Play, so this branch runs and the record is dropped.
                if ((tempData?.playFrames ?: 0) > 0 && state != Stage.Play) {
                    //数据正常 无需再记录 避免后面请求时再次抛出异常数据
                    successData.add(key)
                    traceData[page]?.remove(key)
                    if (config.debug) {
                        Logger2.info(
                            TAG,
                            "trace:: page=$page, key=$key, play success, successDataSize=${successData.size}"
                        )
                    }
                } else if (!successData.contains(key)) {
                    //异常数据需要持续上报
                    if (tempData != null && tempData.stage == Stage.Play && data.playFrames == 0) {
                        //之前已处于播放阶段 记为已播放
                        data.playFrames = 1
                    }
                    // The new record replaces the stored one whole, with no merge. When it
                    // replaces a Play-stage record and has playFrames 0, the step above sets
                    // playFrames to 1, so isError no longer flags zero play frames.
                    traceData[page]?.put(key, data)
                    if (config.debug) {
                        Logger2.info(
                            TAG,
                            "trace:: page=$page, key=$key, traceData=$data, dataSize=${traceData[page]?.size}"
                        )
                    }
                }
            }
        }
    }

    fun onStartUpdateData(page: String) {
    }

    /**
     * Runs on the executor, off the calling thread. For the page's stored records it reports each
     * one isError flags, adds pageLifeTime measured from startTime, and then removes the page.
     * Nothing happens when tracing is off or the page has no map.
     */
    fun onDestroyUpdateData(page: String) {
        if (SVGAModule.config.isTrace) {
            Logger2.info(TAG, "onDestroyUpdateData:: ")
            val data = traceData[page]
            if (data != null) {
                excutor.submit(Runnable {
                    Logger2.info(
                        TAG,
                        "onDestroyUpdateData::page=$page, size=${data.size} start uploader worker"
                    )
                    // Example: decodeSuccess true, frames 30, playFrames 0 is reported, because
                    // zero play frames is enough for isError.
                    data.forEach { (key: Key, value) ->
                        if (value != null && value.isError()) {
                            Logger2.error(TAG, "onDestroyUpdateData:: data=$value")
                            SVGAModule.config.trace.track(event) {
                                this["page"] = value.page ?: ""
                                this["name"] = value.svgaName ?: ""
                                this["decodeSuccess"] = value.decodeSuccess.toString()
                                this["error"] = value.error ?: ""
                                this["frames"] = value.frames.toString()
                                this["playFrames"] = value.playFrames.toString()
                                this["stage"] = value.stage.toString()
                                this["pageLifeTime"] = (System.currentTimeMillis() - startTime).toString()
                            }
                        }
                    }
                    // This runs only after every report, so the page's records stay in traceData
                    // until the task finishes.
                    traceData.remove(page)
                })
            }
        }
    }

    fun traceResource(
        page: String,
        key: Key,
        init: SvgaTraceData.() -> Unit,
    ) {
        //无需记录资源
    }

    fun traceRequest(
        page: String,
        key: Key,
        init: SvgaTraceData.() -> Unit,
    ) {
        //无需记录请求耗时
    }

    fun traceMemory(
        page: String,
        key: Key,
        init: SvgaTraceData.() -> Unit
    ) {
        //无需记录缓存耗时

    }

    /**
     * 记录Svga解码数据
     */
    fun traceDecode(
        page: String,
        key: Key,
        init: SvgaTraceData.() -> Unit,
    ) {
        // Decode data goes down the stored path, so it is reported only at onDestroyUpdateData and
        // only if isError flags it then.
        trace(
            page,
            init,
            key,
            Stage.Decode
        )
    }

    /**
     * Reports right away instead of storing. Because errorData is shared, a key that already had a
     * decode error gets no stop-error report later, and the reverse holds too.
     */
    fun traceDecodeError(
        page: String,
        key: Key,
        init: SvgaTraceData.() -> Unit,
    ) {
        SVGAModule.run {
            if (config.isTrace && !errorData.contains(key)) {
                errorData.add(key)
                // The stage is Decode whatever init sets.
                val data = SvgaTraceData().apply(init).apply { stage = Stage.Decode }
                if (config.debug) {
                    Logger2.error(TAG, "traceDecodeError:: $data")
                }
                // Unlike the page report, this one sends neither pageLifeTime nor stackInfo.
                config.trace.track(event) {
                    this["page"] = data.page ?: ""
                    this["name"] = data.svgaName ?: ""
                    this["decodeSuccess"] = data.decodeSuccess.toString()
                    this["error"] = data.error ?: ""
                    this["frames"] = data.frames.toString()
                    this["playFrames"] = data.playFrames.toString()
                    this["stage"] = data.stage.toString()
                }
            }
        }
    }

    /**
     * 记录Svga播放数据
     */
    fun tracePlay(
        page: String,
        key: Key,
        init: SvgaTraceData.() -> Unit
    ) {
        // A Play record always replaces the stored one, because the success branch skips Play
        // calls. The key is only marked successful by a later non-Play call.
        trace(
            page,
            init,
            key,
            Stage.Play
        )
    }

    /**
     * Works the same as traceDecodeError, but with stage Stop and the stack text added to the
     * report.
     */
    fun traceStopError(
        page: String,
        key: Key,
        init: SvgaTraceData.() -> Unit
    ) {
        SVGAModule.run {
            if (config.isTrace && !errorData.contains(key)) {
                errorData.add(key)
                val data = SvgaTraceData().apply(init).apply { stage = Stage.Stop }
                if (config.debug) {
                    Logger2.error(TAG, "traceStopError:: $data")
                }
                config.trace.track(event) {
                    this["page"] = data.page ?: ""
                    this["name"] = data.svgaName ?: ""
                    this["decodeSuccess"] = data.decodeSuccess.toString()
                    this["error"] = data.error ?: ""
                    this["frames"] = data.frames.toString()
                    this["playFrames"] = data.playFrames.toString()
                    this["stage"] = data.stage.toString()
                    this["stackInfo"] = data.stackInfo ?: ""
                }
            }
        }
    }

}

/*
 * Drives a MediaRecorder from the button's touch stream. ACTION_DOWN starts recording into a new
 * cache file, moves switch between the recording and cancel states, and ACTION_UP or ACTION_CANCEL
 * stops it. The recorder, file and start time are held in fields between start and stop. Each
 * state change updates the label and notifies the listener.
 */
package com.cydanix.msg.msg_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaRecorder
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import java.io.File

/**
 * Hold to record a voice message, release to send it; sliding up off the button cancels. A
 * recording shorter than one second is dropped. The file goes to the cache directory.
 */
class AudioRecordButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    enum class RecordState { IDLE, RECORDING, WANT_CANCEL }

    interface AudioRecordListener {
        fun onRecordStateChanged(state: RecordState?)
        fun onRecordFinished(uri: Uri?, duration: Int)
    }

    private var listener: AudioRecordListener? = null
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L
    private var state = RecordState.IDLE

    init {
        gravity = Gravity.CENTER
        text = "按住 说话"
    }

    fun setListener(l: AudioRecordListener?) {
        listener = l
    }

    /**
     * Each move inside the same zone asks for the same state; the early return keeps the label and
     * listener from being told again.
     */
    private fun changeState(s: RecordState) {
        if (state == s) return
        state = s
        text = when (s) { RecordState.IDLE -> "按住 说话"; RecordState.RECORDING -> "松开 发送"; RecordState.WANT_CANCEL -> "松开 取消" }
        listener?.onRecordStateChanged(s)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> start()
            // y is measured from the button's top, so the cancel zone is more than one button
            // height above it: with height 120 px, y < -120 cancels. After a failed start the
            // state stays IDLE and moves are ignored.
            MotionEvent.ACTION_MOVE -> if (state != RecordState.IDLE) changeState(if (event.y < -height) RecordState.WANT_CANCEL else RecordState.RECORDING)
            // Only a release in RECORDING sends; a release in WANT_CANCEL discards the file.
            MotionEvent.ACTION_UP -> stop(state == RecordState.RECORDING)
            MotionEvent.ACTION_CANCEL -> stop(false)
        }
        return true
    }

    private fun start() {
        val out = File(context.cacheDir, "audio_${System.currentTimeMillis()}.aac")
        val r = MediaRecorder()
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(out.absolutePath)
            r.prepare()
            r.start()
        } catch (e: Exception) {
            r.release()
            return
        }
        recorder = r
        file = out
        startTime = System.currentTimeMillis()
        changeState(RecordState.RECORDING)
    }

    private fun stop(send: Boolean) {
        val r = recorder ?: return
        recorder = null
        // A failed stop only marks the recording as unusable; release still runs.
        val ok = runCatching { r.stop() }.isSuccess
        r.release()
        // Whole seconds, truncated: 1999 ms gives 1, and 999 ms gives 0, so that file is deleted.
        val seconds = ((System.currentTimeMillis() - startTime) / 1000).toInt()
        changeState(RecordState.IDLE)
        val f = file ?: return
        if (send && ok && seconds >= 1) listener?.onRecordFinished(Uri.fromFile(f), seconds) else f.delete()
    }
}

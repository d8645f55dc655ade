/*
 * Turns headset media-button releases and audio-becoming-noisy broadcasts into one app-level
 * broadcast whose action is MEDIA_KEY_ACTION. The integer extra "media_key" is 1 for play and 2
 * for pause. Unplugging headphones is reported as a pause.
 */
package com.cydanix.media.listener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.KeyEvent

class HeadsetBroadcastReceiver : BroadcastReceiver() {
    companion object {
        @JvmField
        val MEDIA_KEY_ACTION: String = HeadsetBroadcastReceiver::class.java.name
    }

    /**
     * 이어폰 버튼 및 이어폰 제거 이벤트를 MEDIA_KEY_ACTION 브로드캐스트로 전달
     */
    override fun onReceive(context: Context, intent: Intent?) {
        intent ?: return
        val action = intent.action
        val mediaKeyIntent = Intent(MEDIA_KEY_ACTION)
        if (Intent.ACTION_MEDIA_BUTTON == action) {
            val keyEvent = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                ?: return
            // Only key releases count, so one press maps to one code instead of a down and an up.
            if (keyEvent.action == KeyEvent.ACTION_UP) {
                // Any other key code adds no extra.
                when (keyEvent.keyCode) {
                    KeyEvent.KEYCODE_MEDIA_PLAY -> {
                        mediaKeyIntent.putExtra("media_key", 1)
                    }
                    KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                        mediaKeyIntent.putExtra("media_key", 2)
                    }
                }
            }
        } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == action) {
            // 이어폰 제거
            mediaKeyIntent.putExtra("media_key", 2)
        }
        // Sent for every non-null intent, even when no media_key extra was added (a key-down,
        // another key or another action), so listeners must handle a missing extra.
        context.sendBroadcast(mediaKeyIntent)
    }
}

/*
 * Sends a text comment on the injected moment. Router.inject must fill the fields before the send
 * button can use them. A successful post is broadcast on the event bus before the activity
 * finishes.
 */
package com.daltavia.business.moment.ui.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.moment.api.MomentApi
import com.daltavia.feature.moment.common.bean.Moment
import com.mltech.cyrerex.R
import eventbus.EventBusManager
import httpcall.request
import momentevent.MomentSentEvent
import router.Router

/**
 * "/moment/input": writes a comment on [moment]. A sent comment goes to the opening list as a
 * [MomentSentEvent] (its page [fromPage], item [momentPosition]) and the page closes.
 */
class MomentInputTextActivity : AppCompatActivity() {
    var fromPage: String? = null
    var moment: Moment? = null
    /**
     * Stays -1 unless injected, and is passed unchanged in the sent event.
     */
    var momentPosition: Int = -1
    var recomStatPage: String? = null
    var recomStatId: String? = null
    var rid: String? = null
    var expId: String? = null
    /**
     * Taken when the activity is constructed and sent along with the comment.
     */
    private val enterTime = System.currentTimeMillis()
    private var sending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        setContentView(R.layout.moment_input_text_activity)
        val input = findViewById<EditText>(R.id.etInput)
        // The input is trimmed, so whitespace-only text counts as empty.
        findViewById<TextView>(R.id.tvSend).setOnClickListener { send(input.text?.toString()?.trim().orEmpty()) }
    }

    private fun send(content: String) {
        val target = moment
        val momentId = target?.moment_id
        // Without a moment id there is nothing to comment on, so the page closes without a
        // message.
        if (momentId.isNullOrEmpty()) {
            finish()
            return
        }
        if (content.isEmpty()) {
            ToastUtils.show(getString(R.string.main_moment_input_empty))
            return
        }
        // sending blocks repeated taps while a post is in flight. onResult clears it, so another
        // send is possible once the call reports a result.
        if (sending) return
        sending = true
        HttpClientManager.create(MomentApi::class.java)
            .postMomentComment(momentId, null, null, 0, enterTime, content, 0, null)
            .request {
                onSuccess { comment ->
                    EventBusManager.post(MomentSentEvent(target, comment, momentPosition, fromPage))
                    finish()
                }
                onError { result: com.daltavia.core.common.api.ApiResult -> ToastUtils.show(result.error) }
                onResult { sending = false }
            }
    }
}

package paypage

import android.content.Context
import router.Router

/** The recharge page, opened through its route with the caller's options. */
object PayPage {
    class Options {
        /** Where the page was opened from, for the order and its report. */
        var source: String? = null
    }

    fun show(context: Context, init: Options.() -> Unit) {
        val options = Options().apply(init)
        Router.build("/pay/recharge").withParam("source", options.source).navigate()
    }
}

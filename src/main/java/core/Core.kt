package core

import android.content.Context
import app.session2.MemberSession
import com.daltavia.base.log.db.LogDb
import cyvinex.CyviNex

/** What the core modules read of the app and of the member session. */
object Core {
    val app = App
    val session = Session

    object App {
        fun context(): Context? = CyviNex.appContext?.get()

        /** Ready once the app context is set up. */
        fun isReady(): Boolean = context() != null
    }

    object Session {
        fun isLoggedIn(): Boolean = MemberSession.isLoggedIn()

        /** This app has no guest sessions: every session belongs to a signed-in member. */
        fun isGuest(): Boolean = false

        /** Whether this thread is inside a transaction of the log database. */
        fun isInTransaction(): Boolean = LogDb.getInstance()?.inTransaction() == true
    }
}

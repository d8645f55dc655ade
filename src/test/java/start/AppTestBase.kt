package start

import org.junit.AfterClass
import org.junit.BeforeClass
import stubs.Backend

/**
 * Base of the tests that run the app: the backend stand-in runs on loopback before the Application is
 * created, and the settings `cyrerex.server` / `cyrerex.wss` point the app at it.
 */
abstract class AppTestBase {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            Backend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            Backend.stop()
        }
    }
}

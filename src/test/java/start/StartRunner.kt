package start

import android.app.Application
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.pluginapi.config.GlobalConfigProvider
import java.io.File

/**
 * Runs the start with the manifest's Application; while that class is not in the build yet, a plain
 * Application stands in so that the start still shows how far it gets.
 */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(
    testClass, defaultInjector().bind(GlobalConfigProvider::class.java, GlobalConfigProvider { globalConfig() }).build()
)

private fun globalConfig(): Config {
    val name = Regex("<application[^>]*android:name=\"([^\"]+)\"")
        .find(File("src/main/AndroidManifest.xml").readText())?.groupValues?.get(1)
    if (name == null || runCatching { Class.forName(name, false, StartRunner::class.java.classLoader) }.isSuccess) {
        return Config.Builder().build()
    }
    println("Start: the Application $name is not in the build yet; a plain Application stands in")
    return Config.Builder().setApplication(Application::class.java).build()
}

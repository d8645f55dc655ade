/*
 * Sets up and starts the Logan logging library when this module service is initialized, placing
 * its cache and log folder under the app's internal files directory.
 */
package app.logan

import android.content.Context
import app.log.LogHolder
import app.service.ModuleService
import com.dianping.logan.Logan
import com.dianping.logan.LoganConfig
import java.io.File

class LoganInitializer : ModuleService {

        val tag: String = LoganInitializer::class.java.simpleName
        var config = LoganTask()

        override fun initialize(context: Context?) {

                // The key and IV are each 16 ASCII characters, which gives the 16 bytes these
                // setters expect.
                val builder = LoganConfig.Builder()
                        .setCachePath(context?.filesDir?.absolutePath)
                        .setPath(context?.filesDir?.absolutePath + File.separator + "logan_v1")
                        .setEncryptKey16("0123456789012345".toByteArray())
                        .setEncryptIV16("0123456789012345".toByteArray())
                        .build()

                Logan.init(builder)

                LogHolder.logger.i(tag, "initialize")

        }

}

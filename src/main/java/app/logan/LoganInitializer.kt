package app.logan

import android.content.Context
import app.log.LogHolder
import app.service.ModuleService
import com.dianping.logan.Logan
import app.logan.LoganConfig
import java.io.File

class LoganInitializer : ModuleService {

        val tag: String = LoganInitializer::class.java.simpleName
        var config = LoganTask()

        override fun initialize(context: Context?) {

                // With a null context the first path is null and the second becomes
                // "null/logan_v1". Both byte arrays are 16 bytes long.
                val builder = LoganConfig.Builder()
                        .aacurnyljqslusg(context?.filesDir?.absolutePath)
                        .aal(context?.filesDir?.absolutePath + File.separator + "logan_v1")
                        .aajvquohj("0123456789012345".toByteArray())
                        .aaj("0123456789012345".toByteArray())
                        .build()

                Logan.init(builder)

                LogHolder.logger.i(tag, "initialize")

        }

}

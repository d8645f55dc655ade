/*
 * Sets up the analytics SDK once with channel, user id, upload timing and per-area collection
 * thresholds, then records the device's real ABI as an extra value. updateUserId forwards a later
 * user id to the same SDK.
 */
package app.apm

import android.content.Context
import android.os.Build
import app.env.ChannelUtil
import com.cydanix.MainActivity
import app.config2.ChannelConfig
import logging.Logger2
import monitor.Analytics
import app.session2.MemberSession

/**
Application Performance Monitoring Manager
 */
object ApmManager {
    private val tag = ApmManager::class.java.simpleName

    fun init(context: Context) {
        Logger2.i(tag, "init ::")
        // A null uid from the session is passed on as an empty string.
        val uid = MemberSession.getUid()

        Analytics.initialize(context) {
            debug = false
            channel = ChannelUtil.getChannel()
            codeTag = "cyrerex-3.1.101"
            // The configured abi is fixed; the device's actual ABI is sent separately as the
            // device_abi extra after initialization.
            abi = "arm64"
            userId = uid ?: ""
            monitors = emptySet()

            uploader {
                tokenServerUrl = ChannelConfig.getStsUrl()
                initialDelay = 3_000L
                interval = 30_000L
            }

            collect {
                startupConfig {
                    launchActivity = MainActivity::class.java.name
                    mainActivity = MainActivity::class.java.name
                }

                okHttpConfig {
                    enableUpload = false
                    useIncludeRule = true
                    // With useIncludeRule set, only requests matching the token server URL plus a
                    // trailing slash are covered.
                    includes = hashSetOf(ChannelConfig.getStsUrl() + "/")
                }

                blockConfig {
                    minBlockMills = 5000
                }

                functionConfig {
                    minBlockMills = 100
                }

                dbConfig {
                    minTime = 20
                    // Database timing is collected only for these four tables.
                    tables = hashSetOf("msg", "conversation", "member", "sync_result")
                }
            }
        }

        // Report whether the device supports 64-bit ARM
        val abi = if (Build.SUPPORTED_ABIS.contains("arm64-v8a")) "arm64" else "arm32"
        // For example, a device listing arm64-v8a reports "arm64"; any other ABI list reports
        // "arm32".
        Analytics.setExtra("device_abi", abi)
    }

    fun updateUserId(userId: String) {
        Analytics.setUserId(userId)
    }
}

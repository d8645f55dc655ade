package com.cydanix

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The app's background executor: [exe] runs tasks one at a time, in order, off the main thread. */
object AppExecutors {
    val exe: ExecutorService = Executors.newSingleThreadExecutor()
}

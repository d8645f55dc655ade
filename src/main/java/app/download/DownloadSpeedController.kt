package app.download

import prefs.PrefsHolder
import java.io.File
import java.io.FileFilter
import java.util.regex.Pattern

/**
 * Process-wide state shared by all callers. Samples are keyed by the id passed in, and are never
 * removed here.
 */
object DownloadSpeedController {

    @JvmStatic var clampEnabled = true
    @JvmStatic var limitEnabled = false

    @JvmStatic var speedFactor = 0.5f

    @JvmStatic var minSampleCount = 5

    private var cachedAverageSpeed: Int = 0

    private var cachedCoreCount: Int = 0

    /**
     * this is class store every threadId 's datamap
     */
    class SpeedSample {
        //max sample chunks
        private val MAX_SAMPLE_COUNT = 20

        //this sample start time
        var startTime: Long = 0

        //chunk in this samples
        var chunkSizes: MutableList<Int> = arrayListOf()

        //when speed is computed , store it in cached
        var cachedSpeed: Int = 0

        //how many chunks in the sample
        val chunkCount: Int
            get() = chunkSizes.size

        //get speed of this thread
        fun getSpeed(): Int {
            // is exist the number of download?
            if (cachedSpeed > 0)
                // Once a speed is computed, it is fixed for the life of the sample.
                return cachedSpeed

            //isn't enough chunk
            if (chunkCount < MAX_SAMPLE_COUNT) {
                // Below 20 chunks the result is 0, which callers read as "not measured yet".
                return 0
            }

            //enough chunk,cal this thread's speed
            val timeInSeconds = (System.currentTimeMillis() - startTime) / 1000f
            // Divides akqv of the chunk sizes by the seconds since the first chunk. For example,
            // 2,000,000 over 4 s gives 500000.
            cachedSpeed = (chunkSizes.sum() / timeInSeconds).toInt()
            return cachedSpeed
        }

        //設置下載chunk的byte數
        fun addChunk(sz: Int) {
            chunkSizes.add(sz)
        }
    }

    private var samples: MutableMap<Long, SpeedSample> =mutableMapOf()


    fun isCpuDirectory(pathName: File): Boolean {
        return Pattern.matches("cpu[0-9]+", pathName.getName())
    }

    private fun averageSpeed(keys: Set<Long>): Int {
        var total = 0
        var count = 0
        var average = 0
        keys.forEach {
            val speed = samples[it]?.getSpeed() ?: 0
            // A single unmeasured id makes the whole average 0, so averaging waits until every
            // known id has 20 chunks.
            if (speed == 0) {
                return 0
            } else {
                total += speed
                ++count
            }
        }
        average = if (count > 0)
            total / count
        else
            average
        return average
    }

    @Synchronized
    fun getSpeedLimit(id: Long): Int {
        // Once positive, the average is reused for every id, and this object never resets it.
        if (cachedAverageSpeed <= 0 && samples.isEmpty().not() && samples.keys.size >= minSampleCount) {
            cachedAverageSpeed = averageSpeed(samples.keys)
        }
        if (cachedAverageSpeed > 0) {
            val max = 200000
            return if (clampEnabled) cachedAverageSpeed.coerceAtMost(max) else cachedAverageSpeed
        }
        // Fallback is this id's own speed, or 0 when it has no complete sample.
        return samples[id]?.getSpeed() ?: 0
    }


    @Synchronized
    fun getCoreCount(): Int {
        //get already cal
        if (cachedCoreCount > 0) {
            return cachedCoreCount
        }
        // stored core count from preferences
        val preference = PrefsHolder.getInstance().getInt("cpu_core_num", 0)
        // Zero means nothing is stored, so an earlier scan's result is reused across launches.
        if (preference > 0) {
            cachedCoreCount = preference.coerceAtLeast(4)
            return cachedCoreCount
        }
        // cal core from files
        val coreCount = try {
            val dir = File("/sys/devices/system/cpu/")
            val files = dir.listFiles(object : FileFilter {

                override fun accept(pathName: File): Boolean {
                    return isCpuDirectory(pathName)
                }
            })
            files.size
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure listing /sys falls back to 4.
            4
        }
        // The raw count is stored. The cached and returned value passes through
        // coerceAtLeast with 4.
        PrefsHolder.getInstance().putInt("cpu_core_num", coreCount)
        cachedCoreCount = coreCount.coerceAtLeast(4)
        return cachedCoreCount
    }

    @Synchronized
    fun recordSample(len: Int, id: Long) {
        val value = samples[id]
        // The first chunk also sets startTime, so the sample's duration runs from here.
        if (value == null) {
            val sample = SpeedSample()
            sample.startTime = System.currentTimeMillis()
            sample.chunkSizes.add(len)
            //儲存id對應的SpeedSample
            samples.put(id, sample)
        } else if (value.chunkCount < 20) {
            value.addChunk(len)
        }
    }


}

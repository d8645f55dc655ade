/*
 * Decides whether the app version, taken after the first "-" in the version name, reaches a dotted
 * three-part minimum version.
 */
package app.liveroom

import app.env.AppInfo
import logging.Logger2
import app.util.isNullString

/**
 * 游戏包的可用版本
 */
object GameVersionSupport {
    /**
     * A blank minVersion always passes. A missing app version name, or one with no "-", always fails.
     */
    fun isVersionSupported(minVersion: String?): Boolean {
        if (isNullString(minVersion))return true

        val startArr = minVersion?.split(".")

        val start1 = startArr?.get(0)?.toInt()?:0
        val start2 = startArr?.get(1)?.toInt()?:0
        val start3 = startArr?.get(2)?.toInt()?:0


        //拿不到应用版本号，无法支持游戏
        val codeTag = AppInfo.versionName?:return false

        //取 "-" 之后的版本号部分，没有 "-" 时为空
        val currentVersion = codeTag.substringAfter("-", "")

        Logger2.d("GameVersionUtils","checkCurrentVersionIsSupport::minVersion: $minVersion, codeTag: $codeTag，currentVersion: $currentVersion")

        if (currentVersion.isEmpty())return false
        //版本是3.26.001 这样，最后一位最多取前三位
        val compareArr = currentVersion.split(".")
        val compare1 = compareArr[0].toInt()
        val compare2 = compareArr[1].toInt()
        val compare3 = compareArr[2].take(3).toInt()


        //未达到最小的版本
        if (compare1<=start1){
            if (compare1==start1){
                if (compare2>start2){
                    return true
                }else{
                    if (compare2==start2){
                        return compare3>=start3//支持
                    }
                }
            }
            return false
        }
        return true
    }
}

/*
 * Singleton callback with no state that logs, under the fragment's tag, that fake progress
 * stopped.
 */
package com.cyrerex.game

import logging.Logger2

/*
    * 记录停止假进度
    */
   object StopFakeProgressLambda : () -> Unit {
    override fun invoke() {
        Logger2.log("CyrerexGardenGameWebFragment", "fakeProgress:stopFakeProgress")
    }
}

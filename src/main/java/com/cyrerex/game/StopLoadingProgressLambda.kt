/*
 * Singleton callback with no state that logs, under the fragment's tag, that loading progress
 * stopped.
 */
package com.cyrerex.game

import logging.Logger2

/*
    * 记录停止加载进度
    */
   object StopLoadingProgressLambda : () -> Unit {
    override fun invoke() {
        Logger2.log("CyrerexGardenGameWebFragment", "fakeProgress:stopLoadingProgress")
    }
}

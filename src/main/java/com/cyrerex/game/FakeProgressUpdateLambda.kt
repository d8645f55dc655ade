/*
 * Callback that, when invoked, logs the progress value captured at construction next to the
 * fragment's loadingProgress as it stands at call time.
 */
package com.cyrerex.game

import logging.Logger2

/*
    * 记录假的进度条更新
    */
   class FakeProgressUpdateLambda(
    private val progress: Int,
    private val fragment: CyrerexGardenGameWebFragment
) : () -> Unit {
    override fun invoke() {
        Logger2.log("CyrerexGardenGameWebFragment", "fakeProgress:updateLoadingProgress::progress=" + progress + ",loadingProgress=" + fragment.loadingProgress)
    }
}

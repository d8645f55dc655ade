/*
 * Callback that logs the game loading progress value captured at construction, under the
 * fragment's log tag.
 */
package com.cyrerex.game

import logging.Logger2

/*
    * 记录游戏加载进度
    */
   class ShowGameLoadingLambda(private val progress: Int) : () -> Unit {
    override fun invoke() {
        Logger2.log("CyrerexGardenGameWebFragment", "showGameLoading::progress:" + progress)
    }
}

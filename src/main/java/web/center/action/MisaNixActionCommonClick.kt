/*
 * Action that wraps a common game button click payload.
 */
package web.center.action

import com.quararo.game.game_engine_common.bean.ttgame.CommonGameButtonClickBean

data class MisaNixActionCommonClick(val data: CommonGameButtonClickBean)

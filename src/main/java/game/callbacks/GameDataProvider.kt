package game.callbacks

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import com.telnolio.playlink.models.GamePackage

import java.util.HashMap

/**
 * 游戏所需数据提供者
 */
interface GameDataProvider {
    /**
     * 获取用户信息
     * @param gamePackage 游戏的全部信息
     * @return 用户信息
     */
    fun getUserInfo(gamePackage: GamePackage? = null): HashMap<String, Any>

    /**
     * The round the game is played in; "gameround_id" is required.
     */
    fun getGameRoundInfo(): HashMap<String, Any>


    /**
     * 获取房间内玩家信息
     * @return 房间玩家信息
     */
    fun getRoomInfo(): HashMap<String, Any>

    /**
     * 是否需要拦截请求
     * @param request WebResourceRequest对象
     * @return true:需要拦截，默认false
     */
    fun shouldInterceptRequest(request: WebResourceRequest?): Boolean {
        // The default intercepts nothing, so every request takes the normal WebView path.
        return false
    }

    /**
     * 拦截请求，返回自定义的资源
     * @param request WebResourceRequest对象
     * @return 自定义的资源，默认为null
     */
    fun getResponseByProxy(request: WebResourceRequest?): WebResourceResponse? {
        // A null response is only the default and pairs with shouldInterceptRequest returning
        // false.
        return null
    }
}

package app.pet.api

import app.auth.HttpClientManager
import com.cydanix.core.common.data.live.SpinePetConfigInfo
import httpcall.request

/**
 * 宠物动画配置（interplay/choice）的获取与进程内缓存。
 *
 * - refresh=true 会绕过缓存强制重拉。
 */
object PetConfigRepository {
    /**
     * A single slot, valid only for the petId held in cachedPetId.
     */
    private var cachedConfig: SpinePetConfigInfo? = null
    private var cachedPetId: Int? = null

    /**
     * 通过 HttpClientManager.create(PetApi).getInterplayChoice(petId) 拉取配置。
     *
     * cb(null) 的语义：
     * - 接口异常 / 业务 error
     * - 或者接口未返回配置（caller 负责做 UI fallback）
     */
    fun fetchPetConfig(petId: Int?, refresh: Boolean, cb: (SpinePetConfigInfo?) -> Unit) {
        if (!refresh && cachedPetId == petId) {
            cachedConfig?.let {
                cb(it)
                return
            }
        }
        HttpClientManager.create(PetApi::class.java).getInterplayChoice(petId).request {
            // A successful response with null data clears the cache, so the next call fetches
            // again.
            onSuccess { _, data ->
                cachedPetId = petId
                cachedConfig = data
                cb(data)
            }
            // On failure the previous cache is kept, but the caller still gets null.
            onApiError { _, _ -> cb(null) }
            onFailure { _, _ -> cb(null) }
        }
    }
}

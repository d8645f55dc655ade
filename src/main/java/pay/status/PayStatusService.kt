/*
 * Contract for checking paid state by id and pay status per scene.
 */
package pay.status

/**
 * 对外能力接口
 */
interface PayStatusService {
    /**
     * 判断是否已支付
     */
    fun isPaid(id: Int): Boolean

    fun checkPayStatus(scene: Int, callback: (Boolean) -> Unit)
}

/*
 * Callback contract for products, wallet info, and paged consume, gift and deal records.
 */
package wallet.api

import com.cydanix.pay.api.bean.DealRecord
import com.cydanix.pay.api.bean.NewRoseResponse
import com.cydanix.pay.api.bean.PayConsumeRecord
import com.cydanix.pay.api.bean.ProductWrapper
import com.cydanix.pay.api.bean.ReceiveGiftRecord
import com.cydanix.pay.api.bean.SendGiftRecord

interface PayRecordApi {

    /**
     * 获取币种列表
     *
     */
    fun getProducts(
        category: String,
        skuType: String,
        callback: ((Boolean, String?, ProductWrapper?) -> Unit)
    )


    fun getConsumeRecords(
        page: Int,
        callback: ((Boolean, String?, List<PayConsumeRecord>?) -> Unit)
    )

    fun getReceiveGiftRecords(
        page: Int,
        callback: ((Boolean, String?, List<ReceiveGiftRecord>?) -> Unit)
    )

    fun getDealRecords(
        page: Int,
        callback: ((Boolean, String?, List<DealRecord>?) -> Unit)
    )

    /**
     * This callback has no message, only the flag and the response.
     */
    fun getWalletInfo(
        targetId: String,
        callback: ((Boolean, NewRoseResponse?) -> Unit)
    )

    fun getSendGiftRecords(
        page: Int,
        callback: ((Boolean, String?, List<SendGiftRecord>?) -> Unit)
    )

}

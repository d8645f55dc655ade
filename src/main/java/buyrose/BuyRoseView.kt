package buyrose

import com.cydanix.pay.api.bean.NewRoseResponse
import com.cydanix.pay.api.bean.PayMethod
import com.cydanix.pay.api.bean.Product

interface BuyRoseView {
    fun showRoseCount(response: NewRoseResponse?)

    /** [foldedMethodKeys]: keys of the methods folded away until "more" is tapped. */
    fun showProductList(list: ArrayList<Product>?, allMethods: List<PayMethod>?, foldedMethodKeys: List<String>?)

    fun showLoading()

    fun hideLoading()

    fun empty(list: Boolean, error: String?)
}

package buyrose

import com.cydanix.pay.api.bean.PayMethod
import com.cydanix.pay.api.bean.Product

interface IBuyRosePresenter {
    /** Loads the member's coins and the products. */
    fun init()

    fun pay(source: String, product: Product?, method: PayMethod?)
}

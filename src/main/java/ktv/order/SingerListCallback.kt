package ktv.order

import com.fennevik.bean.KtvSingerInfo
import com.fennevik.bean.KtvSingersWrapper
import httpcall.RequestBuilder

/** Quick-singer list: kept in the manager's cache and handed to [callback]; nothing is called on failure. */
class SingerListCallback(
    private val callback: (List<KtvSingerInfo>) -> Unit,
) : (RequestBuilder<KtvSingersWrapper>) -> Unit {
    override fun invoke(request: RequestBuilder<KtvSingersWrapper>) {
        request.onSuccess { _, wrapper ->
            val list = wrapper?.list.orEmpty()
            KtvOrderManager.singers.clear()
            KtvOrderManager.singers.addAll(list)
            callback(list)
        }
    }
}

/*
 * Declares an asynchronous check of a key that answers through a Boolean callback.
 */
package lorlano.alipay

interface AliPayChecker {
    fun check(key: String, callback: (Boolean) -> Unit)
}

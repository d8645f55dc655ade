/*
 * Lists the payment channels and the string keys that PayHandlerFactoryImpl matches on.
 */
package lorlano.type

enum class PayChannel(val key: String) {
    ALI(key = "alipay"),
    WX(key = "weixin"),
    ALISDK(key = "alisdk"),
    WXSDK(key = "wxsdk")
}

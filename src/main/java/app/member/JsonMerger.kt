package app.member

import org.json.JSONException
import org.json.JSONObject

/**
 * 将 properties 深度合并到当前对象：两边都是 JSONObject 的键递归合并，其余键直接覆盖。
 * @param properties 要合并进来的属性。
 * @return 合并后的当前对象。
 * @throws JSONException 如果发生错误。
 */
@Throws(
    JSONException::class
)
/**
 * Mutates and returns the receiver. Nested objects merge recursively, while arrays and scalars
 * from properties replace the stored value whole.
 */
fun JSONObject.merge(properties: JSONObject): JSONObject {
    val keys = properties.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        val keyObj = properties.opt(key)
        val targetObj = opt(key)
        if (targetObj != null && targetObj is JSONObject && keyObj is JSONObject) {
            targetObj.merge(keyObj)
        } else {
            put(key, keyObj)
        }
    }
    return this
}

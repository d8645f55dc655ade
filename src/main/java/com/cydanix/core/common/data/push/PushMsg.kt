package com.cydanix.core.common.data.push

import org.json.JSONObject

/**
 * A push message, read from its JSON text: what it is ([type]), the page it opens ([intentType], with
 * [content] as that page's id), and its notification's [title], [desc] and [logourl].
 */
class PushMsg(json: String?) {
    private val obj = runCatching { JSONObject(json ?: "") }.getOrElse { JSONObject() }
    val type: String? = obj.optString("type").ifEmpty { null }
    val intentType: String? = obj.optString("intent_type").ifEmpty { null }
    val content: String? = obj.optString("content").ifEmpty { null }
    val title: String? = obj.optString("title").ifEmpty { null }
    val desc: String? = obj.optString("desc").ifEmpty { null }
    val logourl: String? = obj.optString("logourl").ifEmpty { null }

    /** The notification id of this kind of push ([type] and [intentType]), apart by [id]: one notification a kind and id. */
    fun getNotifyIdWithId(id: Int = 0): Int = 31 * ("$type/$intentType".hashCode()) + id

    override fun toString() = "PushMsg(type=$type, intentType=$intentType, content=$content, title=$title)"
}

package app.dranolor

import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import com.google.gson.Gson
import httpcall.request
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The intimacy relations of members sitting on neighbouring mics, fetched from relation_onmic and
 * kept by pair, so a mic link can be drawn again without asking the server.
 */
object PersonIntimacyRelations {
    private val cache = HashMap<String, PersonIntimacyRelationItem>()

    private fun key(a: String?, b: String?) = listOfNotNull(a, b).sorted().joinToString("_")

    /**
     * Hands [callback] (success, fromCache, relation) the pair's relation: the kept one at once,
     * else the one fetched for the two ids (null when they have none or the request fails).
     */
    fun bindRelation(pair: Pair<Member?, Member?>, callback: (Boolean, Boolean, PersonIntimacyRelationItem?) -> Unit) {
        val left = pair.first?.id
        val right = pair.second?.id
        cache[key(left, right)]?.let {
            callback(true, true, it)
            return
        }
        refreshRelations(listOf(left, right)) { success, _ -> callback(success, false, cache[key(left, right)]) }
    }

    /** [bindRelation] for callers that want only the relation. */
    fun getRelation(pair: Pair<Member?, Member?>, callback: (PersonIntimacyRelationItem?) -> Unit) =
        bindRelation(pair) { _, _, item -> callback(item) }

    /** Fetches the relations among [uids] (left and right of each pair in turn) and keeps them by pair. */
    fun refreshRelations(uids: List<String?>, callback: (Boolean, List<PersonIntimacyRelationItem>?) -> Unit) {
        val body = Gson().toJson(mapOf("uids" to uids.filterNotNull())).toRequestBody("application/json".toMediaType())
        HttpClientManager.create(DranoLorApi::class.java).getRelationOnMic(body).request(false) {
            onSuccess { list: ArrayList<PersonIntimacyRelationItem>? ->
                uids.chunked(2).forEach { if (it.size == 2) cache.remove(key(it[0], it[1])) }
                list?.forEach { if (it.uids.size >= 2) cache[key(it.uids[0], it.uids[1])] = it }
                callback(true, list)
            }
            onError { _ -> callback(false, null) }
            onFailure { _: Throwable -> callback(false, null) }
        }
    }
}

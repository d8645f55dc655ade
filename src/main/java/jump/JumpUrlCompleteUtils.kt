/*
 * Fills numbered placeholders such as {1} in a jump URL with the target id, the session member uid
 * or a room id, then passes the result to a callback. completeUrl first uses parseFillSubject to
 * pick the string to fill: either the raw URL or the decoded inner url parameter. If a
 * placeholder-valued parameter is named room_id, a room id is resolved first, from the router or
 * from a recommend-room request, so the callback may arrive later. fillPlaceholders does the
 * substitution, and applyWrapUrl writes a filled inner URL back into the outer one.
 */
package jump

import android.net.Uri
import httpcall.enqueueResult
import logging.Logger2
import network.service.ChatMemberApi
import app.auth.HttpClientManager
import router.Router
import app.session2.MemberSession
import app.env.ToastUtils
import app.util.isNullString

/**
 * 根据 url 中的占位符（形如 {1}）补全跳转 URL。
 *
 * 值为占位符的 query 参数按其 key 替换：target_id、room_id、member_id，其余 key 替换为空串。
 * - url 本身带占位符参数：直接对整条 url 替换占位符
 * - 否则若外层 url 参数内含占位符：对内层 url 做替换后写回外层
 */
internal object JumpUrlCompleteUtils {
  private const val TAG = "JumpUrlCompleteUtils"
  /**
   * Matches braces around one or more digits; matches() needs the whole value to be a placeholder,
   * while containsMatchIn accepts one anywhere.
   */
  private val PLACEHOLDER_PATTERN = Regex("\\{\\d+\\}")
  private val LOG = Logger2.getLogger("feature:jh_jump")

  /**
   * 将 [raw] 中的占位符替换为真实参数，完成后通过回调返回结果 url。
   *
   * - 空 url 或无占位符：立即回调原 url
   * - 含 room_id 参数：先取 room_id 再替换
   * - 取不到 room_id：不回调，仅 Toast 提示
   */
  fun completeUrl(raw: String?, uuid: String?, onCompleted: (String?) -> Unit) {
    if (isNullString(raw)) {
      LOG.i(TAG, "complete skip empty url")
      onCompleted(raw)
      return
    }
    LOG.i(TAG, "complete before=$raw")
    val fillSubject = parseFillSubject(raw!!)
    if (fillSubject == null) {
      LOG.i(TAG, "complete no placeholder, after=$raw")
      onCompleted(raw)
      return
    }
    // Both the direct path and the room lookup use finish, so filling and re-wrapping happen once
    // either way; roomId is null when no room_id placeholder exists.
    val finish: (String?) -> Unit = { roomId ->
      var filled = fillPlaceholders(fillSubject.subject, uuid, roomId)
      if (fillSubject.wrapRaw != null) {
        filled = applyWrapUrl(fillSubject.wrapRaw, filled)
      }
      LOG.i(TAG, "complete after=$filled")
      onCompleted(filled)
    }
    // Only placeholder-valued parameters count, so a room_id parameter with a literal value
    // triggers no lookup.
    if (!hasRoomIdParam(fillSubject.subject)) {
      finish(null)
      return
    }
    fetchRecommendRoomId { roomId ->
      if (isNullString(roomId)) {
        LOG.i(TAG, "complete abort: no recommend room")
        ToastUtils.showToast("暂无推荐房间")
        // With no room id, onCompleted is never invoked; the caller only sees the toast.
        return@fetchRecommendRoomId
      }
      finish(roomId)
    }
  }

  /** 优先从路由取当前房间，拿不到再拉推荐房间 */
  private fun fetchRecommendRoomId(onCompleted: (String?) -> Unit) {
    // The router value is used only when it is an Int above zero; any other type or value falls
    // through to the network request.
    val currentRoomId = Router.get("/get/room_id2") as? Int
    if (currentRoomId != null && currentRoomId > 0) {
      LOG.i(TAG, "room_id from current=$currentRoomId")
      onCompleted(currentRoomId.toString())
      return
    }
    val call = HttpClientManager.create(ChatMemberApi::class.java).getRecRoom("relation_jump_url")
    call.enqueueResult {
      onSuccess { _, data ->
        val roomId = data?.id?.takeIf { it > 0 }
        LOG.i(TAG, "room_id from garden rec_room=$roomId, data=$data")
        onCompleted(roomId?.toString())
      }
      // Failure and error both report null, so completeUrl shows the toast instead of filling an
      // empty room id.
      onFailure { _, error ->
        LOG.i(TAG, "garden rec_room failure=${error?.message}")
        onCompleted(null)
      }
      onError { _, result ->
        LOG.i(TAG, "garden rec_room error=$result")
        onCompleted(null)
      }
    }
  }

  /**
   * 对值为占位符的 query 参数，按参数 key 将占位符替换为对应的真实值。
   */
  private fun fillPlaceholders(placeholderUrl: String, uuid: String?, defaultRoomId: String?): String {
    var sourceUrl = placeholderUrl
    // Pairs come back as (placeholder, parameter name), so key holds text like {1} and value holds
    // the name. Example: target_id={1}&room_id={2} with uuid u9 and room 88 gives
    // target_id=u9&room_id=88.
    for ((key, value) in parseQueryParams(placeholderUrl)) {
      val replacement = when (value) {
        "member_id" -> MemberSession.uid ?: ""
        "room_id" -> defaultRoomId ?: ""
        "target_id" -> uuid ?: ""
        else -> ""
      }
      // String.replace swaps every occurrence of the placeholder anywhere in the URL, not only in
      // this value; unknown names become empty.
      sourceUrl = sourceUrl.replace(key, replacement)
    }
    return sourceUrl
  }

  /** 是否为 http/https url */
  private fun isHttpUrl(url: String): Boolean {
    return url.startsWith("http://", true) || url.startsWith("https://", true)
  }

  private fun hasRoomIdParam(url: String): Boolean {
    return parseQueryParams(url).any { it.second == "room_id" }
  }

  /**
   * 将补全后的内层 url 写回外层的 url 参数，其余参数原样保留；外层无法解析时返回原串。
   */
  private fun applyWrapUrl(outerTemplate: String, filledInner: String): String {
    // The query is rebuilt in the outer parameter order; appendQueryParameter re-encodes the inner
    // URL, all url values collapse into one filled entry, and other repeated keys keep every
    // value.
    val builder = runCatching { Uri.parse(outerTemplate) }.getOrNull()?.let { uri ->
      uri.buildUpon().clearQuery().apply {
        for (key in uri.queryParameterNames) {
          if (key == "url") {
            appendQueryParameter(key, filledInner)
          } else {
            for (value in uri.getQueryParameters(key)) {
              appendQueryParameter(key, value)
            }
          }
        }
      }.build().toString()
    } ?: outerTemplate
    return builder
  }

  private data class FillSubject(val subject: String, val wrapRaw: String?)

  /**
   * 从 raw 中找出要对其占位符做替换的 url。
   * 若 raw 带占位符参数，或为含占位符的 http/https url，则对整条 url 替换；
   * 否则若外层 url 参数内含占位符，则对内层做替换后写回外层。
   */
  private fun parseFillSubject(raw: String): FillSubject? {
    val params = parseQueryParams(raw)
    /**
     * Placeholders that are the raw URL's own parameter values take precedence over any inner url.
     */
    if (params.isNotEmpty() || (isHttpUrl(raw) && PLACEHOLDER_PATTERN.containsMatchIn(raw))) {
      return FillSubject(raw, wrapRaw = null)
    }
    /**
     * getQueryParameter returns the decoded value, so the inner URL is parsed in plain form.
     */
    val innerUrl = runCatching { Uri.parse(raw).getQueryParameter("url") }.getOrNull()
    if (!isNullString(innerUrl) && PLACEHOLDER_PATTERN.containsMatchIn(innerUrl!!)) {
      return FillSubject(innerUrl, wrapRaw = raw)
    }
    return null
  }

  /** 解析 query，返回“值为占位符”的参数：(参数值, 参数key) */
  private fun parseQueryParams(url: String): List<Pair<String, String>> {
    // A parse failure yields an empty list, which callers treat as no placeholders.
    val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return emptyList()
    val list = mutableListOf<Pair<String, String>>()
    for (key in uri.queryParameterNames) {
      // For a repeated key only the first value is checked.
      val value = uri.getQueryParameter(key) ?: continue
      if (PLACEHOLDER_PATTERN.matches(value)) {
        list.add(value to key)
      }
    }
    return list
  }
}

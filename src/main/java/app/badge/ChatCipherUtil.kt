package app.badge

import android.util.Base64
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import prefs.PrefsHolder
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Message texts are kept encrypted in the local database (AES-GCM under a key made once per
 * install); a bean whose encryption_type is [TYPE] holds ciphertext. Beans of any other type are
 * plain and pass through. Outgoing texts travel as they are (the connection is TLS).
 */
object ChatCipherUtil {
    const val TYPE = "AES_GCM"
    private const val PLAIN = "UNKNOW"
    private const val KEY_PREF = "chat_local_cipher_key"
    private val random = SecureRandom()

    private val key: SecretKeySpec by lazy {
        val store = PrefsHolder.devicePrefs()
        val saved = store.getString(KEY_PREF)?.let { Base64.decode(it, Base64.NO_WRAP) }
        val bytes = saved ?: ByteArray(16).also { random.nextBytes(it); store.putString(KEY_PREF, Base64.encodeToString(it, Base64.NO_WRAP)) }
        SecretKeySpec(bytes, "AES")
    }

    private fun encrypt(text: String): String {
        val iv = ByteArray(12).also { random.nextBytes(it) }
        val c = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv)) }
        return Base64.encodeToString(iv + c.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    private fun decrypt(text: String): String? = runCatching {
        val all = Base64.decode(text, Base64.NO_WRAP)
        val c = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, all, 0, 12)) }
        String(c.doFinal(all, 12, all.size - 12))
    }.getOrNull()

    /** Encrypts a message's content and preview before it is stored. */
    fun encryptMsg(msg: MsgBean) {
        if (msg.encryption_type == TYPE) return
        msg.content = msg.content?.let { encrypt(it) }
        msg.msg_preview = msg.msg_preview?.let { encrypt(it) }
        msg.encryption_type = TYPE
    }

    /** Turns a stored (encrypted) message back into plain text; a plain one is left alone. */
    fun decryptMsg(msg: MsgBean) {
        if (msg.encryption_type != TYPE) return
        msg.content = msg.content?.let { decrypt(it) }
        msg.msg_preview = msg.msg_preview?.let { decrypt(it) }
        msg.encryption_type = PLAIN
    }

    /** The list preview of a conversation read from the database, in plain text. */
    fun decryptPreview(conversation: ConversationBean) {
        if (conversation.encryption_type != TYPE) return
        conversation.msg_preview = conversation.msg_preview?.let { decrypt(it) }
        conversation.encryption_type = PLAIN
    }

    /** The text to send; null (nothing is sent) for a missing text. */
    fun encryptContent(content: String?): String? = content
}

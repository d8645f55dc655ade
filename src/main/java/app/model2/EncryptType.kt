/*
 * Encryption kinds serialized by Gson, including a value for unknown kinds.
 */
package app.model2

import com.google.gson.annotations.SerializedName

enum class EncryptType {
    /**
     * 未知
     */
    @SerializedName("UNKNOW")
    UNKNOW,

    @SerializedName("A")
    /**
     * AES加密
     */
    AES,
}

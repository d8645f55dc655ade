/*
 * Maps AES and RSA to the numeric string codes "1" and "2".
 */
package app.common.option

enum class EncryptionType(val value: String) {
    AES("1"),
    RSA("2")
}

/*
 * A single network error code enum; NET_ERROR is its only value.
 */
package app.error

enum class NetErrorCode {
	NET_ERROR
}

/*
 * Five named cache modes, declared with no behaviour of their own.
 */
package app.imageload

enum class CacheStrategy {
    AUTO, ALL, DISK, MEM, NONE
}

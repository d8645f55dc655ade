/*
 * Serializable, comparable type that exposes its creation date.
 */
package app.model2

import java.io.Serializable
import java.util.Date

/**
 * 可以按时间戳比较的接口
 */
interface Timestamped : Serializable, Comparable<Timestamped> {
    val createdAt: Date
}

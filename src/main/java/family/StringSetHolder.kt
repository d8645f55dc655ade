/*
 * Holds one process-wide HashSet of strings, which is unordered and ignores duplicates.
 */
package family

object StringSetHolder {
    val entries = HashSet<String>()
}

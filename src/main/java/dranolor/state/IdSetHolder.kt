/*
 * Process-wide holder of two mutable string id sets, pending and done.
 */
package dranolor.state

object IdSetHolder {
    val pendingIds: HashSet<String> = HashSet()
    val doneIds: HashSet<String> = HashSet()
}

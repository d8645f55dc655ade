/*
 * Static helpers, callable from Java, for an empty list, a new ArrayList, or one built from
 * varargs.
 */
package presenter

object ListUtils {
    @JvmStatic fun <T> emptyList(): List<T> = kotlin.collections.emptyList()
    @JvmStatic fun <T> newList(): ArrayList<T> = ArrayList()
    @JvmStatic fun <T> toArrayList(vararg items: T): ArrayList<T> = arrayListOf(*items)
}

package app.gift.util

/**
 * 字符串 Key 集合持有者
 */
object KeySetHolder {

    /** Key 集合 */
    var keys: HashSet<String> = HashSet()
        /**
         * Only the reference is protected. The HashSet itself is mutable, so callers can still add
         * or remove keys.
         */
        private set
}

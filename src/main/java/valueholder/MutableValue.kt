package valueholder

/** A holder whose value can be set. */
interface MutableValue<T> {
    fun setValue(value: T)
}

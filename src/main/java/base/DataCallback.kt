package base

/** Handed to a feed's data source along with a page request; [T] is what the source reports back. */
interface DataCallback<T>

/*
 * Declares an empty open class that other classes can extend.
 */
package conversation

open class Placeholder

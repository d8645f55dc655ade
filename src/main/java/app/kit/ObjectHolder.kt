/*
 * Declares an empty singleton object with no members.
 */
package app.kit

object ObjectHolder

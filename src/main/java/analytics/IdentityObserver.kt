/*
 * Declares IdentityObserver, an interface with no members of its own.
 */
package analytics

interface IdentityObserver

/*
 * Declares one operation that takes an AuthBean and returns nothing.
 */
package ixvitec

import app.token.AuthBean

interface DnsResolver {
    fun resolve(domainModel: AuthBean)
}

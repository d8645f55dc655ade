/*
 * Passes load and getDomain straight to one private DomainManager, created with a name and a path
 * string.
 */
package app.domain2

object MessagesDomain:DomainProvider {

    override suspend fun load(printMessage: (String) -> Unit) {
        messagesManager.load(printMessage)
    }
    fun getDomain(): String {
        return messagesManager.getDomain()
    }
    private val messagesManager = DomainManager("MessagesResDomainManager" , "uploads/ping.txt")

}

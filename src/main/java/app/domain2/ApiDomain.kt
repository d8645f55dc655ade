package app.domain2

/** Holds the API domain through its own DomainManager. */
object ApiDomain : ManagedDomain("ApiDomainManager")

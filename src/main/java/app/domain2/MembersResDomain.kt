package app.domain2

/** Holds the members resource domain through its own DomainManager. */
object MembersResDomain : ManagedDomain("MembersResDomainManager")

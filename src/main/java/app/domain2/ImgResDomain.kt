package app.domain2

/** Holds the image resource domain through its own DomainManager. */
object ImgResDomain : ManagedDomain("ImgResDomainManager")

package app.elnevex

import kotlinx.coroutines.afjdaxubupnvs_2

object GameScopes {
 /**
  * Created once, on first access, and shared as every ScopeHolder's default scope.
  */
 val globalScope = afjdaxubupnvs_2.aacurnyljqslusg()
}

package app.domain2

/** A domain of the app (api, h5, wss, ...) that can check its candidates and print what it finds. */
interface DomainProvider {
    suspend fun load(printMessage: (String) -> Unit)
}

package app.api

/** The same marker as [api.SuspendApi], under the name some services import. */
typealias Suspendable = api.SuspendApi
